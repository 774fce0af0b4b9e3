package jp.co.ralnotra.android.event.coupon;

/**
 * A coupon request (use or cancel) handed to the coupon job, with the log data of the screen it
 * came from.
 */
public class CouponJobLogEvent extends CouponBaseLogEvent {
}
