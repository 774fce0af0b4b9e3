/*
 * Adds nothing to CouponJobLogEvent; its distinct type is the only difference.
 */
package jp.co.ralnotra.android.event.coupon;

public class CouponCancelEvent extends CouponJobLogEvent {

}
