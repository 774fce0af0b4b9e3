package jp.co.ralnotra.android.overflow.model

import com.google.gson.annotations.SerializedName
import jp.co.ralnotra.android.model.Coupon as CouponV4

data class RecommendedCoupon(
    @SerializedName("coupons")
    val coupons: List<Coupon> = emptyList()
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
