package jp.co.ralnotra.android.wmop.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Converts a date string to a Date object.
 *
 * @return The parsed Date object.
 */
@Throws(ParseException::class)
fun String.toDate(): Date {
    // 'Z' is matched literally, so the zone is set to UTC explicitly.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.parse(this)
}
