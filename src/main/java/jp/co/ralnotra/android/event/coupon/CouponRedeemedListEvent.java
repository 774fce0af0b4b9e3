/*
 * Carries redeemed coupons with an expiry time, the same pair also held by FavoriteCouponListEvent
 * and CouponListEvent. The list starts empty and the long starts at 0; setters keep whatever
 * reference they are given.
 */
package jp.co.ralnotra.android.event.coupon;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.CouponRedeemed;

public class CouponRedeemedListEvent extends BaseEvent {

    private List<CouponRedeemed> couponRedeemedList = new ArrayList<>();

    private long couponExpireTime;

    public long getCouponExpireTime() {
        return couponExpireTime;
    }
    public List<CouponRedeemed> getCouponRedeemedList() {
        return couponRedeemedList;
    }
    public void setCouponExpireTime(long couponExpireTime) {
        this.couponExpireTime = couponExpireTime;
    }
    public void setCouponRedeemedList(List<CouponRedeemed> couponRedeemedList) {
        this.couponRedeemedList = couponRedeemedList;
    }

}
