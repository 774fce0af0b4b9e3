/*
 * Finds HomeFragment's point card button and list in the inflated view and clears them again on
 * unbind, in addition to what the HomeLayerFragment binding handles. The constructor runs the
 * parent binding's lookups first and then its own. unbind clears its own fields and then hands on
 * to the parent's unbind.
 */
package jp.co.ralnotra.android.view.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.HomeLayerFragment_ViewBinding;
import jp.co.ralnotra.android.view.common.PointCardButtonRelativeLayout;

/**
 * ButterKnife binding for HomeFragment; ButterKnife.bind returns it as the fragment's Unbinder.
 */
public class HomeFragment_ViewBinding extends HomeLayerFragment_ViewBinding {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.pointCardButton = Utils.findRequiredViewAsType(source, R.id.point_card_button, "field 'pointCardButton'", PointCardButtonRelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared, so this check
    // catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointCardButton = null;
    target.recyclerView = null;

    super.unbind();
  }
}
