package jp.co.ralnotra.android.event.coupon;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Coupon;

/**
 * The info button of a coupon row was tapped: the screen with the same tag shows the coupon's
 * details.
 */
public class CouponInfoEvent extends BaseEvent {

    private Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
}
