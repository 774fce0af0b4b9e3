/*
 * Has no fields of its own, so its type alone is the message.
 */
package jp.co.ralnotra.android.event.coupon;

import jp.co.ralnotra.android.event.BaseEvent;

public class CouponCancelAllCompleteEvent extends BaseEvent {

}
