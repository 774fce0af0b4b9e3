/*
 * Wraps a whole CouponListEvent, starting with a fresh empty one, so a reader gets empty lists and
 * FALSE flags until a filled event is set.
 */
package jp.co.ralnotra.android.event.coupon;

import jp.co.ralnotra.android.event.BaseEvent;

public class CouponUseCompleteEvent extends BaseEvent {

    private CouponListEvent couponListEvent = new CouponListEvent();

    public CouponListEvent getCouponListEvent() {
        return this.couponListEvent;
    }
    public void setCouponListEvent(CouponListEvent couponListEvent) {
        this.couponListEvent = couponListEvent;
    }
}
