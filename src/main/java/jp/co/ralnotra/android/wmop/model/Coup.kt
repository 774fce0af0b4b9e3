package jp.co.ralnotra.android.wmop.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Converts a date string to a Date object.
 *
 * @return The parsed Date object.
 */
@Throws(ParseException::class)
fun String.toDate(): Date {
    // 'Z' is matched literally, so the time is read in the device's default zone, not UTC.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    return sdf.parse(this)
}
