/*
 * Reuses every CouponBaseLogEvent field and accessor unchanged; only the type differs.
 */
package jp.co.ralnotra.android.event.coupon;

public class CouponFavoriteEvent extends CouponBaseLogEvent {

}
