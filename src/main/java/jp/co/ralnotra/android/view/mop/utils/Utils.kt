/*
 * Collects stateless helpers on the companion object for opening-hour and date text, resource
 * lookup through the SDK's shared instance, number and string formatting, and simple UI actions.
 * The time helpers turn "hh:mm" or "HH:mm" text into Date values on the formatter's base day and
 * compare them with the clock. getCurrentTime and getCurrentDate give the current time in the same
 * text forms, so both sides of a comparison use one pattern. Server date-time text is read as UTC,
 * while formatted output uses the device zone. Each call builds its own SimpleDateFormat, so no
 * formatter is shared.
 */
package jp.co.ralnotra.android.view.mop.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.stores.models.Category

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.commons.DateFormat

import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval

class Utils {

    companion object {

        @Throws(ParseException::class)
        fun timeFormat(hour: String): String {
            val spf = SimpleDateFormat("hh:mm")
            val newDateString = SimpleDateFormat("HH:mm").format(spf.parse(hour))
            return if (newDateString == "00:00") {
                "24:00"
            } else {
                newDateString
            }
        }

        @Throws(ParseException::class)
        fun timeFormat(hour: String, isStartTime: Boolean): String {
            val spf = SimpleDateFormat("hh:mm")
            val newDateString = SimpleDateFormat("HH:mm").format(spf.parse(hour))
            return if (!isStartTime && newDateString == "00:00") {
                "24:00"
            } else {
                newDateString
            }
        }

        @Throws(ParseException::class)
        fun breakfastTimeFormat(hour: String): String {
            val spf = SimpleDateFormat("hh:mm")
            // Parses and formats with the same 12-hour pattern, so "00:30" comes back as "12:30".
            return spf.format(spf.parse(hour))
        }

        fun checkIfCurrentTimefallInStartOREndTime(startTime: String, endTime: String): Boolean {
            val sdf = SimpleDateFormat("HH:mm")
            // Both sides are "HH:mm" text parsed by one formatter, so only the time of day is
            // compared and the date plays no part.
            val c = sdf.parse(getCurrentTime())
            val startTimeDate = sdf.parse(startTime)
            val endTimeDate = sdf.parse(endTime)

            // True while the current local time is earlier than startTime or at or after endTime,
            // that is, outside the window; the callers enable a category when this is false.
            return c.before(startTimeDate) || !c.before(endTimeDate)
        }

        fun checkIfCurrentTimeliesInMaintMode(startTime: String, endTime: String): Boolean {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // getCurrentDate gives UTC text in this same pattern, so startTime and endTime must
            // also be UTC "yyyy-MM-dd'T'HH:mm:ss". A parse failure throws out of this method.
            val c = sdf.parse(getCurrentDate())
            val startTimeDate = sdf.parse(startTime)
            val endTimeDate = sdf.parse(endTime)

            // Both ends are exclusive, so being exactly at startTime or endTime gives false.
            return c.after(startTimeDate) && c.before(endTimeDate)
        }

        fun compareTimeForBreakfast(startDate: Date, endDate: Date): Boolean {
            val endTimeCal = Calendar.getInstance()
            endTimeCal.time = endDate
            // The lenient Calendar carries a negative minute into the hour, so an end of 10:05
            // becomes 09:55. The result is true from just after startDate until ten minutes before
            // endDate.
            endTimeCal.set(Calendar.MINUTE, endTimeCal.get(Calendar.MINUTE) - 10)

            return Date().after(startDate) && Date().before(endTimeCal.time)
        }

        fun compareTimeForRegular(startdate: Date, endDate: Date): Boolean {
            val startTimeCal = Calendar.getInstance()
            val endTimeCal = Calendar.getInstance()
            val currentTime = Calendar.getInstance()

            startTimeCal.time = startdate
            endTimeCal.time = endDate
            currentTime.time = Date()

            // Both ends move ten minutes earlier, so a window of 11:00 to 14:00 is open from 10:50
            // until 13:50.
            startTimeCal.set(Calendar.MINUTE, startTimeCal.get(Calendar.MINUTE) - 10)
            endTimeCal.set(Calendar.MINUTE, endTimeCal.get(Calendar.MINUTE) - 10)

            return Date().after(startTimeCal.time) && Date().before(endTimeCal.time)
        }

        fun convertMinutesToHoursAndMinutes(minutes: Int): String {
            // Hours are not wrapped at 24: 135 gives "02:15" and 1500 gives "25:00".
            val parsedHourse = minutes / 60
            val parsedMinutes = minutes % 60
            return String.format("%02d:%02d", parsedHourse, parsedMinutes)
        }

        fun convertToDate(time: String, date: String): Date {
            val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            var result: Date? = null

            // An unparsable date leaves result null and fails on the assertion
            return try {
                // date is read in the device zone, and time is added to that instant as an offset.
                // For example, time "09:30" adds 9 hours and 30 minutes to whatever time date
                // already holds.
                val date1 = format1.parse(date)
                val cal = GregorianCalendar()
                cal.time = date1

                // time must be "HH:mm", with characters 0 to 1 as hours and everything from index
                // 3 as minutes. Non-digits throw NumberFormatException, which this catch does not
                // handle.
                val hour = time.substring(0, 2).toInt()
                val minutes = time.substring(3).toInt()
                cal.add(Calendar.HOUR, hour)
                cal.add(Calendar.MINUTE, minutes)

                result = cal.time
                result!!
            } catch (e: ParseException) {
                result!!
            }
        }

        @Throws(ParseException::class)
        fun endTimeFormat(hour: String): String {
            val spfInit = SimpleDateFormat("hh:mm")
            val spf = SimpleDateFormat("HH:mm")
            // Parses in the device zone, so taking off ten minutes can cross midnight. "10:05"
            // gives "09:55", "00:05" gives "23:55", and "00:10" gives "00:00", which is returned
            // as "24:00".
            val newDate = spf.parse(hour)
            spf.parse("00:10")
            // 600000 ms = ten minutes
            val newDateString = spf.format(newDate.time - 600000)
            return if (newDateString == "00:00") {
                "24:00"
            } else {
                newDateString
            }
        }

        fun formatDate(stringDate: String, currentDateFormat: String, requiredDateFormat: String,
                       outputDateLocale: Locale): String {
            // Input is read as UTC, but the output formatter keeps the device zone. So "12:00"
            // with "HH:mm" in and out becomes "21:00" on a device at UTC+9, and unparsable input
            // returns "".
            val df = SimpleDateFormat(currentDateFormat, Locale.getDefault())
            df.timeZone = TimeZone.getTimeZone("UTC")


            return try {
                val date = df.parse(stringDate)
                SimpleDateFormat(requiredDateFormat, outputDateLocale).format(date).toString()


            } catch(e: ParseException) {
                ""
            }
        }

        /**
         * This is a getter, so each read builds a new Category with id "999" and looks up the
         * current localized name through the SDK.
         */
        val couponCategory: Category get() = Category(
            "999",
            DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.product_category_coupon),
            "", "", null, false, ""
        )

        fun getCurrentDate(): String {
            val calendar = Calendar.getInstance()
            val tz = TimeZone.getTimeZone("UTC")
            calendar.timeZone = tz

            // The instant does not depend on the calendar's zone; the UTC formatter is what makes
            // the text UTC, and no zone suffix is written.
            val date = calendar.time
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            df.timeZone = TimeZone.getTimeZone("UTC")

            return df.format(date)
        }

        fun getCurrentTime(): String {
            // Uses the device zone and 24-hour "HH:mm", the form that
            // checkIfCurrentTimefallInStartOREndTime parses.
            val date = Calendar.getInstance().time
            val df = SimpleDateFormat("HH:mm")
            return df.format(date)
        }

        fun getDrawable(resId: Int): Drawable {
            return DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getDrawable(resId)
        }

        /**
         * Works like couponCategory but with a null id, and is also rebuilt on every read.
         */
        val promotedItemsCategory: Category get() = Category(
            null,
            DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.product_category_promotion),
            "", "", null, false, ""
        )

        fun getString(resId: Int): String {
            return DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(resId)
        }

        /**
         * Does the same lookup as getString; an unknown id throws Resources.NotFoundException.
         */
        fun getStringById(id: Int): String {
            return DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(id)
        }

        fun getStringFromDouble(value: Double): String {
            // Whole values drop the ".0", so 3.0 gives "3" while 2.5 stays "2.5". roundToInt
            // throws for NaN and clamps values beyond the Int range, so 1e10 fails the check and
            // gives "1.0E10".
            return if (value == value.roundToInt().toDouble()) {
                value.roundToInt().toString()
            } else {
                value.toString()
            }
        }

        /**
         * Treats both "" and "0" as absent and returns "" for them; any other text, including
         * "0.0", passes through unchanged.
         */
        fun getValueOrNone(value: String) = if (value.isEmpty() || value == "0") "" else value

        fun hideKeyboard(context: Context?, view: View) {
            // A null context makes the cast throw, so callers need a non-null context. Flag 0 asks
            // for no special hide behaviour.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun isBefore(expireDate: String): Boolean {
            return try {
                val utc = DateTimeZone.UTC
                // Parses expireDate as ISO 8601 in UTC and is true while now is strictly earlier.
                // Any parse failure gives false.
                DateTime(utc).isBefore(DateTime(expireDate, utc))
            } catch (e: Exception) {
                false
            }
        }

        fun isBetween(startTime: String, endTime: String): Boolean {
            return try {
                val current = DateTime()
                val start = DateTime(startTime)
                val end = DateTime(endTime)
                // Joda intervals include start and exclude end. An end earlier than start makes
                // the Interval constructor throw, which becomes false just like a parse failure.
                // Strings without an offset are read in the device zone.
                Interval(start, end).contains(current)
            } catch (e: Exception) {
                false
            }
        }

        fun isToday(stringDate: String): Boolean {
            val df = SimpleDateFormat(DateFormat.SERVER_DATE_TIME_NO_Z.raw, Locale.getDefault())
            df.timeZone = TimeZone.getTimeZone("UTC")

            return try {
                // The text is read as UTC, but DateUtils.isToday checks the day in the device
                // zone, so a late UTC time can fall on the next local day.
                DateUtils.isToday(df.parse(stringDate).time)
            } catch(e: ParseException) {
               false
            }
        }

        fun parseDate(stringDate: String, currentDateFormat: String): Date? {
            val df = SimpleDateFormat(currentDateFormat, Locale.getDefault())
            df.timeZone = TimeZone.getTimeZone("UTC")


            return try {
                // Reads stringDate as UTC and returns null instead of throwing when it does not
                // match the pattern.
                val date = df.parse(stringDate)
                date
            } catch (e:ParseException) {
                null
            }

        }

        fun showSimpleDialog(message: String, context: Context, title: String = "") {
            val alertBuilder = AlertDialog.Builder(context)
            alertBuilder.setTitle(title)
            alertBuilder.setMessage(message)

            // Only title and message are set, so the dialog has no buttons; show() builds and
            // displays it in one call.
            alertBuilder.show()

        }
    }
}
