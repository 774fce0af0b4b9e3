package jp.co.ralnotra.android.overflow.model

import com.google.gson.annotations.SerializedName
import jp.co.ralnotra.android.model.Coupon as CouponV4

data class RecommendedCoupon(
    @SerializedName("coupons")
    val coupons: List<Coupon> = emptyList()
)

/**
 * One coupon the recommendation service suggests: its coupon id and the product's RF code.
 */
data class Coupon(
    @SerializedName("couponID")
    val couponID: Int = 0,
    @SerializedName("RFCode")
    val RFCode: String = ""
)

/**
 * Only the coupon ID and RFCode are copied. Other CouponV4 fields keep their defaults.
 */
internal fun Coupon.toCoupon(): CouponV4 {
    val coupon = CouponV4()
    coupon.couponId = couponID
    coupon.productCode = RFCode
    return coupon
}
