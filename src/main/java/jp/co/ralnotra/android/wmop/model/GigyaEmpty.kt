package jp.co.ralnotra.android.wmop.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A value the server may send empty: the wrapper is absent when the field is, and holds null when
 * the field came empty, so the two can be told apart.
 */
class GigyaEmpty<T>(private val value: T? = null) {

    fun get(): T? = value

    // ISO 8601 in UTC with milliseconds, e.g. "2024-05-01T09:30:00.000Z"
    fun getIsoDate(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }
}
