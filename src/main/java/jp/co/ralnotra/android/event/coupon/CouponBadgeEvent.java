/*
 * Carries a redeemed-coupon count as a plain int, 0 until set, with no range check.
 */
package jp.co.ralnotra.android.event.coupon;

import jp.co.ralnotra.android.event.BaseEvent;

public class CouponBadgeEvent extends BaseEvent {

    private int couponRedeemedCount;

    public int getCouponRedeemedCount() {
        return couponRedeemedCount;
    }
    public void setCouponRedeemedCount(int couponRedeemedCount) {
        this.couponRedeemedCount = couponRedeemedCount;
    }

}
