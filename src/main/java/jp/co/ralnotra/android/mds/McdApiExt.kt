/*
 * Extension helpers that turn API and coupon models into the values the screens and the order SDK
 * use. The price helpers pick the delivery or the in-store price field based on one flag. toStr
 * picks a translation by the app language. The three Coupon converters build an Offer. They differ
 * in the instance id fallback, the description source, how the product code is parsed, how
 * isActive is computed and the offer type. toCouponImage picks the largest image that is present.
 */
package jp.co.ralnotra.android.mds

import com.dorreria.orderandpay.sdk.stores.models.Offer
import jp.co.ralnotra.android.job.CouponFilterJob
import jp.co.ralnotra.android.kotlinx.isKODO
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.isCouponCheckoutAble
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import org.joda.time.DateTime

fun McdApi.Component.getPrePrice(isDelivery: Boolean): McdApi.NullPrice {
    return if (isDelivery) deliveryPrePrice else prePrice
}

/**
 * Passing isDelivery as true returns the delivery field; false returns the plain price. The
 * Product overloads follow the same rule.
 */
fun McdApi.Component.getPrice(isDelivery: Boolean): McdApi.NullPrice {
    return if (isDelivery) deliveryPrice else this.price
}

fun McdApi.Product.getPrePrice(isDelivery: Boolean): McdApi.NullPrice {
    return if (isDelivery) deliveryPrePrice else prePrice
}

fun McdApi.Product.getPrice(isDelivery: Boolean): McdApi.NullPrice {
    return if (isDelivery) deliveryPrice else this.price
}

/**
 * Any language other than Japanese gets the English text, and the result can be null.
 */
fun McdDir.Translation.toStr(): String? {
    return if (LanguageManager.isJp()) {
        ja
    } else {
        en
    }
}

/**
 * productCode.toInt() throws if the code is not numeric. isActive comes from the menu only when a
 * matching coupon is found for instanceId and a menu is given; otherwise it is true. For example,
 * calling with menu = null always gives true. A missing endDate becomes an empty string; otherwise
 * it is the DateTime's ISO text.
 */
fun Coupon.toMdsOffer(menu: Menu? = null): Offer {
    return Offer(
        id = couponId,
        offerInstanceUniqueId = instanceId.orEmpty(),
        name = title.orEmpty(),
        contentDescription = subTitle.orEmpty(),
        endDate = if (endDate?.time == null) "" else DateTime(endDate?.time).toString(),
        image = imageName.orEmpty(),
        dailyStartTime = dailyStartTime?.toString(),
        dailyEndTime = dailyEndTime?.toString(),
        isRepeatable = !isOneTimeCoupon,
        termsAndConditions = termsAndConditions.orEmpty(),
        code = productCode.toInt(),
        isActive = CouponFilterJob.getMcdCoupon(instanceId ?: "", true)?.let { menu?.isCouponCheckoutAble(it) }
            ?: true,
        offerPrice = typeText.orEmpty(),
        offerType = offerType.orEmpty()
    )
}

/**
 * A missing instanceId falls back to the couponId text, and a non-numeric productCode becomes 0
 * instead of throwing. Stamp offers use the disclaimer as their description.
 */
fun Coupon.toClrOffer(isStamp: Boolean = false): Offer {
    return Offer(
        id = couponId,
        offerInstanceUniqueId = instanceId ?: couponId.toString(),
        name = title.orEmpty(),
        contentDescription = if (isStamp) disclaimer.orEmpty() else description.orEmpty(),
        endDate = if (endDate?.time == null) "" else DateTime(endDate?.time).toString(),
        image = imageName.orEmpty(),
        dailyStartTime = dailyStartTime?.toString(),
        dailyEndTime = dailyEndTime?.toString(),
        isRepeatable = !isOneTimeCoupon,
        termsAndConditions = termsAndConditions.orEmpty(),
        code = productCode.toIntOrNull() ?: 0,
        isActive = active && !outage,
        offerPrice = typeText.orEmpty(),
        offerType = when {
            // With isKODO, a reward coupon is labelled "Reward" and the others keep their own
            // type. Without it, every offer is "CLR", and a null type becomes an empty string.
            isKODO -> when {
                reward -> "Reward"
                else -> offerType
            }
            else -> "CLR"
        }.orEmpty()
    )
}

/**
 * This is the only converter that passes imageName through unchanged, so the image may be null.
 */
fun Coupon.toMopOffer(isStamp: Boolean = false): Offer {
    return Offer(
        id = couponId,
        offerInstanceUniqueId = instanceId.orEmpty(),
        name = title.orEmpty(),
        contentDescription = if (isStamp) disclaimer.orEmpty() else description.orEmpty(),
        endDate = if (endDate?.time == null) "" else DateTime(endDate?.time).toString(),
        image = imageName,
        dailyStartTime = dailyStartTime?.toString(),
        dailyEndTime = dailyEndTime?.toString(),
        isRepeatable = !isOneTimeCoupon,
        termsAndConditions = termsAndConditions.orEmpty(),
        code = productCode.toInt(),
        isActive = active && !outage,
        offerPrice = typeText.orEmpty(),
        offerType = offerType.orEmpty()
    )
}

/**
 * Order of preference is large, then middle, then small. small is returned even when it is empty.
 */
fun McdApi.GroupProduct.Image.toCouponImage(): String {
    return if (large.isNullOrEmpty().not()) {
        large!!
    } else if (middle.isNullOrEmpty().not()) {
        middle!!
    } else {
        small
    }
}
