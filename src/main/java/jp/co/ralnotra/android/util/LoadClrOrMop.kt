/*
 * Fetches CLR coupons into the caller's holder and reports success as a Boolean.
 */
package jp.co.ralnotra.android.util

import jp.co.ralnotra.android.cache.StoreCache
import kotlin.jvm.internal.Ref

/**
 * Loads CLR coupons for the current coupon store.
 */
suspend fun loadClrOrMop(
    shouldClearOpenCarts: Boolean,
    clrService: ServiceCircuitBreaker.Service,
    clrResult: Ref.ObjectRef<CLRCouponResult>
): Boolean {
    // With no cached coupon store, null is passed, not an empty list.
    clrResult.element = CouponManager.getCouponsFromCLR(
        StoreCache.getCouponStore()?.let { listOf(it.id) },
        shouldClearOpenCarts,
        clrService
    )
    // The holder keeps the result even when it is an error.
    return !clrResult.element.isError()
}
