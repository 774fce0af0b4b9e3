/*
 * Binds MenuCountryMaterialFragment's recyclerView field to the view with id recycler_view under
 * source, and unbind nulls that field again. unbind works only once: it clears target, so a second
 * call throws.
 */
package jp.co.ralnotra.android.view.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

/**
 * ButterKnife binding for MenuCountryMaterialFragment; ButterKnife.bind returns it as the fragment's Unbinder.
 */
public class MenuCountryMaterialFragment_ViewBinding implements Unbinder {
  private MenuCountryMaterialFragment target;

  @UiThread
  public MenuCountryMaterialFragment_ViewBinding(MenuCountryMaterialFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not a RecyclerView;
    // the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCountryMaterialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
