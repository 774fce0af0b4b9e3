/*
 * Empties CouponManager.mmrCouponsSnap before any network call. It then fetches the user's
 * remaining coupons and the generic coupon menu together and records a single COUPON_WMOP breaker
 * outcome from both. Finally it hands the two raw results to CouponManager.getGenericCouponMenu.
 */
package jp.co.ralnotra.android.util

import jp.co.ralnotra.android.overflow.network.repositorys.CouponRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * [CouponManager.getGenericCouponMenu] に渡す WMOP クーポン情報を取得する。
 *
 * ユーザー残クーポンと汎用クーポンメニューを [CoroutineScope.async] で並列に取得し、
 * 両方の結果を分類してから [ServiceCircuitBreaker.Service.COUPON_WMOP] の成否を記録する。
 */
internal suspend fun CoroutineScope.fetchWmopCouponsBody(
    storeUrl: String?
): CouponManager.GenericApiResult4Coupon {

    // キャッシュを初期化
    CouponManager.mmrCouponsSnap.clear()

    // Both async blocks start before either await, so the two requests overlap; storeUrl, possibly
    // null, is passed only to the menu request.
    val userRemainingCouponDeferred = async {
        CouponRepository.getUserRemainingCoupon()
    }
    val genericCouponMenuDeferred = async {
        CouponRepository.getGenericCouponMenu(storeUrl)
    }

    // Awaiting in sequence still waits for both, because the breaker decision and the merged
    // result each need the two responses.
    val usrRemainingCouponResult = userRemainingCouponDeferred.await()
    val wmopMenuResult = genericCouponMenuDeferred.await()

    val couponCbService = ServiceCircuitBreaker.Service.COUPON_WMOP
    // Only a FAILURE classification counts against the breaker; any other outcome from both calls
    // records success, and one FAILURE from either records failure.
    if (ServiceCircuitBreaker.classify(usrRemainingCouponResult) != ServiceCircuitBreaker.Outcome.FAILURE &&
        ServiceCircuitBreaker.classify(wmopMenuResult) != ServiceCircuitBreaker.Outcome.FAILURE
    ) {
        ServiceCircuitBreaker.shared.onSuccess(service = couponCbService)
    } else {
        ServiceCircuitBreaker.shared.onFailure(service = couponCbService)
    }

    // The breaker update does not alter what is returned: both results are merged no matter which
    // branch ran.
    return CouponManager.getGenericCouponMenu(usrRemainingCouponResult, wmopMenuResult)
}
