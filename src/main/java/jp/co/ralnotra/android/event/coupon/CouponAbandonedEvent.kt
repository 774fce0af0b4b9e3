package jp.co.ralnotra.android.event.coupon

// Coupon flow event
class CouponAbandonedEvent
