/*
 * Has no properties, so receivers react only to its type.
 */
package jp.co.ralnotra.android.event.coupon

class CouponStoreChangedEvent
