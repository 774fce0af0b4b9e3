/*
 * Converts protobuf coupon messages into the app's Coupon model, and checks whether a coupon's
 * daypart, daily time window or validity period covers the current moment. The daypart checks look
 * up the ability list stored under the date's "yyyy-MM-dd" key, using the generic coupon menu if
 * one is given and otherwise the store's MOP or delivery map. They then test the current minute of
 * the day against [start, end) intervals. toCoupon holds the shared conversion; toMMRCoupon and
 * toStampCoupon delegate to it, and toStampCoupon adds fixed tags. toMdsCoupon builds a
 * delivery-tagged variant that carries the coupon code, and all converters pick localized text and
 * images through toStr and toCouponImage.
 */
package jp.co.ralnotra.android.mds

import com.dorreria.orderandpay.sdk.stores.models.Offer
import io.realm.RealmList
import java.util.Locale
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.job.IDGenJob
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.Coupon.CouponGenerator
import jp.co.ralnotra.android.model.Coupon.CouponState
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.model.RealmString
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.isCouponCheckoutAble
import jp.co.ralnotra.android.overflow.model.isCouponOutage
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage
import jp.co.ralnotra.android.wmop.model.proto.McdTranslation
import org.joda.time.DateTime

/**
 * Returns true only if the daypart equal to this condition's daypart has a visible interval
 * containing the current minute. If the date key, the daypart or the interval is missing, the
 * result is false. Example: at 10:30 the minute is 630, so an interval with start 600 and end 660
 * matches, but one ending at 630 does not, because end is exclusive.
 */
fun McdCoup.DaypartCondition.isVisibleInNowDaypart(apiStore: McdApi.Store?, date: DateTime, isMopCoupon: Boolean = false, genericCouponMenu: McdCoup.GenericCouponMenu? = null): Boolean {
    // minutes since midnight of the given date
    val currentTime = date.hourOfDay * 60 + date.minuteOfHour

    // A non-null generic menu decides the result alone, so apiStore and isMopCoupon are ignored
    // and a date missing from the menu yields false.
    if (genericCouponMenu != null) {
        // Here the dayparts are compared with ==, while the store branch below compares the list's
        // daypart text with daypart.name, ignoring case.
        genericCouponMenu.daypartAbilityListsMap[date.toString("yyyy-MM-dd")]?.daypartAbilitiesList?.asSequence()?.firstOrNull {
            it.daypart == daypart
        }?.let { daypartVisibleAbility ->
            daypartVisibleAbility.visibleList?.asSequence()?.firstOrNull {
                // Start is inclusive and end is exclusive, so back-to-back intervals never both
                // claim the same minute.
                currentTime >= it.start && currentTime < it.end
            } ?.let {
                return true
            }
        }
        return false
    }

    // Without a generic menu, a missing store makes the coupon invisible.
    apiStore ?: return false

    // isMopCoupon picks the mobile-order map; otherwise the delivery map is read for the same date
    // key.
    if(isMopCoupon){
        apiStore.mopDaypartAbilityListsMap[date.toString("yyyy-MM-dd")]?.daypartAbilitiesList
    }else{
        apiStore.mcDeliveryDaypartAbilityListsMap[date.toString("yyyy-MM-dd")]?.daypartAbilitiesList
    }?.asSequence()?.firstOrNull {
        // The match is case-insensitive, so "breakfast" matches a daypart named BREAKFAST.
        it.daypart.equals(daypart.name, true)
    }?.let { daypartVisibleAbility ->
        daypartVisibleAbility.visibleList?.asSequence()?.firstOrNull {
            currentTime >= it.start && currentTime < it.end
        } ?.let {
            return true
        }
    }

    return false
}

/**
 * Mirrors isVisibleInNowDaypart but tests checkout intervals instead of visible ones. The
 * generic-menu branch reads checkoutableViaMobileOrderList, and the store branch reads
 * checkoutableList for both the MOP and the delivery map. It returns false on every missing piece,
 * and each interval is inclusive of start and exclusive of end.
 */
fun McdCoup.DaypartCondition.isCheckoutAbleInNowDaypart(apiStore: McdApi.Store?, date: DateTime, isMopCoupon: Boolean = false, genericCouponMenu: McdCoup.GenericCouponMenu? = null): Boolean {
    // minutes since midnight of the given date
    val currentTime = date.hourOfDay * 60 + date.minuteOfHour

    if (genericCouponMenu != null) {
        genericCouponMenu.daypartAbilityListsMap[date.toString("yyyy-MM-dd")]?.daypartAbilitiesList?.asSequence()?.firstOrNull {
            it.daypart == daypart
        }?.let { daypartVisibleAbility ->
            daypartVisibleAbility.checkoutableViaMobileOrderList?.asSequence()?.firstOrNull {
                currentTime >= it.start && currentTime < it.end
            } ?.let {
                return true
            }
        }
        return false
    }

    apiStore ?: return false

    if(isMopCoupon){
        apiStore.mopDaypartAbilityListsMap[date.toString("yyyy-MM-dd")]?.daypartAbilitiesList
    }else{
        apiStore.mcDeliveryDaypartAbilityListsMap[date.toString("yyyy-MM-dd")]?.daypartAbilitiesList
    }?.asSequence()?.firstOrNull {
        // The store's daypart text is matched to daypart.name ignoring case, as in the visibility
        // check.
        it.daypart.equals(daypart.name, true)
    }?.let { daypartVisibleAbility ->
        daypartVisibleAbility.checkoutableList?.asSequence()?.firstOrNull {
            currentTime >= it.start && currentTime < it.end
        } ?.let {
            return true
        }
    }

    return false
}

/**
 * Wraps the offer's code in a product detail of class NON_FOOD_PRODUCT. Each of its four price
 * fields is built with only valid set to true, and it has three price entries that carry only the
 * codes EATIN, TAKEOUT and OTHER.
 */
fun Offer.newDeliveryFeeProductDetail(): McdApi.ProductDetail {
    val product = McdApi.Product.newBuilder()
        .setProductCode(code.toString())
        .setProductClass("NON_FOOD_PRODUCT")
        .setDeliveryPrePrice(McdApi.NullPrice.newBuilder().setValid(true).build())
        .setDeliveryPrice(McdApi.NullPrice.newBuilder().setValid(true).build())
        .setPrePrice(McdApi.NullPrice.newBuilder().setValid(true).build())
        .setPrice(McdApi.NullPrice.newBuilder().setValid(true).build())
        .addAllPriceList(arrayListOf(
            McdApi.Price.newBuilder().setPriceCode("EATIN").build(),
            McdApi.Price.newBuilder().setPriceCode("TAKEOUT").build(),
            McdApi.Price.newBuilder().setPriceCode("OTHER").build()
        ))
        .build()
    return McdApi.ProductDetail.newBuilder()
        .setProduct(product)
        .build()
}

/**
 * Scans the list linearly and matches on sourceCouponId, not couponId; a null or empty list gives
 * false.
 */
fun McdCoup.Coupon.isInRemainingUserOwnedCoupons(remainingUserOwnedCoupons: List<McdCoup.RewardCoupon>?): Boolean {
    if (remainingUserOwnedCoupons == null) {
        return false
    } else {
        for (remaingCoupons in remainingUserOwnedCoupons) {
            if (remaingCoupons.sourceCouponId == sourceCouponId) {
                return true
            }
        }
        return false
    }
}

/**
 * Compares the minute of the day, taken from MdsUtils.getRightTime, with the first start-of-day
 * condition and the first end-of-day condition. Start is inclusive, end is exclusive, and with
 * neither condition the coupon counts as started. Example: with start 600 and end 900, 14:59
 * (minute 899) passes and 15:00 (minute 900) fails.
 */
fun McdCoup.Coupon.isStarted(mdsConfig: MdsConfig? = null): Boolean {
    val startStampTimeCondition = conditionsList.firstOrNull { it.hasStartTimeOfDay() }
    val endStampTimeCondition = conditionsList.firstOrNull { it.hasEndTimeOfDay() }
    val rightTime = MdsUtils.getRightTime(mdsConfig, DateTime())
    val currentTimeStamp = rightTime.hourOfDay * 60 + rightTime.minuteOfHour

    return when {
        startStampTimeCondition != null && endStampTimeCondition != null -> {
            currentTimeStamp >= startStampTimeCondition.startTimeOfDay.startTimeOfDay &&
                currentTimeStamp < endStampTimeCondition.endTimeOfDay.endTimeOfDay
        }
        startStampTimeCondition != null -> {
            currentTimeStamp >= startStampTimeCondition.startTimeOfDay.startTimeOfDay
        }
        endStampTimeCondition != null -> {
            currentTimeStamp < endStampTimeCondition.endTimeOfDay.endTimeOfDay
        }
        else -> {
            true
        }
    }
}

/**
 * validFrom and validTo arrive in seconds and are multiplied by 1000 to build millisecond
 * DateTimes. For example, 1,700,000,000 seconds becomes 1,700,000,000,000 ms. The current time
 * from MdsUtils.getRightTime must be at or after the start and before the end, and a missing bound
 * is not checked.
 */
fun McdCoup.Coupon.isValid(mdsConfig: MdsConfig? = null): Boolean {
    val startStampTimeCondition = conditionsList.firstOrNull { it.hasValidFrom() }
    val endStampTimeCondition = conditionsList.firstOrNull { it.hasValidTo() }
    val currentTimeStamp = MdsUtils.getRightTime(mdsConfig, DateTime())

    return when {
        startStampTimeCondition != null && endStampTimeCondition != null -> {
            currentTimeStamp >= DateTime(startStampTimeCondition.validFrom.validFrom.seconds * 1000) &&
             currentTimeStamp < DateTime(endStampTimeCondition.validTo.validTo.seconds * 1000)
        }
        startStampTimeCondition != null -> {
            currentTimeStamp >= DateTime(startStampTimeCondition.validFrom.validFrom.seconds * 1000)
        }
        endStampTimeCondition != null -> {
            currentTimeStamp < DateTime(endStampTimeCondition.validTo.validTo.seconds * 1000)
        }
        else -> {
            true
        }
    }
}

/**
 * Builds the shared reward-coupon model used by toMMRCoupon and toStampCoupon. When a menu is
 * given it decides both outage and active. Without one, outage is false and active takes the
 * checkable argument.
 */
fun McdCoup.Coupon.toCoupon(weight: Int, menu: Menu? = null, checkable: Boolean = false, tags: List<String> = emptyList()): jp.co.ralnotra.android.model.Coupon {

    val coupon = jp.co.ralnotra.android.model.Coupon()

    coupon.outage = menu?.let {
        menu.isCouponOutage(this@toCoupon)
    } ?: false

    coupon.subTitle = this@toCoupon.viewContent.tProductContent.toStr()

    // Description and termsAndConditions both come from the precautions text.
    coupon.description = this@toCoupon.viewContent.tPrecautions.toStr()
    coupon.termsAndConditions = this@toCoupon.viewContent.tPrecautions.toStr()
    // typeText holds the coupon price rendered as a string, and originalPrice below holds the
    // storefront price.
    coupon.typeText = this@toCoupon.viewContent.couponPrice.toString()
    coupon.symbolAfterPrice = this@toCoupon.viewContent.symbolAfterCouponPrice

    // An empty tag list leaves the model's tags as they are instead of clearing them.
    if (tags.isNotEmpty()) {
        coupon.setTagsAsList(null, tags)
    }

    coupon.title  = this@toCoupon.viewContent.tProductName.toStr()

    coupon.imageName = this@toCoupon.viewContent.couponImage.toCouponImage()
    coupon.imageSmall = this@toCoupon.viewContent.couponImageSmall.toCouponImage()
    coupon.imageLarge = this@toCoupon.viewContent.couponImageLarge.toCouponImage()

    // Without a discounted product reward, productCode becomes the string form of Int.MIN_VALUE,
    // "-2147483648".
    coupon.productCode = if (this@toCoupon.reward.hasDiscountedProductReward()) this@toCoupon.reward.discountedProductReward.productCode else Int.MIN_VALUE.toString()

    // instanceId keeps the raw couponId, while couponId below gets the value returned by
    // IDGenJob.couponId for it.
    coupon.instanceId = couponId
    coupon.sourceCouponId = sourceCouponId

    // Seconds are multiplied by 1000 for milliseconds, and any exception during conversion leaves
    // the date null instead of failing the whole conversion.
    coupon.endDate = this@toCoupon.conditionsList.firstOrNull { it.hasValidTo() }?.let {
        try {
            DateTime(it.validTo.validTo.seconds * 1000).toDate()
        } catch (e: Exception) {
            null
        }
    }

    coupon.startDate = this@toCoupon.conditionsList.firstOrNull { it.hasValidFrom() }?.let { validFrom ->
        try {
            DateTime(validFrom.validFrom.validFrom.seconds * 1000).toDate()
        } catch (e: Exception) {
            null
        }
    }
    coupon.couponId = IDGenJob.couponId(couponId)
    // The daily bounds are copied unchanged and stay null when no condition carries them;
    // isStarted reads the same fields as minutes of the day.
    coupon.dailyStartTime = conditionsList.firstOrNull { it.hasStartTimeOfDay() }?.startTimeOfDay?.startTimeOfDay
    coupon.dailyEndTime = conditionsList.firstOrNull { it.hasEndTimeOfDay() }?.endTimeOfDay?.endTimeOfDay

    // The store-limit label is added before the usage label below, so it comes first in
    // couponTags.
    this@toCoupon.conditionsList.firstOrNull {
        it.hasStoreMatchAnyStoreIds()
    }?.run {
        val couponTags = coupon.couponTags
        couponTags.add(MopUtil.getString(R.string.coupon_store_limit))
        coupon.couponTags = couponTags
    }

    // A one-time-per-user condition takes priority: it gives the Gold colour, the one-time text
    // and a maximum of 1. Otherwise the per-purchase maximum decides. A value of 0 or less, or a
    // missing one, gives no text and 0. Exactly 1 gives the singular text and Gold. More than 1
    // gives the plural text with no colour; for example, 3 yields coupon_uses_per_visit_s
    // formatted with 3 and a maximum of 3.
    val couponUseText = if (this@toCoupon.conditionsList.firstOrNull { it.hasRedemptionOneTimePerUser() } != null) {
        coupon.offerTypeColor = "Gold"
        val oneTimeText = MopUtil.getString(R.string.coupon_one_time)
        coupon.offerType = oneTimeText
        coupon.max_quantity_per_purchase = 1
        oneTimeText
    } else {
        val maxRedemptionQuantity = this@toCoupon.conditionsList.firstOrNull { it.hasMaxRedemptionQuantityPerPurchase() }?.maxRedemptionQuantityPerPurchase?.maxRedemptionQuantity ?: 0
        when {
            maxRedemptionQuantity <= 0 -> {
                coupon.offerTypeColor = ""
                coupon.max_quantity_per_purchase = 0
                ""
            }
            maxRedemptionQuantity > 1 -> {
                coupon.offerTypeColor = ""
                coupon.max_quantity_per_purchase = maxRedemptionQuantity
                MyApplication.getContext().getString(R.string.coupon_uses_per_visit_s, maxRedemptionQuantity)
            }
            else -> {
                coupon.offerTypeColor = "Gold"
                coupon.max_quantity_per_purchase = maxRedemptionQuantity
                MyApplication.getContext().getString(R.string.coupon_use_per_visit_s, maxRedemptionQuantity)
            }
        }.also {
            coupon.offerType = it
        }
    }

    // An empty usage text, from a missing or non-positive maximum, adds no tag.
    if (couponUseText.isNotEmpty()) {
        val couponTags = coupon.couponTags
        couponTags.add(couponUseText)
        coupon.couponTags = couponTags
    }

    coupon.isMMRCoupon = this@toCoupon.isMmrCoupon
    // Menu availability overrides checkable whenever a menu is supplied.
    coupon.active = menu?.let {
        menu.isCouponCheckoutAble(this@toCoupon)
    } ?: checkable
    coupon.reward = true
    coupon.couponstate = CouponState.Normal
    coupon.weight = weight

    if (coupon.reward) {
        coupon.couponGenerator = CouponGenerator.VMOB_REWARD
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale. The id joins the
        // generator, the numeric couponId and the raw instanceId with colons.
        coupon.mergedId = String.format(Locale.ENGLISH, "%d:%d:%s", coupon.couponGenerator, coupon.couponId, coupon.instanceId)
    } else {
        coupon.couponGenerator = CouponGenerator.VMOB_NORMAL
        coupon.mergedId = String.format(Locale.ENGLISH, "%d:%d", coupon.couponGenerator, coupon.couponId)
    }

    coupon.originalPrice = this@toCoupon.viewContent.storefrontPrice.toString()
    // Passes the storefront price and then the coupon price, both as strings, to Decimal.sub.
    coupon.discountAmount = Decimal.sub(this@toCoupon.viewContent.storefrontPrice.toString(), this@toCoupon.viewContent.couponPrice.toString())

    coupon.videoExplanation = ""
    coupon.note = this@toCoupon.viewContent.tNotes.toStr()

    coupon.includesDonation = this@toCoupon.viewContent.includingDonation
    coupon.disclaimer = this@toCoupon.viewContent.tDisclaimer.toStr()

    // Video titles and URLs store both languages separately instead of going through toStr, so
    // switching language needs no reconversion.
    coupon.videoTitle = this@toCoupon.viewContent.tPlayVideoName.ja
    coupon.englishVideoTitle = this@toCoupon.viewContent.tPlayVideoName.en

    coupon.videoUrl = this@toCoupon.viewContent.tPlayVideoUrl.ja
    coupon.englishVideoUrl = this@toCoupon.viewContent.tPlayVideoUrl.en

    coupon.showDiscountIcon = this@toCoupon.viewContent.showDiscountIcon

    // A null postPurchaseTag is stored as an empty string.
    coupon.postPurchaseTag = postPurchaseTag ?: ""

    return coupon
}

/**
 * Returns the Japanese text when LanguageManager.isJp() is true and the English text otherwise.
 */
fun McdTranslation.Translation.toStr(): String {
    return if (LanguageManager.isJp()) {
        ja
    } else {
        en
    }
}

/**
 * Prefers the 3x URL, then the 2x URL, treating null or empty as absent, and falls back to the
 * base url even if that one is empty.
 */
fun McdRetinaImage.RetinaImage.toCouponImage(): String {
    return if (url3X != null && url3X.length != 0) {
        url3X
    } else if (url2X != null && url2X.length != 0) {
        url2X
    } else {
        url
    }
}

/**
 * MMRクーポンに変換
 */
fun McdCoup.Coupon.toMMRCoupon(weight: Int, menu: Menu? = null, checkable: Boolean = false, tags: List<String> = emptyList()): jp.co.ralnotra.android.model.Coupon {
    // Delegates unchanged, so an MMR coupon gets exactly the same fields as a plain toCoupon
    // result with the same arguments.
    return this@toMMRCoupon.toCoupon(weight, menu, checkable, tags)
}

/**
 * Builds a delivery coupon from the same view content as toCoupon. It sets no outage, active,
 * weight, reward flag or small and large images. It uses VMOB_NORMAL with a two-part mergedId and
 * stores couponCode as the redemption text.
 */
fun McdCoup.Coupon.toMdsCoupon(): jp.co.ralnotra.android.model.Coupon {
    val coupon = jp.co.ralnotra.android.model.Coupon()

    coupon.couponId = IDGenJob.couponId(couponId)
    coupon.instanceId = couponId
    coupon.title = viewContent.tProductName.toStr()
    coupon.subTitle = this@toMdsCoupon.viewContent.tProductContent.toStr()
    coupon.description = this@toMdsCoupon.viewContent.tPrecautions.toStr()
    coupon.symbolAfterPrice = viewContent.symbolAfterCouponPrice
    coupon.termsAndConditions = this@toMdsCoupon.viewContent.tPrecautions.toStr()
    coupon.typeText = this@toMdsCoupon.viewContent.couponPrice.toString()
    // Replaces any existing tags with a RealmList holding a single RealmString, "delivery".
    coupon.tags = RealmList(RealmString().apply {
        this.value = "delivery"
    })
    coupon.imageName = this@toMdsCoupon.viewContent.couponImage.toCouponImage()
    coupon.productCode = if (this@toMdsCoupon.reward.hasDiscountedProductReward()) this@toMdsCoupon.reward.discountedProductReward.productCode else Int.MIN_VALUE.toString()
    coupon.dailyStartTime = this@toMdsCoupon.conditionsList.firstOrNull { it.hasStartTimeOfDay() }?.startTimeOfDay?.startTimeOfDay
    coupon.dailyEndTime = this@toMdsCoupon.conditionsList.firstOrNull { it.hasEndTimeOfDay() }?.endTimeOfDay?.endTimeOfDay
    coupon.endDate = this@toMdsCoupon.conditionsList.firstOrNull { it.hasValidTo() }?.let {
        try {
            DateTime(it.validTo.validTo.seconds * 1000).toDate()
        } catch (e: Exception) {
            null
        }
    }
    coupon.startDate = this@toMdsCoupon.conditionsList.firstOrNull { it.hasValidFrom() }?.let {
        try {
            DateTime(it.validFrom.validFrom.seconds * 1000).toDate()
        } catch (e: Exception) {
            null
        }
    }

    // The store-limit label is added ahead of the usage label, as in toCoupon.
    conditionsList.firstOrNull {
        it.hasStoreMatchAnyStoreIds()
    }?.run {
        val couponTags = coupon.couponTags
        couponTags.add(MopUtil.getString(R.string.coupon_store_limit))
        coupon.couponTags = couponTags
    }

    // Uses the same redemption rules as toCoupon: one-time-per-user first, then a per-purchase
    // maximum of 0 or less, exactly 1, or more than 1.
    val couponUseText = if (this@toMdsCoupon.conditionsList.firstOrNull { it.hasRedemptionOneTimePerUser() } != null) {
        coupon.offerTypeColor = "Gold"
        val oneTimeText = MopUtil.getString(R.string.coupon_one_time)
        coupon.offerType = oneTimeText
        coupon.max_quantity_per_purchase = 1
        oneTimeText
    } else {
        val maxRedemptionQuantity = this@toMdsCoupon.conditionsList.firstOrNull { it.hasMaxRedemptionQuantityPerPurchase() }?.maxRedemptionQuantityPerPurchase?.maxRedemptionQuantity ?: 0
        when {
            maxRedemptionQuantity <= 0 -> {
                coupon.offerTypeColor = ""
                coupon.max_quantity_per_purchase = 0
                ""
            }
            maxRedemptionQuantity > 1 -> {
                coupon.offerTypeColor = ""
                coupon.max_quantity_per_purchase = maxRedemptionQuantity
                MyApplication.getContext().getString(R.string.coupon_uses_per_visit_s, maxRedemptionQuantity)
            }
            else -> {
                coupon.offerTypeColor = "Gold"
                coupon.max_quantity_per_purchase = maxRedemptionQuantity
                MyApplication.getContext().getString(R.string.coupon_use_per_visit_s, maxRedemptionQuantity)
            }
        }.also {
            coupon.offerType = it
        }
    }

    if (couponUseText.isNotEmpty()) {
        val couponTags = coupon.couponTags
        couponTags.add(couponUseText)
        coupon.couponTags = couponTags
    }

    coupon.couponstate = CouponState.Normal
    coupon.couponGenerator = CouponGenerator.VMOB_NORMAL
    // Unlike reward coupons, the merged id has no instance part, only "generator:couponId"
    // formatted in Locale.ENGLISH.
    coupon.mergedId = String.format(Locale.ENGLISH, "%d:%d", coupon.couponGenerator, coupon.couponId)

    val redeemed = CouponRedeemed()
    // The coupon code is stored as the redemption text on a fresh CouponRedeemed attached to the
    // coupon.
    redeemed.redemptionText = this@toMdsCoupon.couponCode
    coupon.couponRedeemed = redeemed

    coupon.originalPrice = this@toMdsCoupon.viewContent.storefrontPrice.toString()
    coupon.discountAmount = Decimal.sub(this@toMdsCoupon.viewContent.storefrontPrice.toString(), this@toMdsCoupon.viewContent.couponPrice.toString())

    coupon.includesDonation = this@toMdsCoupon.viewContent.includingDonation

    coupon.videoUrl = this@toMdsCoupon.viewContent.tPlayVideoUrl.ja
    coupon.englishVideoUrl = this@toMdsCoupon.viewContent.tPlayVideoUrl.en
    coupon.videoTitle = this@toMdsCoupon.viewContent.tPlayVideoName.ja
    coupon.englishVideoTitle = this@toMdsCoupon.viewContent.tPlayVideoName.en

    coupon.videoExplanation = ""
    coupon.note = this@toMdsCoupon.viewContent.tNotes.toStr()

    coupon.disclaimer = this@toMdsCoupon.viewContent.tDisclaimer.toStr()
    coupon.showDiscountIcon = this@toMdsCoupon.viewContent.showDiscountIcon

    return coupon
}

/**
 * スタンプクーポンに変換
 */
fun McdCoup.Coupon.toStampCoupon(weight: Int, menu: Menu? = null, checkable: Boolean = false): jp.co.ralnotra.android.model.Coupon {

    // Calls toCoupon with the fixed tags "stamp" and "wmop_stamp"; the tag list is never empty, so
    // tags are always set.
    return this@toStampCoupon.toCoupon(weight, menu, checkable, arrayListOf("stamp", "wmop_stamp"))
}
