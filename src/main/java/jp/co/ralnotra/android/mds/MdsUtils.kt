/*
 * Formats estimated delivery times as language-dependent date and time-window strings and marks a
 * number in a note string with a bold font. Most helpers take a centre time and widen it by
 * DELIVERY_TIME_DIFF minutes on each side, formatting it as HH:mm. Date labels use the yMd
 * pattern, with Locale.US unless LanguageManager reports Japanese. The isToday and isTomorrow
 * checks compare calendar days in the default time zone.
 */
package jp.co.ralnotra.android.mds

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan

import androidx.core.content.res.ResourcesCompat

import java.util.Locale

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.util.LanguageManager

import kotlin.math.max

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object MdsUtils {
    const val CAMERA_ZOOM_15 = 15f
    const val CAMERA_ZOOM_16 = 16f

    const val DELIVERY_TIME_DIFF = 10

    /**
     * The lower bound is clamped at zero. For edt 5 the result is "0-15" in English and "0〜15"
     * otherwise.
     */
    fun getDeliveryTimeRange(edt: Int): String {
        if (LanguageManager.isEnglish()) {
            return "${max(edt - DELIVERY_TIME_DIFF, 0)}-${edt + DELIVERY_TIME_DIFF}"
        }

        return "${max(edt - DELIVERY_TIME_DIFF, 0)}〜${edt + DELIVERY_TIME_DIFF}"
    }


    fun getFullDeliveryTimeRange(timestamps : Long, yMd : String, infix: String  = "〜") : String {
        val dt = DateTime(timestamps, DateTimeZone.getDefault())
        return getFullDeliveryTimeRange(dt, yMd, infix)
    }

    fun getFullDeliveryTimeRange(dateTime : DateTime, yMd: String, infix: String  = "〜") : String {
        // Because the second argument is a String, this resolves to the (DateTime, infix,
        // timeDiff) overload below.
        return (if (LanguageManager.isJp()) dateTime.toString(yMd) else dateTime.toString(yMd, Locale.US)) + " " + getDeliveryTimeRange(dateTime,infix)
    }

    fun getDeliveryTimeRange(timestamps : Long, infix: String  = "〜") : String {
        val dt = DateTime(timestamps, DateTimeZone.getDefault())
        return getDeliveryTimeRange(dt, infix)
    }

    /**
     * With a 12:05 centre the result is "11:55〜12:15". Only the times are shown, so 23:55 gives
     * "23:45〜00:05" with no change of date.
     */
    fun getDeliveryTimeRange(dateTime : DateTime, infix: String  = "〜", timeDiff: Int = DELIVERY_TIME_DIFF) : String {
        val min = dateTime.minusMinutes(timeDiff)
        val max = dateTime.plusMinutes(timeDiff)

        return min.toString("HH:mm") + infix + max.toString("HH:mm")
    }

    fun getFullDeliveryTimeRange(dateTime : DateTime, yMd: String, minutes: Int = DELIVERY_TIME_DIFF, infix: String  = "〜") : String {
        // The Int second argument selects the (DateTime, minutes, infix) overload.
        return (if (LanguageManager.isJp()) dateTime.toString(yMd) else dateTime.toString(yMd, Locale.US)) + " " + getDeliveryTimeRange(dateTime, minutes, infix)
    }

    fun getDeliveryTimeRange(dateTime : DateTime, minutes: Int = DELIVERY_TIME_DIFF, infix: String  = "〜") : String {
        val min = dateTime.minusMinutes(minutes)
        val max = dateTime.plusMinutes(minutes)

        return min.toString("HH:mm") + infix + max.toString("HH:mm")
    }

    fun boldNumberForMdsNote(context: Context, number: String, formatStrRes: Int): SpannableString {
        val pattern = context.getString(formatStrRes)
        // The index is taken in the unformatted pattern. Text before the placeholder is the same
        // after formatting, so it is also where the number starts.
        val startAt = pattern.indexOf("%1$")
        val formattedStr = context.getString(formatStrRes, number)
        val yen = context.getString(R.string.mds_yen)
        // The span ends just after the yen text, covering the number and the currency sign. If the
        // yen text is missing, indexOf gives -1, and endAt becomes yen.length - 1.
        val endAt = formattedStr.indexOf(yen) + yen.length

        val spannedStr = SpannableString(formattedStr)

        val tf =
            if (LanguageManager.isEnglish()) {
                ResourcesCompat.getFont(context, R.font.speedee)?.let {
                    TypefaceSpan(
                        it
                    )
                }
            } else {
                ResourcesCompat.getFont(context, R.font.noto_sans_jp_bold)?.let {
                    TypefaceSpan(
                        it
                    )
                }
            }

        // No span is added if the font fails to load, if the pattern has no "%1$", or if the
        // computed range is empty or reversed.
        if (tf != null && startAt >= 0 && startAt < endAt) {
            spannedStr.setSpan(tf, startAt, endAt, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannedStr
    }

    /**
     * Returns the date, the window start and the window end as three strings, for callers that lay
     * them out separately.
     */
    fun getDeliveryTimeParts(dateTime: DateTime, yMd: String, minutes: Int = DELIVERY_TIME_DIFF): Array<String> {
        val date = if (LanguageManager.isJp()) dateTime.toString(yMd) else dateTime.toString(yMd, Locale.US)
        val min = dateTime.minusMinutes(minutes)
        val max = dateTime.plusMinutes(minutes)
        return arrayOf(date, min.toString("HH:mm"), max.toString("HH:mm"))
    }

    fun getFullDeliveryCompletedTime(dateTime: DateTime, yMd: String): String {
        return (if (LanguageManager.isJp()) dateTime.toString(yMd) else dateTime.toString(yMd, Locale.US)) + " " + dateTime.toString("HH:mm")
    }

    fun getRightTime(mdsConfig: MdsConfig?, dateTime: DateTime): DateTime {
        return if (mdsConfig?.isScheduleOrder == true) {
            // In schedule mode the passed dateTime is ignored, and the config's scheduleOrderEdt
            // is used as an epoch-millisecond instant.
            val edt = mdsConfig.scheduleOrderEdt
            DateTime(edt)
        } else {
            dateTime
        }
    }

    //yyyy-MM-dd
    fun isToday(time: Long): Boolean {
        // Both instants are formatted as yyyy-MM-dd in the default zone, so any time on the
        // current calendar day matches.
        val notifyDate = DateTime(time, DateTimeZone.getDefault())
        val now = DateTime()

        return (notifyDate.toString("yyyy-MM-dd") == now.toString("yyyy-MM-dd"))
    }

    fun isTomorrow(time: Long): Boolean {
        val notifyDate = DateTime(time, DateTimeZone.getDefault())
        // The day after the current local day. Matching uses the same string comparison as
        // isToday.
        val nextDay = DateTime().plusDays(1)

        return (notifyDate.toString("yyyy-MM-dd") == nextDay.toString("yyyy-MM-dd"))
    }
}
