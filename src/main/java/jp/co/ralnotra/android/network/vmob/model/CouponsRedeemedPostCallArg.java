/*
 * Arguments for posting a coupon redemption, taken from a Coupon when constructed. The coupon id
 * is always copied. The instance id is kept only for some coupon kinds, and both ids can be
 * overwritten afterwards through the setters.
 */
package jp.co.ralnotra.android.network.vmob.model;

import jp.co.ralnotra.android.kotlinx.CouponKt;
import jp.co.ralnotra.android.model.Coupon;

public class CouponsRedeemedPostCallArg {
    int couponId;
    String instanceId;
    Coupon coupon;

    public CouponsRedeemedPostCallArg(Coupon coupon) {
        this.coupon = coupon;
        this.couponId = coupon.getCouponId();

        // The instance id is kept only when the coupon is a reward or CouponKt.isKODO returns true
        // for it. Every other coupon posts a null instance id.
        this.instanceId = (coupon.getReward() ||
                CouponKt.isKODO(coupon)) ?
                coupon.getInstanceId() : null;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }
}
