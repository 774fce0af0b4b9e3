/*
 * Connects a StoreFilterHolder's icon, name and checkbox fields to the views inside its row
 * layout, and clears them again on unbind. The constructor looks up each view by id and type, and
 * unbind may be called only once, because a second call finds the target already cleared.
 */
package jp.co.ralnotra.android.view.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

/**
 * Binds the views of a StoreFilterHolder to its fields.
 */
public class StoreFilterAdapter$StoreFilterHolder_ViewBinding implements Unbinder {
  private StoreFilterAdapter.StoreFilterHolder target;

  @UiThread
  public StoreFilterAdapter$StoreFilterHolder_ViewBinding(StoreFilterAdapter.StoreFilterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the row layout must contain all three views.
    target.icon = Utils.findRequiredViewAsType(source, R.id.store_filter_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.store_filter_name, "field 'name'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.store_filter_checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFilterAdapter.StoreFilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.checkBox = null;
  }
}
