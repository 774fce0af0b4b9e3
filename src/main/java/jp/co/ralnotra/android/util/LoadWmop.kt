package jp.co.ralnotra.android.util

import kotlin.jvm.internal.Ref

/**
 * Loads coupons from WMOP for the specified store.
 */
suspend fun loadWmop(
    storeUrl: String?,
    wmopResult: Ref.ObjectRef<CouponManager.GenericApiResult4Coupon>
): Boolean {
    // Stored even on error so the caller can read it. A null storeUrl is passed through as is.
    wmopResult.element = CouponManager.fetchWmopCoupons(storeUrl)
    return !wmopResult.element.isError()
}
