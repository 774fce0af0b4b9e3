/*
 * Carries one non-null coupon id string, fixed at construction.
 */
package jp.co.ralnotra.android.event.coupon

class CLRCouponCancelRequestEvent (val couponId: String)
