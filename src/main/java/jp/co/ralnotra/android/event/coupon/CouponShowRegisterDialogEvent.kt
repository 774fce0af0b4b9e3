/*
 * Holds a mutable, non-null PendingUseCoupon reference that holders can reassign.
 */
package jp.co.ralnotra.android.event.coupon

class CouponShowRegisterDialogEvent(var pendingUseCoupon: PendingUseCoupon)
