/*
 * Carries one mutable flag, isFromCoupon, which is false unless set explicitly.
 */
package jp.co.ralnotra.android.event.store

class StoreGoProductEvent(var isFromCoupon: Boolean = false)
