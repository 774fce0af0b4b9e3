/*
 * Holds three required read-only strings, with the price kept as text, not a number.
 */
package jp.co.ralnotra.android.event.coupon

class CLRStoreUseCouponEvent(
    val offerInstanceId: String, val couponName: String, val couponPrice: String,
)
