/*
 * Extension helpers that decide whether a store is open for ordering or restaurant service, and
 * read its image URL, id, favourite state and feature flags. Business hours are stored as start
 * and end minutes from midnight, and end can go past 1440 to carry service into the next day. The
 * date-keyed maps are looked up with Tokyo "yyyy-MM-dd" strings. Both today's entry and
 * yesterday's overflow are checked. openStatus prefers these MOP hour maps and falls back to
 * StoreViewModel menu flags when no map exists. isOutOfMopService and isMopClosed build on
 * openStatus.
 */
package unnamed

import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.cache.UserPrefsCache
import jp.co.ralnotra.android.overflow.model.Hours
import jp.co.ralnotra.android.overflow.model.breakfastServiceHours
import jp.co.ralnotra.android.overflow.model.extendData
import jp.co.ralnotra.android.overflow.model.foeStatus
import jp.co.ralnotra.android.overflow.model.realId
import jp.co.ralnotra.android.overflow.model.restaurantServiceHours
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.TimeUtil
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Returns null, not false, when extendData or its map is missing, which tells openStatus to use
 * its fallback.
 */
fun Store.isInMopOpeningHours(): Boolean? {
    return extendData?.mopBusinessHoursMap?.let {
        isOpenNowInMopHours(it)
    }
}

fun McdDir.Store.isInMopOpeningHours(): Boolean {
    return isOpenNowInMopHours(
        openingHours.businessHoursMap.mapValues {
            Hours(it.value.start, it.value.end)
        }
    )
}

// 东京当前时间是否在MOP营业时间内（结束前10分钟视为已关闭），含前一天跨天营业的部分
private fun isOpenNowInMopHours(bizHoursMap: Map<String, Hours>): Boolean {
    val dtNow = DateTime.now(DateTimeZone.forID("Asia/Tokyo"))
    val minutesNow = dtNow.hourOfDay * 60 + dtNow.minuteOfHour
    val todayHours = bizHoursMap[dtNow.toString("yyyy-MM-dd")]
    if (todayHours != null) {
        val start = todayHours.start
        val endMinutes = todayHours.end
        if (minutesNow < (endMinutes - 10) && start <= minutesNow) {
            return true
        }
    }
    // Yesterday's entry matters only when its end passes midnight: with end 1500 (25:00) and the
    // time 00:40 (40), 40 < 1500 - 1440 - 10 = 50, so the store counts as open.
    val yesterdayInfo = bizHoursMap[dtNow.minusDays(1).toString("yyyy-MM-dd")] ?: return false
    return if (yesterdayInfo.end > 1440) {
        minutesNow < (yesterdayInfo.end - 1440 - 10)
    } else false
}

/**
 * 处理跨天的情况：起止时间相同返回0，
 * 起始时间大于结束时间返回结束时间，结束时间超过24:00返回超出的分钟数，
 * 其他情况返回0
 */
private fun getOvernightEndMinutes(hours: Hours): Int =
    when {
        hours.start == hours.end -> 0
        hours.start > hours.end -> hours.end
        hours.end > 1440 -> hours.end - 1440
        else -> 0
    }

// 门店图片
fun Store.getImageUrl(): String {
    // The second element is used as the image URL; a one-element list gives "".
    val distributions = distributions
    return if (!distributions.isNullOrEmpty()) {
        if (distributions.size > 1) distributions[1] else ""
    } else {
        ""
    }
}

/**
 * 按目标时间（默认当前）取对应的营业时间区间：
 * 节假日或周日取holiday，周六取saturday，其他取weekday
 */
fun Store.getRestaurantServiceHoursInterval(targetMill: Long = -1): Hours? {
    val openingHours = restaurantServiceHours
    // -1 is passed on to TimeUtil as-is, and date stays null, so TimeUtil decides what "now" means
    // for those checks.
    val date: DateTime? = if (targetMill == -1L) {
        null
    } else {
        DateTime(targetMill)
    }
    return when {
        TimeUtil.isHolidays(targetMill) || TimeUtil.isSunday(date) -> openingHours?.holiday
        TimeUtil.isSaturday(date) -> openingHours?.saturday
        else -> openingHours?.weekday
    }
}

fun Store.isFavorite(): Boolean {
    // Favourites are only consulted for logged-in users; when logged out the result is always
    // false.
    return if (!AuthenticationManager.isLoggedIn()) {
        false
    } else {
        val favoriteStoreList = UserPrefsCache.getFavoriteStoreIds()
        if (favoriteStoreList.contains(realId)) {
            true
        } else {
            false
        }
    }
}

fun Store.isFoeOffline(): Boolean {
    // Any status other than NORMAL, including an absent one, counts as offline.
    return foeStatus != McdDir.Store.FoeStatus.NORMAL
}

fun Store.isInBreakfastServiceHours(): Boolean {
    val breakfastServiceHours = this.breakfastServiceHours ?: return false
    val currentTimeInMins = TimeUtil.currentTimeInMins()
    val allDays = breakfastServiceHours.allDays ?: return false
    // The allDays interval is half-open: the start minute is inside, the end minute is outside.
    return currentTimeInMins >= allDays.start && currentTimeInMins < allDays.end
}

/**
 * Works like isOpenNowInMopHours but with no 10-minute margin. A non-zero selectedTime (epoch
 * millis) is checked instead of now. For example, yesterday ending at 1500 keeps minutes 0..59
 * open.
 */
fun Map<String, Hours>.isInHoursMap(selectedTime: Long = 0): Boolean {
    val zone = DateTimeZone.forID("Asia/Tokyo")
    val dtNow = if (selectedTime == 0L) {
        DateTime.now(zone)
    } else {
        DateTime(selectedTime, zone)
    }
    val minutesNow = dtNow.hourOfDay * 60 + dtNow.minuteOfHour
    val todayHours = this[dtNow.toString("yyyy-MM-dd")]
    if (todayHours != null) {
        val start = todayHours.start
        val endMinutes = todayHours.end
        if (minutesNow < endMinutes && start <= minutesNow) {
            return true
        }
    }
    val yesterdayInfo = this[dtNow.minusDays(1).toString("yyyy-MM-dd")] ?: return false
    return if (yesterdayInfo.end > 1440) {
        minutesNow < yesterdayInfo.end - 1440
    } else false
}

fun Store.isMopClosed(): Boolean = this.openStatus() != OpenStatus.opening

/**
 *  判断门店MOP是否关店
 *  若isEnabled不为true，直接返回true
 */
fun Store.isOutOfMopService(): Boolean {
    // A null or false isEnabled counts as out of service without looking at hours.
    if (isEnabled == true) {
        return isMopClosed()
    }
    return true
}

/**
 *  判断当前是否在餐厅营业时间外
 */
fun Store.isOutOfRestaurantService(): Boolean {
    val now = TimeUtil.currentTime
    val currentTimeInMins = TimeUtil.currentTimeInMins(now)
    val todayInterval = getRestaurantServiceHoursInterval() ?: return true
    // Equal start and end is treated as round-the-clock service, so the store is never out of
    // service.
    if (todayInterval.start == todayInterval.end) {
        return false
    }
    // 拿当天的最大时间
    val currentDayEndTime = when {
        // For overnight intervals, such as 1200..240 or 360..1500, today's part is capped at
        // midnight (1440).
        todayInterval.start <= todayInterval.end && todayInterval.end <= 1440 -> todayInterval.end
        else -> 24 * 60;
    }

    // 实际时间在范围内的
    if (currentTimeInMins in todayInterval.start until currentDayEndTime) {
        return false
    }

    val yesterdayIntervalMaxTime =
        getRestaurantServiceHoursInterval(now.minusDays(1).millis) ?: return true
    // Yesterday 360..1500 gives 60, so at 00:30 (30 < 60) the store is still in service; at 01:00
    // it is not.
    val overNightServiceEndTime = getOvernightEndMinutes(yesterdayIntervalMaxTime)
    return currentTimeInMins >= overNightServiceEndTime
}

fun Store.isSellBF(): Boolean {
    return if (featureList.isEmpty()) {
        false
    } else {
        featureList.contains(jp.co.ralnotra.android.model.Store.FeatureType.BF.key)
    }
}

fun Store.openStatus(): OpenStatus {
    // Without openingHours the status is unknown, which isMopClosed counts as closed.
    openingHours ?: return OpenStatus.unknown
    val isInOpeningHours = isInMopOpeningHours()
    if (isInOpeningHours != null) {
        return if (isInOpeningHours) OpenStatus.opening else OpenStatus.closed
    }

    val model = StoreViewModel.newInstance(this)
    return if (model.isBreakfastMenuEnabled || model.isRegularMenuEnabled) OpenStatus.opening else OpenStatus.closed
}

fun Store.serviceStartTime(): String {
    val timeSpan = getRestaurantServiceHoursInterval() ?: return ""
    val start = timeSpan.start
    val end = timeSpan.end
    // Across midnight the start is returned even once today's part has begun.
    if (start > end) {
        // 比如 20:00 - 04:00
        return TimeUtil.formatTime(start)
    }
    val currentTimeInMins = TimeUtil.currentTimeInMins(TimeUtil.currentTime)
    // Once today's service has ended, tomorrow's start is shown: for 360..1320 at 1380 it formats
    // tomorrow's start, or 0 when tomorrow has no interval.
    return if (currentTimeInMins >= end) {
        val tomorrow = getRestaurantServiceHoursInterval(
            TimeUtil.currentTime.plusDays(1).millis
        )
        TimeUtil.formatTime(tomorrow?.start ?: 0)
    } else {
        TimeUtil.formatTime(start)
    }
}

fun Store.storeId(): String {
    val distributions = distributions
    // The first distribution entry is the id; otherwise the numeric id is turned into a string.
    return if (!distributions.isNullOrEmpty()) {
        distributions[0]
    } else {
        "" + id
    }
}
