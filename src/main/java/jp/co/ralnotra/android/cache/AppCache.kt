/*
 * Keeps app-wide flags and one deep link string as entries in a single SpUtil store named by
 * APP_CACEH. Every getter reads SpUtil[APP_CACEH] and returns false when the store is unavailable
 * or the key has never been written. Writers go through SpUtil.asyncCache, except the
 * isMdsTermAlertAgreed setter, which uses SpUtil.cache; each passes a block that puts or removes
 * one key. Each key constant names its entry, so renaming one loses what was saved under the old
 * name.
 */
package jp.co.ralnotra.android.cache

import jp.co.ralnotra.android.util.SpUtil

object AppCache {
    const val keyEnableOTP = "key_enable_otp"
    var isStartOTP: Boolean
        get() {
            // The ?: false covers a null store and the getBoolean default covers a missing key, so
            // an unwritten flag reads false.
            return SpUtil[APP_CACEH]?.getBoolean(keyEnableOTP, false) ?: false
        }
        set(value) {
            SpUtil.asyncCache(APP_CACEH) {
                putBoolean(keyEnableOTP, value)
            }
        }

    const val keyHasRequestNotification = "has_request_notification"
    var hasRequestNotification: Boolean
        set(value) {
            SpUtil.asyncCache(APP_CACEH) {
                putBoolean(keyHasRequestNotification, value)
            }
        }
        get() {
            return SpUtil[APP_CACEH]?.getBoolean(keyHasRequestNotification, false)
                ?: false
        }

    /**
     * Name of the shared store; every key in this object lives under it, so two constants with the
     * same string would overwrite each other.
     */
    const val APP_CACEH = "app_common_cache"
    const val OVF_CREDITCARD_CACHE = "ovf_creditCard_cache"
    /**
     * Calling with no argument records the warning as shown; passing false resets it, and
     * isShownCreditCardWarning then reads false.
     */
    fun shownCreditCardWarning(isShowWarning: Boolean = true) {
        SpUtil.asyncCache(APP_CACEH) {
            putBoolean(OVF_CREDITCARD_CACHE, isShowWarning)
        }
    }

    fun isShownCreditCardWarning(): Boolean =
        SpUtil[APP_CACEH]?.getBoolean(OVF_CREDITCARD_CACHE, false) ?: false

    // An R point registration started while logged out, waiting for the login that completes it.
    const val APP_RPOINT_REGISTER = "app_rpoint_register"
    /**
     * Sets the pending flag described above; isAppRPointRegister reads it back, giving false if it
     * was never set.
     */
    fun cacheAppRPointRegister(isRegister: Boolean) {
        SpUtil.asyncCache(APP_CACEH) {
            putBoolean(APP_RPOINT_REGISTER, isRegister)
        }
    }

    fun isAppRPointRegister(): Boolean =
        SpUtil[APP_CACEH]?.getBoolean(APP_RPOINT_REGISTER, false) ?: false

    const val STORE_FINDER_FAV_ALERT = "store_finder_fav_alert"
    var isStoreFinderFavShowed: Boolean
        get() = SpUtil[APP_CACEH]?.getBoolean(STORE_FINDER_FAV_ALERT, false) ?: false
        set(value) {
            SpUtil.asyncCache(APP_CACEH) {
                putBoolean(STORE_FINDER_FAV_ALERT, value)
            }
        }

    const val COUPON_TUTORIAL_ALERT = "coupon_tutorial_alert"
    var isCouponTutorialShowed: Boolean
        get() = SpUtil[APP_CACEH]?.getBoolean(COUPON_TUTORIAL_ALERT, false) ?: false
        set(value) {
            SpUtil.asyncCache(APP_CACEH) {
                putBoolean(COUPON_TUTORIAL_ALERT, value)
            }
        }

    const val CREDITCARD_CACHE_STORE_FINDER = "creditCard_cache_store_finder"
    /**
     * Same default-true behaviour as shownCreditCardWarning, but under a separate key, so the two
     * warnings are tracked independently.
     */
    fun shownCreditCardWarningAtStoreFinder(isShowWarning: Boolean = true) {
        SpUtil.asyncCache(APP_CACEH) {
            putBoolean(CREDITCARD_CACHE_STORE_FINDER, isShowWarning)
        }
    }

    fun isShownCreditCardWarningAtStoreFinder(): Boolean =
        SpUtil[APP_CACEH]?.getBoolean(CREDITCARD_CACHE_STORE_FINDER, false) ?: false

    const val ADJUST_DEEPLINK_VALUE = "adjust_deeplink_value"
    /**
     * Saves the deep link string; cleanAdjustDeepLink removes the entry instead of storing an
     * empty string.
     */
    fun cacheAdjustDeepLink(deeplinkValue: String) {
        SpUtil.asyncCache(APP_CACEH) {
            putString(ADJUST_DEEPLINK_VALUE, deeplinkValue)
        }
    }

    fun cleanAdjustDeepLink() {
        SpUtil.asyncCache(APP_CACEH) {
            remove(ADJUST_DEEPLINK_VALUE)
        }
    }

    const val MDS_TERM_ALERT_AGREED = "mds_term_alert_agreed"
    var isMdsTermAlertAgreed: Boolean
        get() = SpUtil[APP_CACEH]?.getBoolean(MDS_TERM_ALERT_AGREED, false) ?: false
        set(value) {
            SpUtil.cache(APP_CACEH) {
                putBoolean(MDS_TERM_ALERT_AGREED, value)
            }
        }

    const val MDS_TERM_CHECKED = "mds_term_checked"
    var isMdsTermChecked: Boolean
        get() = SpUtil[APP_CACEH]?.getBoolean(MDS_TERM_CHECKED, false) ?: false
        set(value) {
            SpUtil.asyncCache(APP_CACEH) {
                putBoolean(MDS_TERM_CHECKED, value)
            }
        }

    const val keyBuzzerOrderEnablePoll = "buzzerOrderEnablePoll"
    var isBuzzerOrderEnablePoll: Boolean
        get() {
            return SpUtil[APP_CACEH]?.getBoolean(keyBuzzerOrderEnablePoll, false) ?: false
        }
        set(value) {
            SpUtil.asyncCache(APP_CACEH) {
                putBoolean(keyBuzzerOrderEnablePoll, value)
            }
        }

    const val CLR_HOWTO_BANNER_DISMISSED = "clr_howto_banner_dismissed"
    var isClrHowtoBannerDismissed: Boolean
        get() = SpUtil[APP_CACEH]?.getBoolean(CLR_HOWTO_BANNER_DISMISSED, false) ?: false
        set(value) {
            SpUtil.asyncCache(APP_CACEH) {
                putBoolean(CLR_HOWTO_BANNER_DISMISSED, value)
            }
        }

    /**
     * Removing the key makes isClrHowtoBannerDismissed read false again, the same result as
     * setting it to false.
     */
    fun cleanClrHowtoBannerDismissed() {
        SpUtil.asyncCache(APP_CACEH) {
            remove(CLR_HOWTO_BANNER_DISMISSED)
        }
    }
}
