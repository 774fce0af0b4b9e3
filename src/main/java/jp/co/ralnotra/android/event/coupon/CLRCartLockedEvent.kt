/*
 * Carries no fields, so its arrival alone is the signal.
 */
package jp.co.ralnotra.android.event.coupon

class CLRCartLockedEvent
