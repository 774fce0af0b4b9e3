/*
 * Converts a redeemed offer from the SDK into the app's CouponRedeemed model. All the work happens
 * in the constructor, and getCouponRedeemed returns the result. Along the way the redemption text
 * is cut down and a merged id is built from generator, coupon id and, when applicable, instance
 * id.
 */
package jp.co.ralnotra.android.network.vmob.model;

import co.braviria.sdk.content.offer.model.RedeemedOffer;

import java.util.Locale;

import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;

public class CouponRedeemed4Vmob {

    private final CouponRedeemed couponRedeemed;

    /**
     * Uses the two-argument form with useInstanceId false, so normal offers get the short merged
     * id.
     */
    public CouponRedeemed4Vmob(RedeemedOffer redeemedOfferIn) {
        this(redeemedOfferIn, false);
    }

    public CouponRedeemed4Vmob(RedeemedOffer redeemedOfferIn, boolean useInstanceId) {
        couponRedeemed = new CouponRedeemed();
        // Both the redeemed id and the coupon id take the offer id.
        couponRedeemed.setRedeemedId(redeemedOfferIn.getOfferId());
        couponRedeemed.setCouponId(redeemedOfferIn.getOfferId());
        couponRedeemed.setCouponInstanceId(redeemedOfferIn.getOfferInstanceId());
        couponRedeemed.setTitle(redeemedOfferIn.getTitle());
        couponRedeemed.setRedemptionText(redeemedOfferIn.getRedemptionText());
        if (couponRedeemed.getRedemptionText() != null) {
            // Keeps only the text before the first ";": "A;B" becomes "A". Limit 0 drops trailing
            // empty strings, so ";;" yields an empty array. In that case the guard leaves the full
            // original text in place.
            String[] arr = couponRedeemed.getRedemptionText().split(";", 0);
            if (arr.length >= 1) {
                couponRedeemed.setRedemptionText(arr[0]);
            }
        }

        if (redeemedOfferIn.isReward()) {
            couponRedeemed.setCouponGenerator(Coupon.CouponGenerator.VMOB_REWARD);
            // Reward coupons always include the instance id: coupon id 123 with instance "abc"
            // gives "<generator>:123:abc".
            String mergedId = String.format(Locale.ENGLISH, "%d:%d:%s",
                    couponRedeemed.getCouponGenerator(),
                    couponRedeemed.getCouponId(),
                    couponRedeemed.getCouponInstanceId());
            couponRedeemed.setMergedId(mergedId);
        } else {
            couponRedeemed.setCouponGenerator(Coupon.CouponGenerator.VMOB_NORMAL);
            // Normal coupons include the instance id only when useInstanceId is set and the
            // instance id is non-empty. Otherwise the result is "<generator>:<couponId>".
            if (useInstanceId && couponRedeemed.getCouponInstanceId() != null && !couponRedeemed.getCouponInstanceId().isEmpty()) {
                couponRedeemed.setMergedId(String.format(Locale.ENGLISH, "%d:%d:%s", couponRedeemed.getCouponGenerator(), couponRedeemed.getCouponId(), couponRedeemed.getCouponInstanceId()));
            } else {
                couponRedeemed.setMergedId(String.format(Locale.ENGLISH, "%d:%d", couponRedeemed.getCouponGenerator(), couponRedeemed.getCouponId()));
            }
        }
    }

    public CouponRedeemed getCouponRedeemed() {
        return couponRedeemed;
    }
}
