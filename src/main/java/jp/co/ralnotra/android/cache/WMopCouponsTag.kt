/*
 * Pairs a coupon ID with a tag; UserTagCache stores lists of these as JSON.
 */
package jp.co.ralnotra.android.cache

data class WMopCouponsTag(
    val couponId: String,
    val tag: String,
)
