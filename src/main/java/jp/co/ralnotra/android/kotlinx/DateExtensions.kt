/*
 * Formats dates in English with ordinal days, always in the Tokyo time zone, whatever the device
 * zone. It also reinterprets a device-zone wall-clock time as the same wall-clock time in JST.
 */
package jp.co.ralnotra.android.kotlinx

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun Date.formatEnglishDateWithOrdinal(): String {
    // ① JST 固定の SimpleDateFormat（月日の抽出だけに使う）
    val basicSdf = SimpleDateFormat("MMMM d", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("Asia/Tokyo")
    }
    val datePart   = basicSdf.format(this)       // → "February 12"
    // Relies on the pattern producing exactly "Month day" separated by one space.
    val (month, day) = datePart.split(" ").let { it[0] to it[1].toInt() }

    // ② day に応じたサフィックスを取得
    val suffix = getDayOfMonthSuffix(day)       // → "th" / "st" / "nd" / "rd"

    return "$month $day$suffix"                 // → "February 12th"
}

private fun getDayOfMonthSuffix(n: Int): String = when {
    // 11 to 13 take "th" whatever their last digit, so 12 gives "12th" while 22 gives "22nd".
    n in 11..13    -> "th"
    n % 10 == 1    -> "st"
    n % 10 == 2    -> "nd"
    n % 10 == 3    -> "rd"
    else           -> "th"
}

private val JST_ZONE = DateTimeZone.forID("Asia/Tokyo")

/**
 * 端末のタイムゾーンでの壁時計時刻を、同じ壁時計時刻を JST とみなしたときのミリ秒に変換する。
 */
fun Long.scheduledEdtToJstMillis(): Long {
    // For example, with a UTC device, 10:00 UTC becomes 10:00 JST, which is an instant nine hours
    // earlier.
    return DateTime(this, DateTimeZone.getDefault())
        .toLocalDateTime()
        .toDateTime(JST_ZONE)
        .millis
}
