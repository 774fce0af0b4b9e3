/*
 * Converts a coupon banner API response into a coupon list and resumes a waiting coroutine with
 * it. A JSON body yields banners from its coupon_banners object, and no body falls back to
 * unexpired in-house coupons from the database. Each path resumes the continuation once and then
 * returns, because a second resume would throw.
 */
package jp.co.ralnotra.android.util

import io.realm.Sort

import java.util.Date

import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.network.common.ApiResultCallback

import kotlinx.coroutines.CancellableContinuation

import org.json.JSONObject

/**
 * [getCouponBanners] 用コールバック。レスポンスがあれば `coupon_banners` から各種バナーを組み立て、
 * 無ければ DB 上の有効期限内の自社クーポンを返す。例外発生時は [CouponManager.SingleApiResult4Coupon.isError] を立てる。
 */
private class CouponManagerGetCouponBannersCallback(
    private val result: CancellableContinuation<CouponManager.SingleApiResult4Coupon?>,
) : ApiResultCallback<JSONObject> {
    override fun onSuccess(objects: JSONObject?) {
        var rawResult = CouponManager.SingleApiResult4Coupon(null, false)

        // These returns exit onSuccess itself, so the database fallback below runs only when
        // objects is null.
        objects?.run {
            try {
                rawResult.coupons = ArrayList()
                val mmobApi = objects.getJSONObject("coupon_banners")
                // Each call gets the shared list and one category key. If the lookup above or any
                // call throws, the catch takes over.
                CouponManager.handleCouponBanner(rawResult.coupons as ArrayList<Coupon>, mmobApi, "breakfast")
                CouponManager.handleCouponBanner(rawResult.coupons as ArrayList<Coupon>, mmobApi, "all")
                CouponManager.handleCouponBanner(rawResult.coupons as ArrayList<Coupon>, mmobApi, "hm")
                CouponManager.handleCouponBanner(rawResult.coupons as ArrayList<Coupon>, mmobApi, "snack")
                CouponManager.handleCouponBanner(rawResult.coupons as ArrayList<Coupon>, mmobApi, "mycoupon")
                CouponManager.handleCouponBanner(rawResult.coupons as ArrayList<Coupon>, mmobApi, "lunch")
                CouponManager.handleCouponBanner(rawResult.coupons as ArrayList<Coupon>, mmobApi, "dinner")
                CouponManager.handleCouponBanner(rawResult.coupons as ArrayList<Coupon>, mmobApi, "stamp")
                result.resumeWith(Result.success(rawResult))
                return
            } catch (e: Exception) {
                // The list was assigned before the lookups, so an error result here is non-null
                // and may hold banners added before the failure.
                rawResult.isError = true
                result.resumeWith(Result.success(rawResult))
                return
            }
        }

        if (rawResult.isError) {
            rawResult.coupons = ArrayList<Coupon>()
            result.resumeWith(Result.success(rawResult))
            return
        }

        try {
            // The coupons are sorted by weight, highest first.
            val list = DatabaseManager.loadConstraint(
                Coupon::class.java,
                CouponManager.couponWhereConstraintInHouse,
                arrayOf("weight"),
                arrayOf(Sort.DESCENDING),
            )

            rawResult.coupons = ArrayList<Coupon>()
            val currentDate = Date()
            list?.forEach { coupon ->
                val endDate = coupon.endDate
                // Only end dates already in the past are dropped. A null end date, or one equal to
                // the current instant, is kept.
                if (endDate != null && endDate.compareTo(currentDate) < 0) {
                    // End of expiration.
                } else {
                    (rawResult.coupons as ArrayList<Coupon>).add(coupon)
                }
            }
            result.resumeWith(Result.success(rawResult))
            return
        } catch (ignored: Exception) {
            // A database error yields an empty list flagged as error.
            rawResult.isError = true
            rawResult.coupons = ArrayList<Coupon>()
            result.resumeWith(Result.success(rawResult))
            return
        }
    }

    override fun onFailure(exception: Exception) {
        // An API failure leaves coupons null, unlike the database error path, which gives an empty
        // list.
        result.resumeWith(Result.success(CouponManager.SingleApiResult4Coupon(null, true)))
    }
}
