/*
 * Carries no data and, not extending BaseEvent, no inherited state; only its type is the signal.
 */
package jp.co.ralnotra.android.event;

public class CouponLoadErrorEvent {
}
