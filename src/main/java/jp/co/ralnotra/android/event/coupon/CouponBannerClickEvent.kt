package jp.co.ralnotra.android.event.coupon

/** A coupon-list banner was tapped; url is its click-through link. */
class CouponBannerClickEvent(val url: String)
