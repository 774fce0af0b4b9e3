/*
 * Prefetches wmop data, then fills both result refs with the stamp and MMR coupon results. The
 * returned flag says whether the prefetch succeeded.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.wmop.network.Results
import kotlin.jvm.internal.Ref

/**
 * Get wmop store & coupon menu
 */
suspend fun OfferListViewModel.loadWmop(
    stampRes: Ref.ObjectRef<Results<List<Coupon>>>,
    mmrRes: Ref.ObjectRef<Results<List<Coupon>>>): Boolean {


    val wmopRes = prefetchWmop()
    if (!wmopRes) {

        // If the prefetch fails, both refs get this same failure and neither coupon fetch runs.
        val failure: Results<List<Coupon>> =
                        Results.failure(Throwable("wmop store coupon menu / user remaining coupon failed"))

        stampRes.element = failure

        mmrRes.element = failure

        return wmopRes
    }


    stampRes.element = getStampCoupons()
    mmrRes.element = getMMRCoupons()

    return wmopRes
}
