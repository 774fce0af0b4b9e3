/*
 * Fills the five fields of a MiseruCouponHolder from the view passed as source and clears them
 * again in unbind, which may be called only once. Each lookup throws if its id is absent or the
 * view has the wrong type.
 */
package jp.co.ralnotra.android.view.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class FavoriteAdapter$MiseruCouponHolder_ViewBinding implements Unbinder {
  private FavoriteAdapter.MiseruCouponHolder target;

  @UiThread
  public FavoriteAdapter$MiseruCouponHolder_ViewBinding(FavoriteAdapter.MiseruCouponHolder target,
      View source) {
    this.target = target;

    // The quoted field names only appear in the error thrown when a lookup fails.
    target.couponTimer = Utils.findRequiredViewAsType(source, R.id.coupon_miseru_timer, "field 'couponTimer'", LinearLayout.class);
    target.couponTimerText = Utils.findRequiredViewAsType(source, R.id.coupon_timer_text, "field 'couponTimerText'", TextView.class);
    target.couponUseOrderNumber = Utils.findRequiredViewAsType(source, R.id.coupon_use_order_number, "field 'couponUseOrderNumber'", TextView.class);
    target.couponUseRedeemedText = Utils.findRequiredViewAsType(source, R.id.coupon_use_redeemed_text, "field 'couponUseRedeemedText'", TextView.class);
    // No click listener is set here; the FavoriteHolder binding attaches onCancelButtonClick to
    // this same view.
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.coupon_miseru_cancel_button, "field 'cancelButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteAdapter.MiseruCouponHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponTimer = null;
    target.couponTimerText = null;
    target.couponUseOrderNumber = null;
    target.couponUseRedeemedText = null;
    target.cancelButton = null;
  }
}
