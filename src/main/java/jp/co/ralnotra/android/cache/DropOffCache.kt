/*
 * Stores drop-off preferences in the "drop_off_cache" store: a checkbox flag kept separately for
 * cash and non-cash payment, plus a location string. Adding "_cash" to the check key when
 * cashPayment is true keeps the two flags apart. Reads return false or "" when the store or key is
 * absent, and clearCache removes both flags and the location.
 */
package jp.co.ralnotra.android.cache

import jp.co.ralnotra.android.util.SpUtil

object DropOffCache {

    private const val DROP_OFF_CACHE = "drop_off_cache"

    private const val DROP_OFF_CHECK = "drop_off_check"

    private const val DROP_OFF_LOCATION = "drop_off_location"

    private const val CASH_SUFFIX = "_cash"

    fun hasSetDropOff(cashPayment: Boolean): Boolean {
        return if (SpUtil.get(DROP_OFF_CACHE) != null) {
            // Tests only that the key exists, so a saved false still counts as set;
            // cashPayment=true checks "drop_off_check_cash".
            SpUtil.get(DROP_OFF_CACHE)?.contains(DROP_OFF_CHECK + (if (cashPayment) CASH_SUFFIX else "")) ?: false
        } else {
            false
        }
    }

    fun saveCheckBoxStatus(cashPayment: Boolean, check: Boolean) {
        SpUtil.asyncCache(DROP_OFF_CACHE){
            putBoolean(DROP_OFF_CHECK + (if (cashPayment) CASH_SUFFIX else ""), check)
        }
    }

    fun clearCache() {
        SpUtil.asyncCache(DROP_OFF_CACHE){
            remove(DROP_OFF_CHECK)
            remove(DROP_OFF_CHECK + CASH_SUFFIX)
            remove(DROP_OFF_LOCATION)
        }
    }

    fun isCheckBoxChecked(cashPayment: Boolean): Boolean {
        return SpUtil.get(DROP_OFF_CACHE)?.getBoolean(DROP_OFF_CHECK + (if (cashPayment) CASH_SUFFIX else ""), false) ?: false
    }

    fun saveDropOffLocation(location: String){
        SpUtil.asyncCache(DROP_OFF_CACHE){
            // Trimmed here, so getDropOffLocation returns the value without surrounding
            // whitespace.
            putString(DROP_OFF_LOCATION, location.trim())
        }
    }

    fun getDropOffLocation(): String{
        return SpUtil.get(DROP_OFF_CACHE)?.getString(DROP_OFF_LOCATION, "") ?: ""
    }
}
