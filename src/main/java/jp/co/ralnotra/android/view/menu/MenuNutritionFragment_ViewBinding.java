/*
 * Binds MenuNutritionFragment's recyclerView field to the recycler_view view under source, and
 * unbind sets it back to null. Because unbind clears target, a second call throws
 * IllegalStateException.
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
 * ButterKnife binding for MenuNutritionFragment; ButterKnife.bind returns it as the fragment's Unbinder.
 */
public class MenuNutritionFragment_ViewBinding implements Unbinder {
  private MenuNutritionFragment target;

  @UiThread
  public MenuNutritionFragment_ViewBinding(MenuNutritionFragment target, View source) {
    this.target = target;

    // Throws if recycler_view is missing from source or is not a RecyclerView, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuNutritionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
