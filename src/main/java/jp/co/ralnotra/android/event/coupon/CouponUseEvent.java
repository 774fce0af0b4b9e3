/*
 * Adds nothing to CouponJobLogEvent; only its distinct type sets it apart from CouponCancelEvent.
 */
package jp.co.ralnotra.android.event.coupon;

public class CouponUseEvent extends CouponJobLogEvent {

}
