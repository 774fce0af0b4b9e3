/*
 * Picks coupons out of the menu's coupon catalog and answers checks about them. The displayed
 * lists resolve the collection's ID lists through couponsMap and silently drop IDs that have no
 * entry. The online and stamp lists also drop coupons whose discounted product appears in
 * productOutage. Checkout and delivery-fee checks delegate to CouponFilterJob, and the one-time
 * check reads the user's remaining coupon IDs.
 */
package jp.co.ralnotra.android.overflow.model

import jp.co.ralnotra.android.job.CouponFilterJob
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdCoup

fun Menu.getDisplayedMMRCoupons(): List<McdCoup.Coupon> {
    return couponMenu?.collection?.mmrSourceCouponIdsList?.mapNotNull { couponId ->
        couponMenu?.couponsMap?.get(couponId)
    } ?: emptyList()
}

fun Menu.getDisplayedOnlineCoupons(): List<McdCoup.Coupon> =
        couponMenu?.collection?.sourceCouponIdsList?.mapNotNull { couponMenu?.couponsMap?.get(it) }?.filter { !isCouponOutage(it) } ?: emptyList()

fun Menu.getStampAllCoupons(): List<McdCoup.Coupon> {
    // Stamp coupons are all catalog entries whose key isn't an MMR source ID. For example, keys A,
    // B, C with MMR IDs [B] give A and C, minus outages.
    var MMRs = couponMenu?.collection?.mmrSourceCouponIdsList?.toSet() ?: setOf()
    return couponMenu?.couponsMap?.filterKeys { it !in MMRs }?.values?.filter { !isCouponOutage(it) }
            ?: emptyList()
}

// The fourth parameter is left at its default value.
fun Menu.isCouponCheckoutAble(coupon: McdCoup.Coupon): Boolean = CouponFilterJob.isCouponCheckoutAble(coupon,
                                                                                                       mdsConfig,
                                                                                                       apiStore,
                                                                                                       userRemainingCouponIds = userRemainingCouponIds,
                                                                                                       remainingUserOwnedCoupons = remainingUserOwnedCoupons)

/**
 * Only discounted-product rewards can be in outage; every other coupon, or a missing
 * productOutage, yields false.
 */
fun Menu.isCouponOutage(coupon: McdCoup.Coupon): Boolean {
    return if (coupon.hasReward() && coupon.reward.hasDiscountedProductReward()) {
        productOutage?.productCodesList?.contains(coupon.reward.discountedProductReward.productCode) == true
    } else {
        false
    }
}

/**
 * False when the ID is null, when no coupon is found, or when its reward isn't free delivery.
 */
fun Menu.isDeliveryFeeOffer(offerInstanceUniqueId: String?): Boolean {
    return offerInstanceUniqueId?.let {
        CouponFilterJob.getMcdCoupon(it, true)?.reward?.hasFreeDeliveryReward()
    } ?: false
}

/**
 * True only if the coupon has a one-time-per-user condition and the remaining-ID list exists
 * without its ID. The inner return exits the function directly, and a null list gives false.
 */
fun Menu.isOneTimeCouponConsumed(coupon: McdCoup.Coupon): Boolean {
    return coupon.conditionsList?.firstOrNull { it.hasRedemptionOneTimePerUser() }?.let {
        return userRemainingCouponIds?.contains(coupon.couponId)?.not() ?: false
    } ?: false
}
