/*
 * Reports the outcome of a coupon request to the shared circuit breaker and resumes a waiting
 * coroutine with the coupons. A successful call passes the received list straight through. A
 * failed call substitutes unexpired coupons stored in the database, still flagged as an error so
 * callers can tell cached data from a fresh response.
 */
package jp.co.ralnotra.android.util

import io.realm.Sort

import java.util.ArrayList
import java.util.Date

import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.network.common.ApiResultCallback

import kotlinx.coroutines.CancellableContinuation

/**
 * PLX からのクーポン取得用コールバック。成否をサーキットブレーカーに記録し、
 * 失敗時は DB 上の有効期限内クーポンをエラー扱いで返す。
 */
private class CouponManagerGetCouponsFromPLXCallback(
    private val circuitService: ServiceCircuitBreaker.Service?,
    private val result: CancellableContinuation<CouponManager.SingleApiResult4Coupon?>,
) : ApiResultCallback<List<Coupon>> {
    override fun onSuccess(objects: List<Coupon>?) {
        // Breaker bookkeeping is skipped when no service was given.
        circuitService?.let { ServiceCircuitBreaker.shared.onSuccess(it) }
        // A null list counts as an error even though the call itself succeeded.
        result.resumeWith(Result.success(CouponManager.SingleApiResult4Coupon(objects, objects == null)))
    }

    override fun onFailure(exception: Exception?) {
        circuitService?.let { ServiceCircuitBreaker.shared.onFailure(it) }
        try {
            val list = DatabaseManager.loadConstraint(Coupon::class.java, CouponManager.couponWhereConstraint4Vmob, arrayOf("weight"), arrayOf(Sort.DESCENDING))
            val coupons = ArrayList<Coupon>()

            val currentDate = Date()
            list?.forEach { coupon ->
                coupon.endDate?.run {
                    if (compareTo(currentDate) < 0) {
                        // This skips only the current coupon, and coupons with no end date are
                        // always kept.
                        return@forEach // End of expiration.
                    }
                }
                coupons.add(coupon)
            }
            // The error flag stays true even when cached coupons are returned.
            result.resumeWith(Result.success(CouponManager.SingleApiResult4Coupon(coupons, true)))
        } catch (e: Exception) {
            Logger.error("~!MCD(getCoupon)", "[coupon]realm error!!", e)
            result.resumeWith(Result.success(CouponManager.SingleApiResult4Coupon(null, true)))
        }
    }
}
