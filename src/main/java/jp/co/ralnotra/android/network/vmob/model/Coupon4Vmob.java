/*
 * Builds the app's Coupon from an SDK Offer once, at construction; getCoupon then hands out that
 * same instance. Basic offer fields are copied first. Any non-blank extended-data JSON is then
 * parsed into CouponExtendedData4Vmob for display, stamp, video and donation details. Last, a sort
 * weight and a merged id are derived, and the merged id, together with the redeemed-coupon map in
 * the call argument, picks the coupon's state.
 */
package jp.co.ralnotra.android.network.vmob.model;

import android.text.TextUtils;

import co.braviria.sdk.content.offer.model.Offer;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Locale;
import java.util.Map;

import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.util.Logger;

public class Coupon4Vmob {
    /**
     * Created with the wrapper and filled only by the constructor; callers receive this object
     * itself, not a copy.
     */
    private final Coupon coupon = new Coupon();

    public Coupon getCoupon() {
        return coupon;
    }
    /**
     * callArg supplies the content tag list used to resolve offer tags and the map of pending
     * redemptions keyed by merged id.
     */
    public Coupon4Vmob(final Offer vmobCoupon, CouponsGetCallArg callArg) {
        coupon.setCouponId(vmobCoupon.getId());
        coupon.setTitle(vmobCoupon.getTitle());
        coupon.setDescription(vmobCoupon.getDescription());
        coupon.setStartDate(vmobCoupon.getStartDate());
        coupon.setEndDate(vmobCoupon.getEndDate());
        coupon.setDailyStartTime(vmobCoupon.getDailyStartTime());
        coupon.setDailyEndTime(vmobCoupon.getDailyEndTime());
        coupon.setImageName(vmobCoupon.getImageName());
        // "~" or an empty description means no disclaimer
        if (("~").equals(vmobCoupon.getDescription()) || TextUtils.isEmpty(vmobCoupon.getDescription())) {
            coupon.setDisclaimer("");
        } else {
            coupon.setDisclaimer(vmobCoupon.getDescription());
        }
        if (vmobCoupon.getTags() != null) {
            coupon.setTagsAsList(callArg.getContentTags(), vmobCoupon.getTags());
        }
        coupon.setActive(vmobCoupon.isActive());
        if (vmobCoupon.getClosestVenue() != null) {
            coupon.setClosestStore(new Store4Vmob(vmobCoupon.getClosestVenue()).getStore());
        }
        // Null, empty and whitespace-only extended data are all skipped, leaving the extended
        // coupon fields unset.
        if (vmobCoupon.getExtendedData() != null && vmobCoupon.getExtendedData().trim().length() > 0) {
            final Gson gson = new Gson();
            try {
                // common
                final CouponExtendedData4Vmob extData = gson.fromJson(vmobCoupon.getExtendedData(), CouponExtendedData4Vmob.class);
                coupon.setProductCode(extData.getProductCode());
                coupon.setTypeText(extData.getTypeText());
                coupon.setSubTitle(extData.getSubTitle());
                coupon.setOfferType(extData.getOfferType());
                coupon.setOfferTypeColor(extData.getOfferTypeColor());
                // video
                coupon.setVideo1(extData.getVideo1());
                coupon.setVideo2(extData.getVideo2());
                coupon.setVideoExplanation(extData.getVideoExplanation());
                // stamp
                coupon.setOriginalPrice(extData.getOriginalPrice());
                coupon.setDiscountAmount(extData.getDiscountAmount());
                // When the stamp is hidden, either by false or by no showStamp key, the discount
                // just copied is replaced with "0".
                if (extData.getShowStamp() == null || !extData.getShowStamp()) {
                    coupon.setDiscountAmount("0");// 非表示処理
                }
                coupon.setVideoUrl(extData.getVideoUrl());
                // donation
                coupon.setIncludesDonation(extData.getIncludesDonation());
                // new Video Data
                coupon.setVideoTitle(extData.getVideoTitle());
                coupon.setEnglishVideoTitle(extData.getEnglishVideoTitle());
                coupon.setEnglishVideoUrl(extData.getEnglishVideoUrl());
                coupon.setNote(extData.getHsSoldOut());
                coupon.setCouponTags(extData.getTags());
            } catch (JsonSyntaxException e) {
                // Only malformed JSON is caught; fields set before the failure keep their values.
                Logger.error("Coupon4Vmob", "", e);
            }
        }
        // Reward offers also keep the raw extended JSON on the coupon.
        if (vmobCoupon.isReward()) {
            coupon.setExtendedData(vmobCoupon.getExtendedData());
        }
        coupon.setInstanceId(vmobCoupon.getInstanceId());
        coupon.setImageAltName(vmobCoupon.getAlternativeImageName());
        // An unweighted offer gets its negated id as weight; for example, id 1234 gives -1234, so
        // such offers sort below any positive weight and apart from each other.
        if(vmobCoupon.getWeight() == 0){
            coupon.setWeight(-vmobCoupon.getId());
        }else{
            coupon.setWeight(vmobCoupon.getWeight());
        }
        coupon.setTermsAndConditions(vmobCoupon.getTermsAndConditions());
        coupon.setReward(vmobCoupon.isReward());

        if (vmobCoupon.isReward()) {
            coupon.setCouponGenerator(Coupon.CouponGenerator.VMOB_REWARD);
            // Rewards add the instance id, so two instances of offer 57, such as "a" and "b", give
            // different keys ending ":57:a" and ":57:b"; normal offers use only generator and id.
            coupon.setMergedId(String.format(Locale.ENGLISH, "%d:%d:%s", coupon.getCouponGenerator(), coupon.getCouponId(), coupon.getInstanceId()));
        } else {
            coupon.setCouponGenerator(Coupon.CouponGenerator.VMOB_NORMAL);
            coupon.setMergedId(String.format(Locale.ENGLISH, "%d:%d", coupon.getCouponGenerator(), coupon.getCouponId()));
        }

        // state from pending redemptions, activity and repeat settings
        final Map<String, CouponRedeemed> redeemedCoupons = callArg.redeemedCoupons;
        // The first matching case wins. A pending redemption under this merged id marks the coupon
        // Activated even if the offer is active. Otherwise active means Normal, and an inactive
        // offer with zero redemptions is Disabled.
        if (redeemedCoupons != null && redeemedCoupons.containsKey(coupon.getMergedId())) {
            coupon.setCouponstate(Coupon.CouponState.Activated);
        } else if (vmobCoupon.isActive()) {
            coupon.setCouponstate(Coupon.CouponState.Normal);
        } else if (vmobCoupon.getRedemptionCount() == 0) {
            coupon.setCouponstate(Coupon.CouponState.Disabled);
        } else if (!vmobCoupon.isRepeatable()) {
            coupon.setCouponstate(Coupon.CouponState.Used);
        } else if (vmobCoupon.getRepeatDaysNumber() == 0) {
            coupon.setCouponstate(Coupon.CouponState.Disabled);
        } else {
            coupon.setCouponstate(Coupon.CouponState.Used);
        }
    }
}
