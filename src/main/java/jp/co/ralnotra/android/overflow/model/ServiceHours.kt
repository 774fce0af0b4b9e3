/*
 * Holds a store's service hours for weekdays, Saturday and holidays, and turns each into display
 * text through getTimeString.
 */
package jp.co.ralnotra.android.overflow.model

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.MopUtil

data class ServiceHours(
    val weekday: Hours? = null, // 月~金
    val saturday: Hours? = null, // 土
    val holiday: Hours? = null // 日祝
) {
    val weekdayHours: String?
        get() {
            return getTimeString(weekday)
        }

    val saturdayHours: String?
        get() {
            return getTimeString(saturday)
        }

    val holidayHours: String?
        get() {
            return getTimeString(holiday)
        }

    /**
     * True only when the text for every day type equals the store_detail_not_available string, so
     * one day with other text makes it false.
     */
    fun isNotAvailable(): Boolean = weekdayHours == MopUtil.getString(R.string.store_detail_not_available)
            && saturdayHours == MopUtil.getString(R.string.store_detail_not_available)
            && holidayHours == MopUtil.getString(R.string.store_detail_not_available)
}
