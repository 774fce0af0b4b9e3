/*
 * Holder for the inputs of a coupon fetch: content tags and already-redeemed coupons, each in a
 * map keyed by string. Both maps are null until their setters are called, and the getters return
 * the same map objects that were set.
 */
package jp.co.ralnotra.android.network.vmob.model;

import java.util.Map;

import jp.co.ralnotra.android.model.ContentTag;
import jp.co.ralnotra.android.model.CouponRedeemed;

public class CouponsGetCallArg {

    protected Map<String, ContentTag> contentTags;
    protected Map<String, CouponRedeemed> redeemedCoupons;

    public Map<String, ContentTag> getContentTags() {
        return contentTags;
    }

    public Map<String, CouponRedeemed> getRedeemedCoupons() {
        return redeemedCoupons;
    }

    public void setContentTags(Map<String, ContentTag> contentTags) {
        this.contentTags = contentTags;
    }

    public void setRedeemedCoupons(Map<String, CouponRedeemed> redeemedCoupons) {
        this.redeemedCoupons = redeemedCoupons;
    }
}
