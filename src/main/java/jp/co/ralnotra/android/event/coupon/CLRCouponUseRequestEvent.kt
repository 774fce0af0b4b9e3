/*
 * When omitted, the position defaults to -1 and the instance id to null.
 */
package jp.co.ralnotra.android.event.coupon

class CLRCouponUseRequestEvent(
    val couponId: String,
    val positionInList: Int = -1,
    val offerInstanceId: String? = null
)
