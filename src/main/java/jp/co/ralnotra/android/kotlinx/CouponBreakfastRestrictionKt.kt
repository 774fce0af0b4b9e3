/*
 * Maps a Coupon's tag flags onto CouponBreakfastRestriction.isBreakfastUnredeemable. The
 * no-argument overload takes breakfast hours from the cached coupon store, so its result depends
 * on StoreCache being filled first.
 */
package jp.co.ralnotra.android.kotlinx

import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.model.Coupon
import unnamed.isInBreakfastServiceHours

fun Coupon.isClrBreakfastUnredeemable(isInBreakfastServiceHours: Boolean): Boolean{
    return CouponBreakfastRestriction.isBreakfastUnredeemable(
        isCLRCoupon = isCLRCoupon,
        isDailyAllDay = isDailyAllDay,
        hasBreakfastTag = isBreakfast,
        hasLunchTag = isLunch,
        hasHmTag = isHm,
        hasDinnerTag = isDinner,
        hasKodoTag = isKODO,
        isInBreakfastServiceHours = isInBreakfastServiceHours
    )
}

fun Coupon.isClrBreakfastUnredeemable(): Boolean {
    val isInBreakfastServiceHours =
        StoreCache.getCouponStore()?.isInBreakfastServiceHours() ?: false
    return isClrBreakfastUnredeemable(isInBreakfastServiceHours)
}
