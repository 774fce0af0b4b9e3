/*
 * Carries the result of a favorite coupon load: favorite coupons, redeemed coupons, an optional
 * pending coupon and an expiry time. Each is set and read through plain accessors with no checks.
 * Both lists start as empty ArrayLists, so reading one before any setter runs gives an empty list,
 * not null. A setter given null replaces that default.
 */
package jp.co.ralnotra.android.event.Favorite;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.event.coupon.PendingUseCoupon;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;

public class FavoriteCouponListEvent extends BaseEvent {

    private List<Coupon>          favoriteCouponList  = new ArrayList<>();
    private List<CouponRedeemed>  couponRedeemedList  = new ArrayList<>();
    /**
     * Null until set, unlike the two lists; pendingUseCoupon has no default.
     */
    private PendingUseCoupon      pendingUseCoupon;
    private long          couponExpireTime;

    public long getCouponExpireTime() {
        return couponExpireTime;
    }
    public List<CouponRedeemed> getCouponRedeemedList() {
        return couponRedeemedList;
    }
    public List<Coupon> getFavoriteCouponList() {
        return favoriteCouponList;
    }
    public PendingUseCoupon getPendingUseCoupon() {
        return pendingUseCoupon;
    }
    public void setCouponExpireTime(long couponExpireTime) {
        this.couponExpireTime = couponExpireTime;
    }
    public void setCouponRedeemedList(List<CouponRedeemed> couponRedeemedList) {
        this.couponRedeemedList = couponRedeemedList;
    }
    public void setFavoriteCouponList(List<Coupon> favoriteCouponList) {
        this.favoriteCouponList = favoriteCouponList;
    }
    public void setPendingUseCoupon(PendingUseCoupon pendingUseCoupon) {
        this.pendingUseCoupon = pendingUseCoupon;
    }

}
