/*
 * A Kotlin object of stateless helpers for a mobile-ordering screen set: parsing price text,
 * looking up resources through the SDK shared instance, reading device and locale facts, parsing
 * and formatting dates, and turning store menu hours into display text and open-now checks. The
 * menu-hours helpers build on one another: isValidMenuHours gates the input, extractHours and
 * extractMinutes split "HH:mm", and getCalender supplies Japan-zone calendars on which only hour
 * and minute are set before comparing millis. getStoreTimingToDisplay merges breakfast and day
 * menu hours through getMinTime, getMaxTime, isSafeToMinus10MinFromEndTime and endTimeFormat into
 * one "start〜end" string. The only persistent state written is the "purchase_count" preference,
 * which getPurchaseType reads and rewrites on every call. Keyword helpers convert between
 * half-width and full-width text with ICU transliterators.
 */
package jp.co.ralnotra.android.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.LocaleList
import android.telephony.TelephonyManager
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

import co.braviria.sdk.util.Utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ibm.icu.text.Transliterator
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.stores.models.Category
import com.dorreria.orderandpay.sdk.stores.models.MenuHours
import com.dorreria.orderandpay.sdk.stores.models.OpeningHours
import com.dorreria.orderandpay.sdk.stores.models.Store

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.view.mop.commons.DateFormat
import jp.co.ralnotra.android.view.mop.net.APIConstants

import kotlin.math.roundToInt

/**
 * Util class define general functions
 */
object MopUtil {
    val TAG = this::class.java.name


    /**
     * isValid is false whenever value is 0 because no number could be read; a real price of 0 read
     * from text still comes back valid.
     */
    data class PriceExtractionResult(val value: Int, val isValid: Boolean)

    /**
     * Strips yen signs, yen/discount suffixes and commas from the text and reads the first number.
     */
    fun extractPriceValue(priceText: String?): PriceExtractionResult {

        /**
         * Null and "" are rejected before any parsing.
         */
        if (priceText.isNullOrEmpty()) {
            return PriceExtractionResult(0, false)
        }

        return try {
            // Example: "￥1,200円引き" loses the yen sign, the suffix and the comma and becomes
            // "1200", so the result is (1200, true).
            val cleanedText = priceText
                .replace("￥", "")
                .replace("円引き", "")
                .replace("円", "")
                .replace("引き", "")
                .replace(",", "")
                .trim()
            val regex = Regex("\\d+")
            // Only the first run of digits counts, so "1.5" yields 1 and "500 or 300" yields 500.
            val matchResult = regex.find(cleanedText)
            // A digit run too large for Int, such as "99999999999", makes toInt throw, and the
            // catch below turns that into (0, false).
            matchResult?.value?.toInt()?.let {
                return PriceExtractionResult(it, true)
            }
            return PriceExtractionResult(0, false)
        } catch (e: Exception) {
            PriceExtractionResult(0, false)
        }
    }

    /**
     * Classifies the user by the stored purchase count and increments that count.
     */
    fun getPurchaseType(): String {
        // "TBD" is returned only when there is no context or no preferences object, and in that
        // case nothing is written.
        var purchaseType = "TBD"
        val context = DorreriaOrderPay.sharedInstance().app.applicationContext
        if (context != null) {
            val prefs = context.getSharedPreferences("LOGIN", Context.MODE_PRIVATE)
            if (prefs != null) {
                // Trace: a stored 0 gives "single" and writes 1; a stored 3 gives "multi_2_to_10"
                // and writes 4; a stored 10 gives "multi_10plus" and writes 11. A negative count
                // matches no branch, so the type stays "TBD".
                val count = prefs.getInt("purchase_count", 0)
                // a negative stored count restarts from zero
                var storedCount = 0
                if (count == 0) {
                    purchaseType = "single"
                } else if (count in 1..9) {
                    purchaseType = "multi_2_to_10"
                    storedCount = count
                } else if (count > 9) {
                    purchaseType = "multi_10plus"
                    storedCount = count
                }
                // The count goes up on every call, so each call moves the user one step towards
                // the next bucket, whatever the caller does with the result.
                prefs.edit().putInt("purchase_count", storedCount + 1).apply()
            }
        }
        return purchaseType
    }

    /**
     * This and the three lookups below read from the Resources that the SDK shared instance
     * exposes, not from MyApplication's context; getString and getStringById do the same thing.
     */
    fun getColor(resId: Int): Int {
        return DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getColor(resId)
    }

    fun getString(resId: Int): String {
        return DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(resId)
    }

    fun getStringById(id: Int): String {
        return DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(id)
    }

    fun getDrawable(resId: Int): Drawable {
        return DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getDrawable(resId)
    }

    fun hideKeyboard(context: Context?, view: View) {
        // A null context makes the cast to the non-null InputMethodManager type throw, so callers
        // must pass a real context.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0) //hide keyboard
    }

    /**
     * ----------------------------------------------------------------------------
     * MOP
     */

    fun getAppVersionCode(): Int {
        // Stays 0 when the package manager cannot find this app's own package.
        var versionCode = 0
        try {
            val pInfo = MyApplication.getContext().getPackageManager().getPackageInfo(MyApplication.getContext().getPackageName(), 0)
            versionCode = pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return versionCode
    }


    /**
     * @return last 36 characters of the encrypted device id, or an empty string
     */
    fun getMcdId(): String {
        // Example: a 40-character encrypted id keeps its last 36 characters. An id of 36 or fewer
        // is returned whole, and a null id or any exception gives "", with the exception reported
        // to Crashlytics first.
        try {
            val encryptedDeviceId = Utils.getEncryptedDeviceId()
            if (encryptedDeviceId != null) {
                if (encryptedDeviceId.length > 36) {
                    return encryptedDeviceId.substring(encryptedDeviceId.length - 36, encryptedDeviceId.length)
                }
                return encryptedDeviceId
            }
        } catch (ex: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("getMcdId failed message = " + ex.message))
        }
        return ""
    }

    fun getStringFromDouble(value: Double): String {
        // 3.0 gives "3" and 2.5 gives "2.5". NaN makes roundToInt throw, and values beyond Int
        // range clamp, so 1e10 fails the equality and prints as "1.0E10".
        return if (value == value.roundToInt().toDouble()) {
            value.roundToInt().toString()
        } else {
            value.toString()
        }
    }

    fun getDateTimeFormat(pattern: DateFormat): SimpleDateFormat {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // callers.
        return SimpleDateFormat(pattern.raw, APIConstants.APP_LOCALE)
    }

    private fun getCurrentDateAndTime(whichPattern: DateFormat): String {
        // Only the calendar's instant is used, so the formatter's UTC zone alone decides the
        // printed fields.
        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone("UTC")
        val sdf = SimpleDateFormat(whichPattern.raw, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(cal.time)
    }

    fun getPromotedItemsCategory(): Category {
        // The promotion category has a null first argument; the coupon category below differs only
        // by "1" there and by its title string.
        return Category(null, getString(R.string.product_category_promotion), "", "", null, false, "")
    }

    fun getCouponCategory(): Category {
        return Category("1", getString(R.string.product_category_coupon), "", "", null, false, "")
    }

    fun getImageResource(name: String): Int {
        // getIdentifier returns 0 when no drawable of that name exists in the app package.
        return MyApplication.getContext()
            .resources.getIdentifier(name, "drawable", MyApplication.getContext().packageName)
    }


    /**
     * @param store
     * @return opening hours of the store whose date is today, or null
     */
    fun getTodaysOpeningHoursOfStore(store: Store?): OpeningHours? {
        var todaysMenuHours: OpeningHours? = null

        // The date is matched by isToday, so a store with no opening hours, a null store or no
        // entry dated today all give null.
        todaysMenuHours = store?.openingHours?.firstOrNull {
            isToday(it.date)
        }
        return todaysMenuHours
    }

    /**
     * Parses stringDate as UTC with currentDateFormat and formats it with requiredDateFormat.
     * @return the formatted date, or an empty string if it can't be parsed
     */
    fun formatDate(stringDate: String, currentDateFormat: String, requiredDateFormat: String, outputDateLocale: Locale): String {
        // The input is read as UTC, while the output formatter uses the device's default zone, so
        // the printed time is shifted into local time; a UTC midnight prints as 09:00 on a device
        // set to Japan time.
        val sdf = SimpleDateFormat(currentDateFormat, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        try {
            // Only ParseException is caught; a malformed pattern throws IllegalArgumentException
            // from the SimpleDateFormat constructor instead.
            val date2 = sdf.parse(stringDate)
            val d = SimpleDateFormat(requiredDateFormat, outputDateLocale).format(date2)

            return d.toString()

        } catch (pe: ParseException) {
            return ""
        }
    }

    /**
     * Same UTC parsing as formatDate, but it returns the Date itself and null on ParseException.
     */
    fun parseDate(stringDate: String, currentDateFormat: String): Date? {
        val sdf = SimpleDateFormat(currentDateFormat, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        try {
            return sdf.parse(stringDate)
        } catch (pe: ParseException) {
            return null
        }
    }


    /**
     * @param openingHours
     * @return today's opening time range as `start〜end`, combining breakfast and day menu hours,
     * or the store closed text
     */
    fun getStoreTimingToDisplay(openingHours: OpeningHours?): String {
        var isDayMenuOpen = false
        var isBreakfastMenuOpen = false
        // false when the breakfast end time could not be moved 10 minutes earlier
        var isBreakfastEndTimeSafe = true

        //startTime
        var hours = ""
        //endTime
        var dayMenuHoursLocal = ""
        // With null openingHours both strings stay blank, none of the closed checks match, and the
        // result is just "〜".
        openingHours?.let { apiData ->
            apiData.breakfastMenuHours?.let { breakFastHours ->
                isBreakfastMenuOpen = isMenuAvailable(breakFastHours)
                val startTime = breakFastHours.startTime
                if (!startTime.isNullOrBlank()) {
                    val endTime = breakFastHours.endTime
                    if (!endTime.isNullOrBlank()) {
                        // Example: breakfast 05:00-10:30 is safe, so the end shown is "10:20";
                        // 10:00-10:05 is not, so the end shown equals the start "10:00".
                        if (!isSafeToMinus10MinFromEndTime(startTime, endTime)) {
                            dayMenuHoursLocal = timeFormat(startTime)
                            isBreakfastEndTimeSafe = false
                        } else {
                            dayMenuHoursLocal = endTimeFormat(endTime)
                        }
                    }
                    // The breakfast start is kept even when its end time is blank, leaving only
                    // the day menu to fill the end.
                    hours = startTime
                }
            }
            apiData.dayMenuHours?.let { dayMenuHours ->
                val startTime = dayMenuHours.startTime
                if (!startTime.isNullOrBlank()) {
                    val endTime = dayMenuHours.endTime
                    if (endTime != null) {
                        // In overflow mode an all-zero day menu ends the method with the closed
                        // text, whatever breakfast hours were found.
                        if (OverflowConfig.usingOverflow()
                            && startTime == "00:00"
                            && endTime == "00:00"
                        ) {
                            return getString(R.string.store_closed)
                        }

                        if (endTime.isNotBlank()) {
                            isDayMenuOpen = isMenuAvailable(dayMenuHours)
                            val isTimeSafe = isSafeToMinus10MinFromEndTime(
                                startTime = startTime,
                                endTime = endTime
                            )

                            //startTime
                            if (hours.isNotBlank()) {
                                if (isDayMenuOpen) {
                                    hours = if (isBreakfastMenuOpen) {
                                        getMinTime(hours, startTime)
                                    } else startTime
                                }
                            } else {
                                hours = startTime
                            }

                            //ending time, 10 minutes before the provided endTime when possible
                            val dayEndTime = if (isTimeSafe) {
                                endTimeFormat(endTime)
                            } else {
                                timeFormat(startTime)
                            }
                            // With both menus open the later end wins through getMaxTime; the
                            // safety flags let it read an end of "00:00" as midnight only when
                            // that value came from endTimeFormat rather than from a start time.
                            if (dayMenuHoursLocal.isNotBlank()) {
                                if (isDayMenuOpen) {
                                    dayMenuHoursLocal = if (isBreakfastMenuOpen) {
                                        getMaxTime(dayMenuHoursLocal, dayEndTime, isBreakfastEndTimeSafe, isTimeSafe)
                                    } else dayEndTime
                                }
                            } else {
                                dayMenuHoursLocal = dayEndTime
                            }
                        }
                    }
                }

            }
        }

        // timeFormat normalizes the start to HH:mm ("5:00" becomes "05:00"); an unparseable start
        // makes it throw ParseException out of this method.
        if (hours.isNotBlank()) {
            hours = timeFormat(hours)
        }
        // The store is shown as closed when the start is midnight and either the end is also
        // midnight or neither menu counts as open.
        if (hours == "00:00" && (dayMenuHoursLocal == "00:00" || (!isBreakfastMenuOpen && !isDayMenuOpen))) {
            return getString(R.string.store_closed)
        }
        // Full trace: breakfast 05:00-10:30 and day 10:30-00:00 give start min("05:00", "10:30") =
        // "05:00" and end max("10:20", "23:50") = "23:50"; the leading zero is then dropped,
        // giving "5:00〜23:50".
        if (hours.startsWith("0")) {
            hours = hours.substring(1)
        }
        return "${hours}〜${dayMenuHoursLocal}"

    }

    @Throws(ParseException::class)
    fun checkIfCurrentTimefallInStartOREndTime(startTime: String, endTime: String): Boolean {
        // All three strings are parsed in the device's default zone, and a ParseException from any
        // of them propagates to the caller.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val currentTime = getCurrentTime()
        val currentTimeAsDate = sdf.parse(currentTime)
        val startTimeAsDate = sdf.parse(startTime)
        val endTimeAsDate = sdf.parse(endTime)

        // All three times parse onto the same epoch day, so only the clock is compared. The result
        // is true when now is before startTime or at or after endTime, that is, outside the window.
        return currentTimeAsDate.before(startTimeAsDate) || !currentTimeAsDate.before(endTimeAsDate)
    }

    @Throws(ParseException::class)
    fun checkIfCurrentTimeliesInMaintMode(startTime: String, endTime: String): Boolean {
        // Start and end must be UTC strings in the maintenance pattern. Now is formatted and
        // parsed back with the same pattern, so it is compared only at that pattern's precision.
        var whichPattern = DateFormat.MAINTENANCE_MODE_SERVER_DATE_TIME
        val sdf = SimpleDateFormat(whichPattern.raw, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        val currentTime = getCurrentDateAndTime(whichPattern)
        val currentTimeAsDate = sdf.parse(currentTime)
        val startTimeAsDate = sdf.parse(startTime)
        val endTimeAsDate = sdf.parse(endTime)

        // Both bounds are exclusive, so a current time exactly equal to the start or the end is
        // outside maintenance mode.
        return currentTimeAsDate.after(startTimeAsDate) && currentTimeAsDate.before(endTimeAsDate)
    }

    /**
     * This uses the device's default zone, unlike getCalender, which is fixed to Japan time.
     */
    fun getCurrentTime(): String {
        val c = Calendar.getInstance()
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(c.time)
    }

    /**
     * @param minutes
     * @return Hours:Minutes format. Output example:
     *
     * `"45"` will be converted to `"00:45"`
     *
     * `"680"` will be converted to `"11:20"`
     */
    fun convertMinutesToHoursAndMinutes(minutes: Int): String {
        // There is no wrap at 24 hours or check for sign: 1500 gives "25:00", and -30 gives
        // "00:-30".
        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        return String.format("%02d:%02d", hours, remainingMinutes)
    }

    /**
     * The original strings are returned, not the adjusted hours. Example: "00:00" against "23:50"
     * with the first flag true compares 24:00 with 23:50 and returns "00:00".
     */
    private fun getMaxTime(first: String, second: String, isFirstFormatedStartTime: Boolean = true, isSecondpFormatedStartTime: Boolean = true): String {
        val cal = getCalender()
        var hoursfirst = (extractHours(first))
        val minutesfirst = (extractMinutes(first))
        var hourssecond = (extractHours(second))
        val minutessecond = (extractMinutes(second))

        // 00:00 is treated as 24:00 when the other time is later than midnight
        if (isFirstFormatedStartTime) {
            if ((hourssecond > 0 || minutessecond > 0) && (hoursfirst == 0 && minutesfirst == 0)) {
                // The lenient Calendar rolls hour 24 over to 00:00 of the next day, which puts it
                // after any time on the current day.
                hoursfirst = 23 + 1
            }
        }

        if (isSecondpFormatedStartTime) {
            if ((hoursfirst > 0 || minutesfirst > 0) && (hourssecond == 0 && minutessecond == 0)) {
                hourssecond = 23 + 1
            }
        }
        cal.set(Calendar.HOUR_OF_DAY, hoursfirst)
        cal.set(Calendar.MINUTE, minutesfirst)
        val firstCal = cal.timeInMillis

        val secondCalendar = getCalender()
        secondCalendar.set(Calendar.HOUR_OF_DAY, hourssecond)
        secondCalendar.set(Calendar.MINUTE, minutessecond)
        val secondCal = secondCalendar.timeInMillis

        return if (firstCal > secondCal) {
            first
        } else {
            second
        }
    }

    /**
     * There is no midnight handling here, so "00:00" is always the earliest possible value; ties
     * return second unless the first calendar's millis come out smaller.
     */
    private fun getMinTime(first: String, second: String): String {
        val cal = getCalender()

        val firstCal: Long
        val secondCal: Long

        val hoursfirst = (extractHours(first))
        val minutesfirst = (extractMinutes(first))

        val hourssecond = (extractHours(second))
        val minutessecond = (extractMinutes(second))

        cal.set(Calendar.HOUR_OF_DAY, hoursfirst)
        cal.set(Calendar.MINUTE, minutesfirst)
        firstCal = cal.timeInMillis

        val secondCalendar = getCalender()
        secondCalendar.set(Calendar.HOUR_OF_DAY, hourssecond)
        secondCalendar.set(Calendar.MINUTE, minutessecond)
        secondCal = secondCalendar.timeInMillis

        return if (firstCal < secondCal) {
            first
        } else {
            second
        }
    }

    fun checkIsDayPartExist(newCoupon: Coupon, coupons: List<Coupon>): Boolean {
        // Only the first tag of each coupon is compared, and indexing [0] throws if either coupon
        // has no tags.
        return coupons.firstOrNull { it.daypart == newCoupon.daypart && it.tags[0]?.value == newCoupon.tags[0]?.value } != null
    }

    @Throws(ParseException::class)
    fun isYoruMacAvailable(yoruMacMenuHours: MenuHours?): Boolean {
        if (isValidMenuHours(yoruMacMenuHours) && yoruMacMenuHours != null) {
            // This is true from the start time until the end time on the device clock, and false
            // for invalid hours.
            return !(checkIfCurrentTimefallInStartOREndTime(yoruMacMenuHours.startTime, yoruMacMenuHours.endTime))
        }
        return false
    }

    /**
     * @param menuHours
     * @return true if menuHours is valid and not `00:00 - 00:00`
     */
    fun isMenuAvailable(menuHours: MenuHours?): Boolean {
        // This checks only whether hours are configured; "00:00"-"00:00" gives false, while
        // "00:00"-"05:00" gives true regardless of the current time.
        val hasAtOneTimeMenuHours = isValidMenuHours(menuHours)
        if (hasAtOneTimeMenuHours) {
            menuHours?.let {
                val startHoursInt = extractHours(menuHours.startTime.orEmpty())
                val startMinutesInt = extractMinutes(menuHours.startTime.orEmpty())

                val endHoursInt = extractHours(menuHours.endTime.orEmpty())
                val endMinutesInt = extractMinutes(menuHours.endTime.orEmpty())
                return startHoursInt > 0 || startMinutesInt > 0 || endHoursInt > 0 || endMinutesInt > 0
            }
        }
        return false
    }

    /**
     * @param doMinus10Mins when true, start and end times are both moved 10 minutes earlier
     * @return false if menuHours is invalid, is `00:00 - 00:00`, or its start is not before its end;
     * otherwise whether the current time lies within the menu hours
     */
    fun isMenuOrServiceAvailableNow(menuHours: MenuHours?, doMinus10Mins: Boolean = true): Boolean {
        val hasAtOneTimeMenuHours = isValidMenuHours(menuHours)
        if (hasAtOneTimeMenuHours) {
            menuHours?.let {
                if (menuHours.startTime == "00:00" && menuHours.endTime == "00:00") {
                    return false
                }

                val cal = getCalender()
                val startHoursInt = extractHours(menuHours.startTime.orEmpty())
                val startMinutesInt = extractMinutes(menuHours.startTime.orEmpty())

                // With isEndTime true an end of "00:00" becomes hour 24, so a range such as
                // 10:00-00:00 ends at midnight rather than at the start of the day.
                var endHoursInt = extractHours(menuHours.endTime.orEmpty(), true)
                val endMinutesInt = extractMinutes(menuHours.endTime.orEmpty())


                if ((startHoursInt > 0 || startMinutesInt > 0) && (endHoursInt == 0 && endMinutesInt == 0)) {
                    endHoursInt = 23 + 1
                }

                cal.set(Calendar.HOUR_OF_DAY, startHoursInt)
                // The lenient Calendar carries negative minutes into the previous hour. Example:
                // 10:00-15:00 with the shift becomes a window from 09:50 to 14:50, and an end of
                // 00:00 becomes 23:50.
                cal.set(Calendar.MINUTE, if (doMinus10Mins) startMinutesInt - 10 else startMinutesInt)
                val timeSlotStart = cal.timeInMillis

                val endCal = getCalender()
                endCal.set(Calendar.HOUR_OF_DAY, endHoursInt)
                endCal.set(Calendar.MINUTE, if (doMinus10Mins) endMinutesInt - 10 else endMinutesInt)
                val timeSlotEnd = endCal.timeInMillis

                // All three calendars share today's Japan date and the current seconds and millis,
                // because only hour and minute are set.
                val timeNow = getCalender().timeInMillis
                // Ranges that cross midnight, such as 22:00-02:00, put the start after the end and
                // therefore always give false.
                if (
                    timeSlotStart < timeSlotEnd
                    && timeSlotStart <= timeNow
                    && timeNow < timeSlotEnd
                ) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * @return true if the start time is still before the end time moved 10 minutes earlier
     */
    fun isSafeToMinus10MinFromEndTime(startTime: String, endTime: String): Boolean {
        // Example: 10:00-10:30 gives 10:00 < 10:20, which is true; 10:00-10:05 gives 10:00 <
        // 09:55, which is false; an end of "00:00" counts as 24:00, which becomes 23:50.
        val cal = getCalender()
        val startHoursInt = extractHours(startTime)
        val startMinutesInt = extractMinutes(startTime)

        var endHoursInt = extractHours(endTime, true)
        var endMinutesInt = extractMinutes(endTime)


        if ((startHoursInt > 0 || startMinutesInt > 0) && (endHoursInt == 0 && endMinutesInt == 0)) {
            endHoursInt = 23 + 1
        }

        cal.set(Calendar.HOUR_OF_DAY, startHoursInt)
        cal.set(Calendar.MINUTE, startMinutesInt)
        // The start millis are taken before the same calendar is reused for the end, so the order
        // of these steps matters.
        val timeSlotStart = cal.timeInMillis

        cal.set(Calendar.HOUR_OF_DAY, endHoursInt)
        cal.set(Calendar.MINUTE, endMinutesInt - 10)
        return timeSlotStart < cal.timeInMillis

    }

    fun getCalender(): Calendar {
        // The calendar holds the current instant in Japan time; callers overwrite only the hour
        // and minute and keep the date, seconds and millis.
        return Calendar.getInstance(TimeZone.getTimeZone("Japan"), APIConstants.APP_LOCALE)
    }

    /**
     * @param time HH:mm
     * @param isEndTime when true, hour 0 is returned as 24
     * @return hour part of time, or 0 if it can't be parsed
     */
    fun extractHours(time: String, isEndTime: Boolean = false): Int {
        // "24:30" gives 24, "7" with no colon gives 7, and "abc" or "" give 0.
        val hours = time.split(":").firstOrNull()?.trim()?.toIntOrNull()
        return hours?.let {
            if (isEndTime && it == 0) {
                // 00:00 as an end time means 24:00
                24
            } else {
                it
            }
        } ?: 0
    }

    /**
     * @param time HH:mm
     * @see extractHours
     */
    fun extractMinutes(time: String): Int {
        // When parsing fails the calendar keeps the current instant, so the current minute is
        // returned instead of 0.
        val cal = getCalender()
        try {
            // The parsed instant comes from the format's default zone but is read back in Japan
            // time, so the minute is kept only when the two zones differ by whole hours.
            cal.setTimeInMillis(getDateTimeFormat(DateFormat.HOURS24_MINUTES).parse(time).time)
        } catch (ex: java.lang.Exception) {
            ex.message
        }
        return cal.get(Calendar.MINUTE)
    }

    /**
     * @return `start - end` for valid menu hours, an empty string for invalid ones, `-` for null
     * @see getStoreTimingToDisplay
     */
    fun getMenuTimingToDisplay(menuHours: MenuHours?): String {
        // Example: 05:00-10:30 gives "05:00 - 10:20"; if the start is not before the end minus 10
        // minutes, the start is shown as the end too.
        return if (menuHours != null) {
            if (isValidMenuHours(menuHours)) {
                "${startTimeFormat(menuHours.startTime)} - ${
                    if (isSafeToMinus10MinFromEndTime(startTime = menuHours.startTime.orEmpty(), endTime = menuHours.endTime.orEmpty())) {
                        endTimeFormat(menuHours.endTime)
                    } else {
                        timeFormat(menuHours.startTime)
                    }
                }"
            } else {
                ""
            }
        } else {
            "-"
        }
    }

    fun isValidMenuHours(menuHours: MenuHours?): Boolean {
        // The literal text "null", in any case and with surrounding spaces, is rejected as well as
        // null and blank strings.
        return !(menuHours == null || menuHours.startTime.isNullOrBlank() || menuHours.endTime.isNullOrBlank()
                || menuHours.startTime.trim().equals("null", ignoreCase = true)
                || menuHours.endTime.trim().equals("null", ignoreCase = true))
    }

    /**
     * @param time HH:mm
     * @return `H:mm` if the hour is 24 or more, otherwise the time formatted by `timeFormat`
     */
    fun startTimeFormat(time: String): String {
        val hours = extractHours(time)
        // Hours of 24 or more are formatted by hand because the lenient timeFormat would roll
        // "25:00" round to "01:00"; this way "25:00" stays "25:00".
        return if (hours >= 24) {
            String.format(APIConstants.APP_LOCALE, "%d:%02d", hours, extractMinutes(time))
        } else {
            timeFormat(time)
        }
    }

    /**
     * Subtracts 10 minutes from the end time, wrapping around midnight.
     * @param time HH:mm
     * @return HH:mm, or time unchanged if it can't be parsed
     * @see startTimeFormat
     */
    fun endTimeFormat(time: String): String {
        val parts: List<String> = time.split(":")

        val hours = parts.getOrNull(0)?.trim()?.toIntOrNull()
        val minutes = parts.getOrNull(1)?.trim()?.toIntOrNull()
        if (hours == null || minutes == null) {
            // Handle invalid input
            return time
        }
        // Trace: "10:30" gives 630 - 10 = 620, which is "10:20"; "00:05" gives -5, so 5 + 1430 =
        // 1435, which is "23:55"; "00:00" gives "23:50". There is no upper wrap, so "25:00" gives
        // "24:50".
        val totalMinutes = hours * 60 + minutes
        val limit = totalMinutes - 10
        val adjustedTime = if (limit < 0) totalMinutes + (23 * 60 + 50) else limit
        val adjustedHours = adjustedTime / 60
        val adjustedMinutes = adjustedTime % 60
        return String.format(APIConstants.APP_LOCALE, "%02d:%02d", adjustedHours, adjustedMinutes)
    }

    /**
     * @param time HH:mm
     */
    fun timeFormat(time: String): String {
        val timeFormat = getDateTimeFormat(DateFormat.HOURS24_MINUTES)
        // The parse is lenient and uncaught: "5:3" becomes "05:03", "24:00" rolls to "00:00", and
        // unparseable text throws ParseException to the caller.
        val newDate = timeFormat.parse(time)
        return timeFormat.format(newDate)
    }


    fun isToday(stringDate: String): Boolean {
        // The timestamp is read as UTC, but DateUtils.isToday tests it against the device's local
        // day, so times near UTC midnight can land on the local day before or after.
        val formatter = SimpleDateFormat(DateFormat.SERVER_DATE_TIME_NO_Z.raw, Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        try {
            return DateUtils.isToday(formatter.parse(stringDate).time)
        } catch (pe: ParseException) {
            return false
        }
    }

    fun isValidEmail(email: String): Boolean {
        return Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}").matches(email)
    }


    fun formatDistance(distance: Float): String {
        return if (distance >= 1000) {
            var newDistance = BigDecimal(distance.toDouble())
            // Dividing by 1000 always terminates, so divide without a scale cannot throw here. The
            // quotient is rounded up to one decimal, so 1234 becomes 1.3 before going to
            // Decimal.maxKeepDecimalDown.
            newDistance = newDistance.divide(BigDecimal(1000)).setScale(1, RoundingMode.UP)
            val result = Decimal.maxKeepDecimalDown(newDistance.toString(), 1)
            "${result}km"
        } else {
            "${distance.toInt()}m"
        }

    }

    fun checkIsSmallScreen(): Boolean {
        val dm = MyApplication.getContext().resources.displayMetrics
        val wdp = dm.widthPixels
        val hdp = dm.heightPixels
        val densityDpi = dm.densityDpi
        // Two exact 1080-pixel-wide layouts at 420 dpi count as not small; any other screen at
        // most 1080 by 1920 pixels counts as small.
        if (wdp == 1080 && hdp == 1920 && densityDpi == 420) return false
        return if (wdp == 1080 && hdp == 1794 && densityDpi == 420) false else wdp <= 1080 && hdp <= 1920
    }

    fun checkLanguageIsEnglish(): Boolean {
        val locale = LocaleList.getDefault().get(0)!!
        // Only the first locale in the user's list is checked, so English listed second still
        // gives false.
        return locale.language == "en"
    }

    fun getCouponRedeemedMobileOrderText(): String {
        return if (checkIsSmallScreen()) getString(R.string.coupons_mobile_order_short_small) else getString(R.string.coupons_mobile_order_short)
    }

    fun getCouponMobileOrderText(): String {
        return if (checkIsSmallScreen()) getString(R.string.coupons_mobile_order_small) else getString(R.string.coupons_mobile_order_short)
    }

    fun isSupportCall(): Boolean {
        val telephonyManager: TelephonyManager = MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // PHONE_TYPE_NONE means the device has no telephony radio, so calling is treated as
        // unsupported.
        return telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
    }


    /**
     * Converts density-independent pixels to pixels.
     */
    fun dpToPx(dp: Float): Int {
        val r: Resources = MyApplication.getContext().getResources()
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            r.displayMetrics
        )
        // toInt truncates: 1.5 dp at density 2.625 is 3.9375 px, which returns 3.
        return px.toInt()
    }

    fun getCheckoutReceptionCounterText(): String {
        // The 640 threshold is compared against raw pixel width, not dp.
        return if (MyApplication.getContext().resources.displayMetrics.widthPixels < 640) getString(R.string.checkout_reception_counter_smallscreen) else getString(R.string.checkout_reception_counter)
    }


    fun toFullWidth(input: String): String {
        var output: Transliterator? = null
        //Half to Full 全角化
        output = Transliterator.getInstance("Halfwidth-Fullwidth")
        return output.transliterate(input)
    }


    fun fullToHalf(input: String): String {
        var output: Transliterator? = null
        //Full to Half 半角化
        output = Transliterator.getInstance("Fullwidth-Halfwidth")
        return output.transliterate(input)
    }

    fun isNumeric(str: String?): Boolean {
        val pattern = Pattern.compile("[0-9]*")
        // The pattern accepts zero digits, so "" counts as numeric; a null str makes matcher
        // throw.
        return pattern.matcher(str).matches()
    }


    fun toFullAndUpperCase(input: String): String {
        return toFullWidth(input.uppercase(Locale.getDefault()))
    }

    fun formattedKeyword(keyword: String): String {
        val input: String = keyword.uppercase(Locale.getDefault())
        val halfConversionString = fullToHalf(input)

        // Example: "ｂ12" becomes "B12", which is not all digits, so it returns "Ｂ１２"; "１２３"
        // becomes "123" and stays half-width.
        return if (isNumeric(halfConversionString)) {
            halfConversionString
        } else {
            toFullWidth(halfConversionString)
        }
    }

    /**
    @param context: Activity context
     */
    fun showKeyboard(context: Context?, view: View) {
        // As in hideKeyboard, a null context makes the cast throw.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    fun getValueOrNone(value: String): String {
        // Only "" and the exact text "0" map to the none label; "0.0" or " 0" are returned as they
        // are.
        if (value.isEmpty() || value == "0") {
            return getStringById(R.string.common_none)
        }
        return value
    }


    fun toGoogleMap(latitude: Double = 0.0, longitude: Double = 0.0) {
        try {
            // The google.navigation scheme asks Google Maps to start navigation to the
            // coordinates; the defaults point at 0.0,0.0.
            val gmmIntentUri = Uri.parse("google.navigation:q=${latitude},${longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Pinning the Maps package means that a device without it throws
            // ActivityNotFoundException, which the catch below swallows without any user feedback.
            mapIntent.setPackage("com.google.android.apps.maps")
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an Activity.
            mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            MyApplication.getContext().startActivity(mapIntent)
        } catch (ex: java.lang.Exception) {
            ex.message
        }
    }
}
