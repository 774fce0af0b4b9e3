/*
 * Keeps the date the breakfast-ending popup was last shown in the clrCache store, and supplies
 * today's date in the same yyyyMMdd form so the two strings can be compared.
 */
package jp.co.ralnotra.android.cache

import jp.co.ralnotra.android.util.SpUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CLRCache {
    private const val CLR_CACHE_NAME = "clrCache"
    private const val KEY_BREAKFAST_TIME_ENDING_POPUP_DISPLAYED_DATE = "breakfast_time_ending_popup_displayed_date"

    /**
     * 今日の日付を返します。
     * @return 今日の日付(YYYYMMDD形式)
     */
    val todayDate: String
        get() {
            // Locale.US keeps the digits ASCII; the date uses the device's default time zone, so
            // it changes at local midnight.
            val format = SimpleDateFormat("yyyyMMdd", Locale.US)
            val date = Date()
            return format.format(date)
        }

    /**
     * 朝マック終了案内アナウンスポップアップを表示した日付を返します。
     * @return 朝マック終了案内アナウンスポップアップを表示した日付(YYYYMMDD形式)
     */
    val breakfastTimeEndingPopupDisplayedDate: String
        get() = SpUtil.get(CLR_CACHE_NAME)?.getString(KEY_BREAKFAST_TIME_ENDING_POPUP_DISPLAYED_DATE, "") ?: ""

    /**
     * 朝マック終了案内アナウンスポップアップを表示した日付を保存します。
     * @param date 朝マック終了案内アナウンスポップアップを表示した日付(YYYYMMDD形式)
     */
    fun setBreakfastTimeEndingPopupDisplayedDate(date: String) {
        // Writes through SpUtil.cache, unlike the asyncCache calls in the other caches.
        SpUtil.cache(CLR_CACHE_NAME) { putString(KEY_BREAKFAST_TIME_ENDING_POPUP_DISPLAYED_DATE, date) }
    }
}
