/*
 * Suspends on CouponManager's delivery coupon fetch and returns its result unchanged.
 */
package jp.co.ralnotra.android.util

/**
 * Fetches delivery coupons.
 */
suspend fun deliveryCouponsDeferred(): CouponManager.SingleApiResult4Coupon {
    return CouponManager.getDeliveryCoupons()
}
