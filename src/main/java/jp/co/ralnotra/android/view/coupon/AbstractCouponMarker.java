/*
 * Abstract class with no members, so extending it adds no state or behaviour.
 */
package jp.co.ralnotra.android.view.coupon;

public abstract class AbstractCouponMarker {
}
