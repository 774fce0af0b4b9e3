/*
 * Suspends until CouponManager.getRecommendedCoupons finishes and returns its result unchanged.
 */
package jp.co.ralnotra.android.util

private suspend fun recommendedCouponsDeferred(): CouponManager.SingleApiResult4Coupon? =
    CouponManager.getRecommendedCoupons()
