/*
 * Wires the result holder's six view fields and its coupon button from a row view, and routes
 * button clicks to the holder's onVideo2Click. The button view is kept in a field so unbind can
 * remove the click listener after clearing the target's fields. unbind is valid once per binding;
 * a repeat throws because the target is already null.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class RIWRewordAdapter$ResultHolder_ViewBinding implements Unbinder {
  private RIWRewordAdapter.ResultHolder target;

  /**
   * Holds the coupon button between construction and unbind; it is the only handle left for
   * detaching the listener once the target's field is nulled.
   */
  private View view7f0a02fb;

  @UiThread
  public RIWRewordAdapter$ResultHolder_ViewBinding(final RIWRewordAdapter.ResultHolder target,
      View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.indexImage = Utils.findRequiredViewAsType(source, R.id.indexImage, "field 'indexImage'", ImageView.class);
    target.couponImage = Utils.findRequiredViewAsType(source, R.id.couponImage, "field 'couponImage'", ImageView.class);
    target.couponImageContainer = Utils.findRequiredViewAsType(source, R.id.couponImageContainer, "field 'couponImageContainer'", ConstraintLayout.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    // The view is found once, then cast for the field and reused for the listener, so both refer
    // to the same button.
    view = Utils.findRequiredView(source, R.id.goCouponButton, "field 'goCouponButton' and method 'onVideo2Click'");
    target.goCouponButton = Utils.castView(view, R.id.goCouponButton, "field 'goCouponButton'", ImageButton.class);
    view7f0a02fb = view;
    // The debouncing listener drops rapid repeat clicks before calling the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVideo2Click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RIWRewordAdapter.ResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.indexImage = null;
    target.couponImage = null;
    target.couponImageContainer = null;
    target.headerImage = null;
    target.imageView2 = null;
    target.goCouponButton = null;

    view7f0a02fb.setOnClickListener(null);
    view7f0a02fb = null;
  }
}
