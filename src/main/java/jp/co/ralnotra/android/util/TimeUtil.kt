/*
 * Sorts the device clock into time-of-day and day-of-week categories for menus, banners, the
 * splash screen and coupons, and builds the minimum-order text for a delivery store. Most
 * categorizers read currentTime fresh, encode it as hour*100+minute and pick an enum through an
 * ordered when, so the first matching range wins. getMDSStoreMinCostStr instead works in minutes
 * since midnight via currentTimeInMins, looking up per-day maps keyed by yyyy-MM-dd. Holiday
 * checks load ProductHolidays rows from DatabaseManager on each call and compare them either with
 * today or with a given epoch millisecond through isSameDay.
 */
package jp.co.ralnotra.android.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.mds.MdsUtils
import jp.co.ralnotra.android.model.ProductHolidays
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.view.mop.commons.DateFormat
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdApi

import org.joda.time.DateTime

object TimeUtil {

    /**
     * 現在時刻を取得する
     * @return DateTime
     */
    val currentTime: DateTime
        get() = DateTime(Date())

    /**
     * MDS用。店舗のMinCost価格表示を検索
     * @param apiStore Store
     */
    fun getMDSStoreMinCostStr(apiStore: McdApi.Store?, resvTime: DateTime? = null): String {
        // The default day key is today's date in Joda's default zone, matching the yyyy-MM-dd keys
        // of both per-day maps below.
        var day =  org.joda.time.DateTime(Date().time).toString("yyyy-MM-dd")
        // A reservation time replaces both the day key and, further down, the time checked against
        // the breakfast windows.
        resvTime?.let {
            day = it.toString("yyyy-MM-dd")
        }
        var isBreakfastTime = false
        apiStore?.mcDeliveryDaypartAbilitiesMap?.let {
            it[day]?.let {
                // For example, 07:30 becomes 450 minutes, which counts as breakfast if any window
                // has start ≤ 450 ≤ end, with both ends inclusive.
                val time = resvTime?: currentTime
                val current = currentTimeInMins(time)
                // There is no break, so any single matching window sets the flag and later windows
                // cannot clear it.
                for (t in it.breakfastCheckoutableList) {
                    if (t.start <= current && current <= t.end) {
                        isBreakfastTime = true
                    }
                }
            }
        }
        // 1500 stays for both meals when the store, its config or the day's entry is absent.
        var breakfastMinTotalPrice = 1500
        var regularMinTotalPrice = 1500
        apiStore?.store?.let {
            it.mcDeliveryOrderConfig?.commonOrderConfig?.dayLimitationsMap?.let {
                it[day]?.let { limit ->
                    breakfastMinTotalPrice = limit.breakfastMinTotalPrice
                    regularMinTotalPrice = limit.regularMinTotalPrice
                }
            }
        }

        // Only the chosen meal's amount is formatted into its matching string resource.
        return if (isBreakfastTime) {
            MyApplication.getContext().getString(R.string.mds_tips_4_breakfast, CommonUtils.getFormattedAmount(breakfastMinTotalPrice))
        } else {
            MyApplication.getContext().getString(R.string.mds_tips_4_regular, CommonUtils.getFormattedAmount(regularMinTotalPrice))
        }
    }

    /**
     * タイマーバッグを更新するため時間を取得する
     * @return MenuTypeTime
     */
    fun getMenuTypeTime(): MenuTypeTime {
        val dt = currentTime
        // This is an HHMM integer, so 13:45 becomes 1345; because minutes never exceed 59, the
        // bound 1360 admits up to 13:59 and 1660 up to 16:59. The local name shadows the property
        // for the rest of the block.
        val currentTime = dt.hourOfDay * 100 + dt.minuteOfHour
        when {
            // Branches are tested from top to bottom; 14:00 through 16:59 is REGULAR, and
            // everything from 17:00 to 04:59 falls to DINNER.
            500 <= currentTime && currentTime < 1030   -> return MenuTypeTime.BREAKFAST
            1030 <= currentTime && currentTime < 1360  -> return MenuTypeTime.LUNCH
            1400 <= currentTime && currentTime < 1660  -> return MenuTypeTime.REGULAR
            else                                       -> return MenuTypeTime.DINNER
        }
    }

    /**
     * recommendを更新するため時間を取得する
     * @return MenuTypeTime
     */
    val couponTimeType: MenuTypeTime
        get() {
            val dt = currentTime
            val currentTime = dt.hourOfDay * 100 + dt.minuteOfHour
            return when {
                 500 <= currentTime && currentTime < 1030 -> MenuTypeTime.BREAKFAST
                // Unlike getMenuTypeTime, lunch here runs through 16:59 and there is no REGULAR
                // result.
                1030 <= currentTime && currentTime < 1660 -> MenuTypeTime.LUNCH
                else                                      -> MenuTypeTime.DINNER
            }
        }

    /**
     * Splash画面のイメージを取得するため時間を取得する
     * 午前：有効期限が短いクーポンのロゴ + 朝ごはん
     * 朝ごはんの時間(500~1029)
     * 午後：有効期限が短いクーポンのロゴ + 昼ごはん
     * 昼の時間(1030~1359)
     * タイヤ：有効期限が短いクーポンのロゴ + おやつ
     * おやつの時間(1400~1729)
     * 夜：
     * それ以外の時間
     * @return SplashTimeType
    */
    val splashTimeType: SplashTimeType
        get() {
            val dt = currentTime
            val currentTime = dt.hourOfDay * 100 + dt.minuteOfHour
            return when {
                 500 <= currentTime && currentTime < 1030 -> SplashTimeType.BREAKFAST
                1030 <= currentTime && currentTime < 1360 -> SplashTimeType.LUNCH
                // Snack ends at 17:29 (1729 < 1730); anything later, or before 05:00, is DINNER.
                1400 <= currentTime && currentTime < 1730 -> SplashTimeType.SNACK
                else                                      -> SplashTimeType.DINNER
            }
        }

    /**
     * 現在時刻の分数を計算
     * @param date
     * 現在時刻の分数
     */
    fun currentTimeInMins(date: DateTime): Int {
        // Gives minutes since midnight in the range 0 to 1439, so 13:45 gives 825.
        val hour = (date.hourOfDay().get() * 60)
        return hour + date.minuteOfHour().get()
    }

    /**
     * 現在時刻の分数を計算
     * @return
     * 現在時刻の分数
     */
    fun currentTimeInMins(): Int {
        return currentTimeInMins(currentTime)
    }
    /**
     * time is given in minutes since midnight; an end time of 0:00 is shown as 24:00
     */
    fun formatTime(time: Int, isEnd: Boolean = false): String {
        // For example, 75 gives "1:15", since the hour is not padded; 1440 gives "24:00" even
        // without isEnd.
        val hour = time / 60
        val minute = time % 60
        val hour2Digit = if (hour == 0 && minute == 0 && isEnd) {
            24
        } else {
            hour
        }
        // String.format uses the default locale here.
        return String.format("%d:%02d", hour2Digit, minute)
    }

    /**
     * DateTime型の現在の日にちを確認
     * @return Boolean
     */
    val isWeekday: Boolean
        get() {
            val date = currentTime

            // Joda's ISO day numbers are 6 for Saturday and 7 for Sunday.
            if (date.dayOfWeek != 6 && date.dayOfWeek != 7) {
                return true
            }
            return false
        }

    /**
     * 現在日時が土日であるかを判断する
     * @return Boolean
     */
    fun isWeeken(): Boolean {
        val date = currentTime

        return date.dayOfWeek == 6 || date.dayOfWeek == 7
    }

    /**
     * MDS。ホーム画面更新時間
     *
     * @return MenuTypeTime
     */
    fun getMdsStoreMenuBannerTime(mdsConfig: MdsConfig?): MenuTypeTime {
        // The time is categorized after MdsUtils.getRightTime is applied to now with the given
        // config, not taken from the raw clock.
        val dt = MdsUtils.getRightTime(mdsConfig, currentTime)
        val currentTime = dt.hourOfDay * 100 + dt.minuteOfHour
        return when {
             // Breakfast ends at 10:19 here rather than 10:29.
             500 <= currentTime && currentTime < 1020 -> MenuTypeTime.BREAKFAST
            1020 <= currentTime && currentTime < 1660 -> MenuTypeTime.REGULAR
            else                                      -> MenuTypeTime.DINNER
        }
    }

    /**
     * MOP ホーム画面バナー表示に使う時間
     *
     *  平日（祝日を除く）の1030~1359はランチ、
     *  それ以外の1030~1659はレギュラータイムとする。
    */
    val mopHomeBannerTime: MenuTypeTime
        get() {
            val dt = currentTime
            val currentTime = dt.hourOfDay * 100 + dt.minuteOfHour
            return when {
                 500 <= currentTime && currentTime < 1030 -> MenuTypeTime.BREAKFAST
                // This branch must come before REGULAR: weekdays that are not holidays get LUNCH
                // for 10:30 to 13:59, while other days fall through to REGULAR until 16:59.
                // Because && short-circuits, the holiday database query runs only when the earlier
                // conditions hold.
                1030 <= currentTime && currentTime < 1360 && !isWeeken() && !isHolidays() -> MenuTypeTime.LUNCH
                1030 <= currentTime && currentTime < 1660 -> MenuTypeTime.REGULAR
                // 17:00 to 23:59 is DINNER, so only 00:00 to 04:59 reaches NIGHT.
                1700 <= currentTime && currentTime < 2360 -> MenuTypeTime.DINNER
                else -> MenuTypeTime.NIGHT
            }
        }

    /**
     * MDS ホーム画面 バナー表示に使う時間
     *
    */
    val mdsHomeBannerTime: MenuTypeTime
        get() {
            val dt = currentTime
            val currentTime = dt.hourOfDay * 100 + dt.minuteOfHour
            return when {
                 // Breakfast starts at 07:00 here, so 00:00 to 06:59 and 23:00 onward are NIGHT.
                 700 <= currentTime && currentTime < 1020 -> MenuTypeTime.BREAKFAST
                1020 <= currentTime && currentTime < 1660 -> MenuTypeTime.REGULAR
                1700 <= currentTime && currentTime < 2260 -> MenuTypeTime.DINNER
                else                                      -> MenuTypeTime.NIGHT
            }
        }

    /**
     * 朝ごはんの時間であるかを判断する
     * @return boolean
     */
    val isBreakfastTime: Boolean
        get () {
            return getMenuTypeTime() == MenuTypeTime.BREAKFAST
        }

    fun getCurrentDayStage(): TrackUtil.DayStage {
        // The mapping follows getMenuTypeTime's clock ranges; LUNCH and REGULAR both yield no
        // stage.
        return when(getMenuTypeTime()) {
            MenuTypeTime.BREAKFAST -> TrackUtil.DayStage.DAY_STAGE_MORNING
            MenuTypeTime.LUNCH, MenuTypeTime.REGULAR -> TrackUtil.DayStage.DAY_STAGE_NONE
            MenuTypeTime.DINNER -> TrackUtil.DayStage.DAY_STAGE_EVENING
            else -> TrackUtil.DayStage.DAY_STAGE_NIGHT
        }
    }

    /**
     * 土曜日を調べる
     * @param targetDate 土曜日を調べる時間
     * @return boolean
     */
    fun isSaturday(targetDate: DateTime? = null) : Boolean {
        // A null target means the current time.
        return (targetDate ?: currentTime).dayOfWeek == org.joda.time.DateTimeConstants.SATURDAY
    }

    /**
     * 日曜日を調べる
     * @param targetDate 日曜日を調べる時間
     * @return boolean
     */
    fun isSunday(targetDate: DateTime? = null) : Boolean {
        return (targetDate ?: currentTime).dayOfWeek == org.joda.time.DateTimeConstants.SUNDAY
    }

    /**
     * 現在日時が祝日であるかを判断する。
     * @return 祝日ならtrue
     */
    fun isHolidays(targetDateMill: Long = -1): Boolean {
        // A null result from the database load is treated as no holidays.
        val list: List<ProductHolidays> = DatabaseManager.load(ProductHolidays::class.java) as List<ProductHolidays>? ?: return false
        var ret = false
        for (holidays in list) {
            val date = holidays.date
            if (date != null) {
                // Empty date strings are skipped, and null ones are ignored as well.
                if(date.isEmpty()) continue

                // -1 selects comparison with today through MopUtil.isToday; any other value is an
                // epoch millisecond compared by isSameDay.
                if(targetDateMill == -1L) {
                    if (MopUtil.isToday(date)) ret = true
                } else {
                    if (TimeUtil.isSameDay(date, targetDateMill)) ret = true
                }
            }
        }
        // The whole list is scanned even after a match is found.
        return ret
    }

    private fun isSameDay(strDate: String, targetDate: Long): Boolean {
        // Holiday strings are parsed as UTC instants, then both instants become dates in Joda's
        // default zone. In a zone ahead of UTC, a timestamp late in the UTC day therefore falls on
        // the next local date.
        val sdf = SimpleDateFormat(DateFormat.SERVER_DATE_TIME_NO_Z.raw, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            val date = sdf.parse(strDate)

            org.joda.time.DateTime(date.time).toLocalDate() ==
                org.joda.time.DateTime(targetDate).toLocalDate()

        } catch (ignored: ParseException) {
            // Unparseable strings count as not the same day.
            false
        }
    }
}
