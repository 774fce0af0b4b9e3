/*
 * Decides whether a CLR coupon that is not daily all-day cannot be redeemed. In breakfast hours
 * this holds when the coupon lacks the breakfast tag but carries lunch, HM or dinner. Outside
 * those hours it holds when the coupon is tagged breakfast only, or breakfast plus HM only.
 */
package jp.co.ralnotra.android.kotlinx

object CouponBreakfastRestriction {

    fun isBreakfastUnredeemable(
        isCLRCoupon: Boolean,
        isDailyAllDay: Boolean,
        hasBreakfastTag: Boolean,
        hasLunchTag: Boolean,
        hasHmTag: Boolean,
        hasDinnerTag: Boolean,
        hasKodoTag: Boolean,
        isInBreakfastServiceHours: Boolean
    ): Boolean {
        return isCLRCoupon && !isDailyAllDay && when {
            isInBreakfastServiceHours -> !hasBreakfastTag && (hasLunchTag || hasHmTag || hasDinnerTag)
            hasBreakfastTag && !hasLunchTag && !hasHmTag && !hasDinnerTag && !hasKodoTag -> true
            hasBreakfastTag && hasHmTag && !hasLunchTag && !hasDinnerTag && !hasKodoTag -> true
            else -> false
        }
    }
}
