package jp.co.ralnotra.android.util

/**
 * Fetches counter coupons for the specified store.
 */
suspend fun counterCouponsDeferred(storeUrl: String): CouponManager.RequestProductCodeResult {
    // Suspends until the fetch completes; no Deferred is created here.
    return CouponManager.getCounterCoupons(storeUrl)
}
