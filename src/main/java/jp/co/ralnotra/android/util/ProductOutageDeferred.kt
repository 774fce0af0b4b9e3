package jp.co.ralnotra.android.util

/**
 * Fetches the product outage list for the specified store.
 */
suspend fun productOutageDeferred(storeUrl: String): CouponManager.RequestProductCodeResult {
    // Suspends until the outage fetch completes and returns its result unchanged.
    return CouponManager.getProductOutage(storeUrl)
}
