/*
 * Wraps optional all-days breakfast hours and derives a display string and a not-available flag
 * from them.
 */
package jp.co.ralnotra.android.overflow.model

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.MopUtil

data class BreakfastServiceHours(
    val allDays: Hours? = null
) {
    val allDaysHours: String?
        get() = getTimeString(allDays)

    /**
     * True only when the formatted text equals the localized not-available string, so it depends
     * on that wording.
     */
    val isNotAvailable: Boolean
        get() = allDaysHours == MopUtil.getString(R.string.store_detail_not_available)
}
