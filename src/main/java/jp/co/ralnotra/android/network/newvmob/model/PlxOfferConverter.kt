/*
 * Converts a PlxOffer into a Coupon. It copies the plain fields, parses the date strings with Joda
 * DateTime and decodes the extendedData JSON into CouponExtendedData4Vmob to fill the display
 * fields. It then derives the weight, generator, merged ID and coupon state. The merged ID must be
 * set before the state is chosen, because it is the key looked up in redeemedCoupons. Bad dates or
 * malformed JSON are logged and left unset instead of stopping the conversion.
 */
package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Date
import java.util.Locale
import jp.co.ralnotra.android.model.ContentTag
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.Coupon.CouponGenerator
import jp.co.ralnotra.android.model.Coupon.CouponState
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.network.vmob.model.CouponExtendedData4Vmob
import jp.co.ralnotra.android.util.Logger
import org.joda.time.DateTime

fun PlxOffer.toCoupon(
    contentTags: Map<String, ContentTag>?,
    redeemedCoupons: Map<String, CouponRedeemed>?
): Coupon {
    return Coupon().also {
        it.couponId = id
        it.title = title
        it.description = description
        it.startDate = startDate.parseDate()
        it.endDate = endDate.parseDate()
        it.dailyStartTime = dailyStartTime
        it.dailyEndTime = dailyEndTime
        it.imageName = image
        // The disclaimer is an empty string when the description is null, empty or "~". Otherwise
        // it repeats the description.
        it.disclaimer = if (
            description == "~" || description.isNullOrEmpty()
        ) "" else description
        // Tags are set only when the offer lists codes. A null tag map becomes an empty map, so
        // setTagsAsList still runs.
        contentTagReferenceCodes?.also { codes ->
            it.setTagsAsList(contentTags ?: emptyMap(), codes)
        }
        it.active = isActive
        extendedData?.also { plxExtendedData ->
            try {
                // Gson's fromJson can return null, for example on empty input, so the result is
                // nullable and applied with ?.apply.
                val vExtendedData: CouponExtendedData4Vmob? =
                    Gson().fromJson(plxExtendedData, CouponExtendedData4Vmob::class.java)
                vExtendedData?.apply {
                    it.productCode = productCode
                    it.typeText = typeText
                    it.subTitle = subTitle
                    it.offerType = offerType
                    it.offerTypeColor = offerTypeColor
                    it.video1 = video1
                    it.video2 = video2
                    it.videoExplanation = videoExplanation
                    it.originalPrice = originalPrice
                    it.discountAmount = discountAmount
                    // Any showStamp that is not exactly true, including null, overrides the copied
                    // discount with "0".
                    if (showStamp == null || showStamp != true) {
                        it.discountAmount = "0"
                    }
                    it.videoUrl = videoUrl
                    it.includesDonation = includesDonation
                    it.videoTitle = videoTitle
                    it.englishVideoTitle = englishVideoTitle
                    it.englishVideoUrl = englishVideoUrl
                    it.note = hsSoldOut
                    it.couponTags = tags
                }
            } catch (e: JsonSyntaxException) {
                // Only JSON syntax errors are caught. The coupon keeps every field set so far and
                // just lacks the extended display fields.
                Logger.error("PlxOfferConverter", "", e)
            }
        }
        // The raw JSON string is kept only for reward offers.
        if (isReward) {
            it.extendedData = extendedData
        }
        it.instanceId = offerInstanceUniqueId
        it.imageAltName = imageAlt
        // A zero weighting falls back to the negated ID, so id 42 gets weight -42.
        if (weighting == 0) {
            it.weight = -id
        } else {
            it.weight = weighting
        }
        it.termsAndConditions = termsAndConditions
        it.reward = isReward
        // Reward merged IDs include the instance ID, for example couponId 42 and instance "abc"
        // give "<generator>:42:abc". A null instanceId is formatted as "null".
        if (isReward) {
            it.couponGenerator = CouponGenerator.VMOB_REWARD
            it.mergedId = String.format(
                Locale.ENGLISH,
                "%d:%d:%s",
                it.couponGenerator,
                it.couponId,
                it.instanceId
            )
        } else {
            it.couponGenerator = CouponGenerator.VMOB_NORMAL
            it.mergedId = String.format(
                Locale.ENGLISH,
                "%d:%d",
                it.couponGenerator,
                it.couponId
            )
        }
        // State precedence runs as follows: a redeemed mergedId gives Activated, isActive gives
        // Normal, and a zero redemptionCount gives Disabled. Otherwise, for example with
        // redemptionCount 1, isRespawningOffer true and respawnsInDays 7, the state is Used, and
        // it is Disabled only when respawnsInDays is 0.
        if (redeemedCoupons != null && redeemedCoupons.containsKey(it.mergedId)) {
            it.couponstate = CouponState.Activated
        } else {
            if (isActive) {
                it.couponstate = CouponState.Normal
            } else if (redemptionCount == 0) {
                it.couponstate = CouponState.Disabled
            } else {
                if (!isRespawningOffer) {
                    it.couponstate = CouponState.Used
                } else {
                    if (respawnsInDays == 0) {
                        it.couponstate = CouponState.Disabled
                    } else {
                        it.couponstate = CouponState.Used
                    }
                }
            }
        }
    }
}

/**
 * Null or empty input returns null without logging. Any parse exception is logged and also yields
 * null.
 */
private fun String?.parseDate(): Date? {
    if (this.isNullOrEmpty()) return null
    return try {
        DateTime(this).toDate()
    } catch (e: Exception) {
        Logger.error("PlxOfferConverter", "bad date: $this", e)
        null
    }
}
