/*
 * Time helpers built on the pattern "HH:mm:ss:yyyy-MM-dd", which puts the time before the date,
 * plus a debug-build check.
 */
package com.dorreria.orderandpay.sdk.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Utils {

    companion object {
        const val DEFAULT_TIMEZONE = "Asia/Tokyo"
        const val SERVER_DATE_TIME_NO_Z = "HH:mm:ss:yyyy-MM-dd"

        @Throws(ParseException::class)
        fun getDateTimeByDefaultFormat(hourTime: String, date: String): Date {
            // Joining with ':' means hourTime must be HH:mm:ss and date must be yyyy-MM-dd. The
            // text is read as Tokyo time, and a mismatch throws ParseException.
            val timeWithoutZ = "$hourTime:$date"
            val simpleDateFormat = SimpleDateFormat(SERVER_DATE_TIME_NO_Z, Locale.getDefault())
            simpleDateFormat.timeZone =
                TimeZone.getTimeZone(DEFAULT_TIMEZONE) // same as timezone Tokyo
            return simpleDateFormat.parse(timeWithoutZ)
        }

        /**
         * Formats in the device's default time zone and locale, not Tokyo.
         */
        fun getTodayTimeString(): String =
            SimpleDateFormat(SERVER_DATE_TIME_NO_Z).format(Date())

        /**
         * The offset moves only the end bound: an offset of 15 extends it by 15 minutes, and a
         * negative offset shrinks it. Both bounds are exclusive.
         */
        fun isCurrentTimeBetween(startDate:Date, endDate:Date, endDateOffsetMins: Int = 0) : Boolean
        {
            val today = Date()
            val calendar = Calendar.getInstance()
            calendar.time = endDate
            calendar.add(Calendar.MINUTE,endDateOffsetMins)
            return today.after(startDate) && today.before(calendar.time)
        }

        fun isDebuggable(context: Context): Boolean
        {
            // The result is true when the FLAG_DEBUGGABLE bit is set in the application flags.
            return 0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        }
    }
}
