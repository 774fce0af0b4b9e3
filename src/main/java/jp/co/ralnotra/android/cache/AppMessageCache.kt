/*
 * Persists the last app message fetch as a date string and a Long time in the app_message_cache
 * store through SpUtil.
 */
package jp.co.ralnotra.android.cache

import jp.co.ralnotra.android.util.SpUtil

object AppMessageCache {
    private const val APP_MESSAGE_CACHE = "app_message_cache"

    private const val lastFetchDate = "last_fetch_date"
    private const val lastFetchTime = "last_fetch_time"

    fun getLastFetchDate(): String? {
        // Yields an empty string when the key is missing, and null only when SpUtil.get returns
        // null.
        return SpUtil.get(APP_MESSAGE_CACHE)?.getString(lastFetchDate, "")
    }

    fun getLastFetchTime(): Long {
        return SpUtil.get(APP_MESSAGE_CACHE)?.getLong(lastFetchTime, 0L) ?: 0L
    }

    fun saveLastFetchDate(date: String) {
        SpUtil.asyncCache(APP_MESSAGE_CACHE) { putString(lastFetchDate, date) }
    }

    fun saveLastFetchTime(time: Long) {
        SpUtil.asyncCache(APP_MESSAGE_CACHE) { putLong(lastFetchTime, time) }
    }
}
