/*
 * Pairs a tracking id with a success flag, both of them read-only.
 */
package jp.co.ralnotra.android.event.coupon

class CLRCouponUseCompleteEvent (val trackingId: String, val success: Boolean)
