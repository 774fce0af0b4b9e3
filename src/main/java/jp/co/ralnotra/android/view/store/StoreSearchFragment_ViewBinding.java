/*
 * Sets StoreSearchFragment's recycler view from the inflated layout after the base binding's
 * views, and clears it again on unbind.
 */
package jp.co.ralnotra.android.view.store;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

/**
 * ButterKnife binding for StoreSearchFragment; ButterKnife.bind returns it as the fragment's Unbinder.
 */
public class StoreSearchFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StoreSearchFragment target;

  @UiThread
  public StoreSearchFragment_ViewBinding(StoreSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the layout lacks this id or holds another view type there.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.store_search_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreSearchFragment target = this.target;
    // A second unbind throws here; this field is cleared before the base binding clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
