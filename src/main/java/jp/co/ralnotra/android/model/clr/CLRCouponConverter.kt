/*
 * Turns CLR offers into Coupon objects along two paths: a regular one that marks coupons as
 * CLR_NORMAL or CLR_REWARD, and a KODO one that reads the display configuration as
 * CouponExtendedData4Vmob and marks coupons as VMOB_NORMAL or VMOB_REWARD. The list functions pass
 * each offer's position so every coupon gets weight -(index + 1), which keeps the order the offers
 * arrived in. Both single-offer converters parse dates with the same pattern and take the first
 * Default and first Alternative image. Each builds a mergedId string from the generator and
 * couponId, and maps offerState to a numeric couponstate with its own rules. getImageUrl later
 * turns a coupon's stored image name into a URL.
 */
package jp.co.ralnotra.android.model.clr

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import io.realm.RealmList

import java.text.SimpleDateFormat
import java.util.Locale

import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.Coupon.CouponGenerator
import jp.co.ralnotra.android.model.RealmString
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.vmob.model.CouponExtendedData4Vmob
import jp.co.ralnotra.android.util.Logger

/**
 * Converts CLR offers into the existing Coupon model.
 */
object CLRCouponConverter {

    /**
     * Converts a list of CLR offers into coupons. An offer that fails to convert
     * is replaced by a minimal coupon so the list keeps its size.
     */
    fun convertToCoupons(offers: List<CLROffer>): List<Coupon> {
        return offers.mapIndexed { index, offer ->
            try {
                convertToCoupon(offer, index)
            } catch (e: Exception) {
                // The fallback keeps the input's size and order: couponId comes from id.hashCode()
                // instead of toInt, and only title, empty tags and the usual weight are set, so an
                // offer at index 2 still gets weight -3.
                Coupon().apply {
                    this.couponId = offer.id.hashCode()
                    this.title = offer.title
                    this.tags = RealmList()
                    this.weight = -(index + 1)
                }
            }
        }
    }

    /**
     * Converts KODO CLR offers into coupons, skipping offers that fail to convert.
     */
    fun convertKODOCLROffersToCoupons(offers: List<CLROffer>): List<Coupon> {
        val coupons = ArrayList<Coupon>()
        // Failed offers are dropped, but weights still use the original index, so if only offers 0
        // and 2 convert they get weights -1 and -3.
        offers.forEachIndexed { index, offer ->
            val coupon = try {
                convertKODOCLROfferToCoupon(offer, index)
            } catch (e: Exception) {
                null
            }
            if (coupon != null) {
                coupons.add(coupon)
            }
        }
        return coupons
    }

    /**
     * Converts a single CLR offer into a coupon.
     */
    fun convertToCoupon(offer: CLROffer, index: Int = 0): Coupon {
        val coupon = Coupon()

        // Exceptions thrown while converting are not caught here, so callers must handle them, as
        // convertToCoupons does. sourceCouponId is the id prefixed with "plx".
        coupon.couponId = offer.id.toInt()
        coupon.sourceCouponId = "plx" + offer.id
        coupon.title = offer.title
        // A null description becomes "". These values are provisional: a successful second parse
        // of the display configuration below replaces both description and disclaimer.
        val desc = offer.description ?: ""
        coupon.description = desc

        // "~" is used as a placeholder for an empty disclaimer
        coupon.disclaimer = if (desc == "~" || desc.isEmpty()) {
            ""
        } else {
            desc
        }

        val displayConfig = offer.parseDisplayConfiguration()
        if (displayConfig != null) {
            coupon.typeText = displayConfig.typeText
            coupon.offerType = displayConfig.offerType

            coupon.offerTypeColor = displayConfig.offerTypeColor ?: ""

            var productCode = ""
            // If productCode.toString() throws, the coupon keeps "" as its productCode.
            try {
                productCode = displayConfig.productCode.toString()
            } catch (e: Exception) {
                // ignore
            }
            coupon.productCode = productCode

            // Re-read the display configuration for the fields not covered above
            try {
                // The replacements remove literal backslash-r-backslash-n and backslash-t text
                // sequences, not control characters, before Gson parses the JSON again. Once
                // parsing succeeds, a configuration without a description sets description and
                // disclaimer to "", even when the offer itself had one.
                val jsonStr = offer.displayConfiguration.replace("\\r\\n", "").replace("\\t", "")
                val extendedData = Gson().fromJson(jsonStr, CLROffer.DisplayConfiguration::class.java)

                coupon.subTitle = extendedData.subTitle ?: ""
                coupon.originalPrice = extendedData.originalPrice?.takeIf { it.isNotEmpty() } ?: ""

                coupon.showDiscountIcon = extendedData.showStamp
                coupon.discountAmount = extendedData.discountAmount?.takeIf { it.isNotEmpty() } ?: ""
                // Only the string "true", in any letter case, gives true; null or any other value
                // gives false.
                coupon.includesDonation = "true".equals(extendedData.includesDonation, ignoreCase = true)
                coupon.note = extendedData.hsSoldOut ?: ""

                coupon.couponTags = extendedData.tags

                val rawProductCodes = extendedData.productCodes
                // A null or empty list leaves productCodes at whatever the Coupon holds by
                // default.
                if (!rawProductCodes.isNullOrEmpty()) {
                    val realmList = RealmList<RealmString>().apply {
                        rawProductCodes.forEach { code ->
                            add(RealmString().apply { value = code })
                        }
                    }
                    coupon.productCodes = realmList
                }

                val descPart = extendedData.description ?: ""
                coupon.description = descPart
                if (descPart == "~" || descPart.isEmpty()) {
                    coupon.disclaimer = ""
                } else {
                    coupon.disclaimer = descPart
                }

            } catch (e: Exception) {
                // keep the values already set
            }

        } else {
            coupon.offerTypeColor = ""
            // productCode is set to "" only when it is still null.
            if (coupon.productCode == null) coupon.productCode = ""
        }

        try {
            // The pattern has no zone part, so times are read in the device's default time zone.
            // If either parse fails, both dates are cleared; a valid start with a bad end
            // therefore leaves both null.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            coupon.startDate = dateFormat.parse(offer.startDate)
            coupon.endDate = dateFormat.parse(offer.endDate)
        } catch (e: Exception) {
            coupon.startDate = null
            coupon.endDate = null
        }

        // Each daily time is copied only when present; an absent value leaves the coupon's
        // default.
        offer.dailyStartTime?.let { coupon.dailyStartTime = it.toInt() }
        offer.dailyEndTime?.let { coupon.dailyEndTime = it.toInt() }

        // find returns the first image of each type; images of any other type are ignored.
        val defaultImage = offer.images.find { it.type == "Default" }
        val alternativeImage = offer.images.find { it.type == "Alternative" }

        if (defaultImage != null) {
            coupon.imageName = defaultImage.file
        }

        if (alternativeImage != null) {
            coupon.imageAltName = alternativeImage.file
        }

        coupon.termsAndConditions = offer.termsAndConditions.orEmpty()

        coupon.setTagsAsList(null, offer.contentTags)

        if (offer.isReward()) {
            // Rewards are identified per instance
            coupon.couponGenerator = CouponGenerator.CLR_REWARD
            // For a reward with couponId 123 and instance "abc", mergedId is
            // "<generator>:123:abc", so each instance of the same offer is told apart.
            val instId = offer.offerInstanceId ?: offer.id
            coupon.instanceId = instId
            coupon.mergedId = String.format(Locale.ENGLISH, "%d:%d:%s",
                coupon.couponGenerator, coupon.couponId, instId)
        } else {
            // Regular offers are identified by coupon ID only
            coupon.couponGenerator = CouponGenerator.CLR_NORMAL
            // mergedId leaves out the instance, so all instances of one normal offer share a
            // mergedId even though instanceId still falls back to the offer id.
            val instId = offer.offerInstanceId
            coupon.instanceId = instId ?: offer.id

            coupon.mergedId = String.format(Locale.ENGLISH, "%d:%d",
                coupon.couponGenerator, coupon.couponId)
        }

        coupon.reward = offer.isReward()

        // Negative weight keeps the order given by the API
        coupon.weight = -(index + 1)

        // InCart counts as active along with Active.
        coupon.active = (offer.offerState == "Active" || offer.offerState == "InCart")

        // The branches are checked in order: a day or time window state gives 1 even when no
        // redemptions remain. A NotRepeatable offer with remainingRedemptions 0 and state
        // "Redeemed" gives 5. Every other state, including Active and RedeemedNotBurnt, gives 0.
        coupon.couponstate = when {
            offer.offerState == "NotInDayWindow" || offer.offerState == "NotInTimeWindow" -> 1
            offer.remainingRedemptions != null && offer.remainingRedemptions!! <= 0
                    && offer.repeatability == "NotRepeatable" -> 5
            offer.offerState == "Active" || offer.offerState == "RedeemedNotBurnt" -> 0
            else -> 0
        }

        // This runs after the display configuration is applied, so one-time coupons always end up
        // with "Gold".
        if (offer.isOneTimeCoupon) {
            coupon.offerTypeColor = "Gold"
        }

        return coupon
    }


    /**
     * Unlike convertToCoupon, this sets no sourceCouponId and treats only Active as active. It
     * parses the configuration as-is and catches only JsonSyntaxException, which it logs. Other
     * exceptions reach convertKODOCLROffersToCoupons, which drops the offer.
     */
    private fun convertKODOCLROfferToCoupon(offer: CLROffer, weightIndex: Int = 0): Coupon {
        val coupon = Coupon()

        coupon.couponId = offer.id.toInt()
        coupon.title = offer.title
        val desc = offer.description ?: ""
        coupon.description = desc
        coupon.disclaimer = if (desc == "~" || desc.isEmpty()) "" else desc

        coupon.active = offer.offerState == "Active"

        // The display configuration holds the VMob style extended data
        if (offer.displayConfiguration.isNotBlank()) {
            val gson = Gson()
            try {
                val extendedData4Vmob = gson.fromJson(offer.displayConfiguration, CouponExtendedData4Vmob::class.java)
                // productCode falls back to the first entry of productCodes. Unlike the regular
                // path, an empty but non-null list still sets an empty RealmList.
                coupon.productCode = extendedData4Vmob.productCode ?: extendedData4Vmob.productCodes?.firstOrNull()
                val rawProductCodes = extendedData4Vmob.productCodes
                if (rawProductCodes != null) {
                    val realmList = RealmList<RealmString>().apply {
                        rawProductCodes.forEach { code ->
                            add(RealmString().apply { value = code })
                        }
                    }
                    coupon.productCodes = realmList
                }
                coupon.typeText = extendedData4Vmob.typeText
                coupon.subTitle = extendedData4Vmob.subTitle
                coupon.offerType = extendedData4Vmob.offerType
                coupon.offerTypeColor = extendedData4Vmob.offerTypeColor
                coupon.video1 = extendedData4Vmob.video1
                coupon.video2 = extendedData4Vmob.video2
                coupon.videoExplanation = extendedData4Vmob.videoExplanation
                coupon.originalPrice = extendedData4Vmob.originalPrice
                coupon.discountAmount = extendedData4Vmob.discountAmount
                // When showStamp is false or null, discountAmount is forced to "0" whatever the
                // configuration holds.
                if (extendedData4Vmob.showStamp != true) {
                    coupon.discountAmount = "0"
                }
                coupon.videoUrl = extendedData4Vmob.videoUrl
                coupon.includesDonation = extendedData4Vmob.includesDonation
                coupon.videoTitle = extendedData4Vmob.videoTitle
                coupon.englishVideoTitle = extendedData4Vmob.englishVideoTitle
                coupon.englishVideoUrl = extendedData4Vmob.englishVideoUrl
                coupon.note = extendedData4Vmob.hsSoldOut
                val descPart = extendedData4Vmob.description ?: ""
                coupon.description = descPart
                if ("~" != descPart && !TextUtils.isEmpty(descPart)) {
                    coupon.disclaimer = descPart
                } else {
                    coupon.disclaimer = ""
                }
                coupon.couponTags = extendedData4Vmob.tags
            } catch (e: JsonSyntaxException) {
                Logger.error("CLRCouponConverter", "", e)
            }
        }

        if (offer.isReward()) {
            // extendedData is copied only for rewards.
            coupon.extendedData = offer.extendedData
        }

        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            coupon.startDate = dateFormat.parse(offer.startDate)
            coupon.endDate = dateFormat.parse(offer.endDate)
        } catch (e: Exception) {
            coupon.startDate = null
            coupon.endDate = null
        }

        // Every KODO coupon gets an instanceId, falling back to the offer id.
        val instId = offer.offerInstanceId ?: offer.id
        coupon.instanceId = instId

        val defaultImage = offer.images.find { it.type == "Default" }
        val altImage = offer.images.find { it.type == "Alternative" }
        if (defaultImage != null) coupon.imageName = defaultImage.file
        if (altImage != null) coupon.imageAltName = altImage.file

        offer.dailyStartTime?.let { coupon.dailyStartTime = it.toInt() }
        offer.dailyEndTime?.let { coupon.dailyEndTime = it.toInt() }

        coupon.weight = -(weightIndex + 1)
        coupon.termsAndConditions = offer.termsAndConditions.orEmpty()
        coupon.reward = offer.isReward()
        coupon.setTagsAsList(null, offer.contentTags)

        val isReward = offer.isReward()

        // Both branches use the same format including instanceId, so here normal coupons are also
        // told apart per instance; only the generator differs.
        if (isReward) {
            coupon.couponGenerator = CouponGenerator.VMOB_REWARD
            coupon.mergedId = String.format(Locale.ENGLISH, "%d:%d:%s", coupon.couponGenerator, coupon.couponId, coupon.instanceId)
        } else {
            coupon.couponGenerator = CouponGenerator.VMOB_NORMAL
            coupon.mergedId = String.format(Locale.ENGLISH, "%d:%d:%s", coupon.couponGenerator, coupon.couponId, coupon.instanceId)
        }

        // The order decides the result: cart states give 4, Active gives 0, and zero remaining
        // gives 1 before the NotRepeatable test. Because of that, the 5 branch fires only for a
        // negative count. For example, NotInDayWindow with 2 remaining and no repeatableInDays
        // gives 1, and any unmatched case gives 5.
        coupon.couponstate = when {
            offer.offerState == "InCart" || offer.offerState == "InMopCart" -> 4
            offer.offerState == "Active" -> 0
            offer.remainingRedemptions != null && offer.remainingRedemptions == 0 -> 1
            offer.repeatability == "NotRepeatable"
                 && (offer.remainingRedemptions != null && offer.remainingRedemptions!! < (if (offer.offerReservation != null) 1 else 0)) -> 5
            offer.repeatableInDays != null && offer.repeatableInDays == 0 -> 1
            offer.offerState == "NotInDayWindow" || offer.offerState == "NotInTimeWindow" -> 1
            else -> 5
        }

        return coupon
    }

    /**
     * Returns null when imageName is null or empty; otherwise ContentsManager builds a JPEG URL,
     * with both extra arguments passed as null.
     */
    fun getImageUrl(coupon: Coupon): String? {
        val fileName = coupon.imageName
        if (fileName.isNullOrEmpty()) return null
        return ContentsManager.getJpegImageUrl(coupon.imageName, null, null)
    }

}
