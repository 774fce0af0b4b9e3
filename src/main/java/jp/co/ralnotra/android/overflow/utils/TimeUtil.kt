/*
 * Joda-Time helpers for minutes since midnight and for parsing strings. The parsing helpers return
 * null instead of throwing on bad input.
 */
package jp.co.ralnotra.android.overflow.utils

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object TimeUtil {
    fun currentTimeInMins(): Int {
        val now = DateTime()
        // For example, 13:45 gives 13 * 60 + 45 = 825.
        return (now.hourOfDay().get() * 60 + now.minuteOfHour().get())
    }

    fun toDateTime(str: String): DateTime? {
        return try {
            val dateTime = DateTime(str)
            dateTime
        } catch (e: Exception) {
            null
        }
    }

    fun toTodayTime(str: String): DateTime? {
        return try {
            // "09:30" becomes today at 09:30 in the default zone; any other shape, such as "9.30",
            // yields null.
            DateTime.parse("${todayDate()} $str", DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"))
        } catch (e: Exception) {
            null
        }
    }

    fun todayDate(): String = DateTime().toString("yyyy-MM-dd")
}
