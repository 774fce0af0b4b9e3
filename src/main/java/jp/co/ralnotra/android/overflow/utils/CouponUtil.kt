/*
 * Helpers for tagging recommended coupons and for choosing a smaller price font.
 */
package jp.co.ralnotra.android.overflow.utils

import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.RealmString

object CouponUtil {
    /**
     * Mark Up to 10 coupons as recommended
     */
    fun markerRecommendedCoupon(vMobCoupons: ArrayList<Coupon>, recommendedCoupon: List<Coupon>?): List<Coupon> {
        // count caps tagging at 10 coupons, and marked, compared by identity, stops one coupon
        // from being tagged twice when several recommendations match it.
        var count = 0
        val marked = ArrayList<Coupon>()
        // A null list tags nothing; matches are found by couponId or by non-null productCode, and
        // the first hit is tagged in place inside vMobCoupons, which is then returned.
        recommendedCoupon?.forEach { cp ->
            val coupon = vMobCoupons.firstOrNull { source ->
                source.couponId == cp.couponId || (cp.productCode != null && source.productCode == cp.productCode)
            }

            if (coupon != null && count < 10 && marked.none { it === coupon }) {
                coupon.tags.add(RealmString().apply {
                    value = "recommended"
                })
                marked.add(coupon)
                count++
            }
        }
        return vMobCoupons
    }

    /**
     * A price of 1000 or more followed by a symbol needs a smaller font.
     */
    fun shouldDecreaseFontSize(priceInt:Int, symbolAfterPrice: String): Boolean {
        val isOverThousand = priceInt >= 1000
        val isHaveOpt = symbolAfterPrice.isNotEmpty()
        return isOverThousand && isHaveOpt
    }
}
