package jp.co.ralnotra.android.util

/**
 * Fetches the coupon banners.
 */
suspend fun couponBannersDeferred(): CouponManager.SingleApiResult4Coupon {
    // Awaits the banner fetch directly and returns its result unchanged.
    return CouponManager.getCouponBanners()
}
