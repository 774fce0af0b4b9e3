/*
 * Plain event value carrying one boolean flag, isTouched, which is false unless passed.
 */
package jp.co.ralnotra.android.view.coupon

class CloseCouponTrayEvent(val isTouched: Boolean = false)
