/*
 * Gathers extension and top-level helpers that answer time-window and ordering-limit questions
 * about a store. The fixed-window checks turn the current Tokyo time into a second of day and
 * compare it with constant half-open ranges. The daypart helpers instead use a day key string and
 * a minute of day to look up the store's per-day checkoutable windows. The remaining helpers read
 * order config, call-center hours and a cached availability list; they keep no shared state beyond
 * that cache.
 */
package jp.co.ralnotra.android.model.mds

import jp.co.ralnotra.android.mds.MdsStoresCache
import jp.co.ralnotra.android.mds.MdsUtils
import jp.co.ralnotra.android.overflow.model.Hours
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import unnamed.isInHoursMap

/**
 * Window bounds are in seconds since midnight, so 02:00:00 is 7200 and 05:00:00 is 18000.
 */
private const val IMMEDIATE_ORDER_DISABLED_START_SECONDS = (2 * 3600) + (0 * 60) + 0
private const val IMMEDIATE_ORDER_DISABLED_END_SECONDS = (5 * 3600) + (0 * 60) + 0
private const val LATE_NIGHT_START_SECONDS = (23 * 3600) + (0 * 60) + 0
/**
 * The late-night end is smaller than its start because the window wraps past midnight, from 23:00
 * to 07:00.
 */
private const val LATE_NIGHT_END_SECONDS = (7 * 3600) + (0 * 60) + 0
private const val LATE_NIGHT_APPROACHING_START_SECONDS = (22 * 3600) + (40 * 60) + 0

fun isInMdsLateNightHours(): Boolean {
    val dateTime = DateTime.now(DateTimeZone.forID("Asia/Tokyo"))
    val secondOfDay =
        dateTime.hourOfDay().get() * 3600 +
            dateTime.minuteOfHour().get() * 60 +
            dateTime.secondOfMinute().get()
    // The daytime span [07:00, 23:00) is tested and inverted because the window wraps midnight.
    // For example, 06:59:59 is 25199, which is below 25200, so the result is true, while 07:00:00
    // gives false.
    return when {
        LATE_NIGHT_END_SECONDS <= secondOfDay && secondOfDay < LATE_NIGHT_START_SECONDS -> false
        else -> true
    }
}

/**
 * This does the same wrap-around test as the no-argument overload, but for a given
 * epoch-millisecond instant read in Tokyo time.
 */
fun isInMdsLateNightHours(atMillis: Long): Boolean {
    val dateTime = DateTime(atMillis, DateTimeZone.forID("Asia/Tokyo"))
    val secondOfDay =
        dateTime.hourOfDay().get() * 3600 +
            dateTime.minuteOfHour().get() * 60 +
            dateTime.secondOfMinute().get()
    return when {
        LATE_NIGHT_END_SECONDS <= secondOfDay && secondOfDay < LATE_NIGHT_START_SECONDS -> false
        else -> true
    }
}

fun isInMdsImmediateOrderDisabledHours(): Boolean {
    val dateTime = DateTime.now(DateTimeZone.forID("Asia/Tokyo"))
    val secondOfDay =
        dateTime.hourOfDay().get() * 3600 +
            dateTime.minuteOfHour().get() * 60 +
            dateTime.secondOfMinute().get()
    // True only in [02:00, 05:00) Tokyo time; 05:00:00 itself already returns false.
    return when {
        IMMEDIATE_ORDER_DISABLED_START_SECONDS <= secondOfDay &&
            secondOfDay < IMMEDIATE_ORDER_DISABLED_END_SECONDS -> true
        else -> false
    }
}

fun isInMdsLateNightApproachingHours(): Boolean {
    val dateTime = DateTime.now(DateTimeZone.forID("Asia/Tokyo"))
    val secondOfDay =
        dateTime.hourOfDay().get() * 3600 +
            dateTime.minuteOfHour().get() * 60 +
            dateTime.secondOfMinute().get()
    // True in the twenty minutes [22:40, 23:00) just before the late-night window starts at 23:00.
    return when {
        LATE_NIGHT_APPROACHING_START_SECONDS <= secondOfDay &&
            secondOfDay < LATE_NIGHT_START_SECONDS -> true
        else -> false
    }
}

/**
 * Each business-hours map entry is rebuilt as an Hours of the same start and end, and isInHoursMap
 * makes the decision with selectedTime.
 */
fun McdDir.Store.isInMcDeliveryBusinessHours(selectedTime: Long = 0): Boolean {
    return deliveryMethod.mcDelivery.businessHours.businessHoursMap.mapValues {
        Hours(it.value.start, it.value.end)
    }.isInHoursMap(selectedTime)
}

/**
 * Pads values below 10 to two digits, so 7 gives "07" and 12 gives "12".
 */
fun formatNum(number: Int): String {
    if (number == 0) return "00"
    if (number < 10) {
        return "0$number"
    }
    return number.toString()
}

/**
 * 综合配送服务
 * 是否在早餐时段
 * 判断每天开始结束时间
 */
fun McdApi.Store.isInMdsBreakfast(scheduleOrderEdt: Long? = 0L): Boolean {
    // A non-zero or null scheduleOrderEdt is passed to DateTime; the default 0L uses the current
    // time. Both cases use the device's default zone, not Tokyo.
    val localTime = when {
        scheduleOrderEdt == null || scheduleOrderEdt != 0L -> DateTime(scheduleOrderEdt)
        else -> DateTime()
    }
    val today = localTime.toString("yyyy-MM-dd")
    // Windows are keyed by the day string and hold minute-of-day bounds with a half-open end. For
    // example, 07:30 is 450, which falls inside [300, 630). A day with no entry gives false.
    mcDeliveryDaypartAbilitiesMap[today]?.let { da ->
        val time = localTime.hourOfDay().get() * 60 + localTime.minuteOfHour().get()
        return da.breakfastCheckoutableList.firstOrNull {
            time < it.end && time >= it.start
        } != null
    }
    return false
}

/**
 * 综合配送服务
 * 获取今日早餐结束时间
 */
fun McdApi.Store.getMdsBreakfastEnd(): Int? {
    val localTime = DateTime()
    val today = localTime.toString("yyyy-MM-dd")
    mcDeliveryDaypartAbilitiesMap[today]?.let { da ->
        val time = localTime.hourOfDay().get() * 60 + localTime.minuteOfHour().get()
        // Returns the end minute of the breakfast window that contains the current minute, or null
        // when no window matches or today has no entry.
        da.breakfastCheckoutableList.firstOrNull {
            time < it.end && time >= it.start
        }?.let {
            return it.end
        }
        return null
    }
    return null
}

/**
 * 综合配送服务
 * 是否接近早餐结束时间
 */
fun McdApi.Store.isCloseMdsBreakfastEnd(minBeforeEnd: Int): Boolean {
    val localTime = DateTime()
    val today = localTime.toString("yyyy-MM-dd")
    mcDeliveryDaypartAbilitiesMap[today]?.let { da ->
        val time = localTime.hourOfDay().get() * 60 + localTime.minuteOfHour().get()
        da.breakfastCheckoutableList.firstOrNull {
            time < it.end && time >= it.start
        }?.let {
            // This is true only in the last minBeforeEnd minutes of the matching window. With end
            // 630 and minBeforeEnd 15, minutes 615 to 629 give true.
            return time >= it.end - minBeforeEnd && time < it.end
        }
        return false
    }
    return false
}

/**
 * in MOP breakfast
 */
fun McdApi.Store.isInMopBreakfast(): Boolean {
    val localTime = DateTime()
    val today = localTime.toString("yyyy-MM-dd")
    // This uses the same half-open window test as the delivery breakfast check, but reads
    // mopDaypartAbilitiesMap instead.
    mopDaypartAbilitiesMap[today]?.let { da ->
        val time = localTime.hourOfDay().get() * 60 + localTime.minuteOfHour().get()
        return da.breakfastCheckoutableList.firstOrNull {
            time < it.end && time >= it.start
        } != null
    }
    return false
}

/**
 * 綜合配送服務
 * 綜合配送服務咨询
 */
fun McdApi.Store.getCallCenterPhone(): String {
    return store.mcDeliveryCallCenter.phoneNumber
}

/**
 * 綜合配送服務
 * 综合配送服务咨询营业时间
 */
fun McdApi.Store.getCallCenterOpeningHours(): String {
    // Start and end are minutes of day, split into hours and minutes. For example, 540 and 1260
    // give 09:00 and 21:00. The Japanese format joins them with the escaped separator and no
    // spaces; other languages use " - ".
    return with(store.mcDeliveryCallCenter.operatingHours) {
        val start0 = start / 60
        val start1 = start % 60
        val end0 = end / 60
        val end1 = end % 60
        when (LanguageManager.isJp()) {
            true -> "${formatNum(start0)}:${formatNum(start1)}\uff5e${formatNum(end0)}:${formatNum(end1)}"
            else -> "${formatNum(start0)}:${formatNum(start1)} - ${formatNum(end0)}:${formatNum(end1)}"
        }
    }
}

fun McdApi.Store.isCallCenterOpening(): Boolean {
    val localTime = DateTime()
    val time = localTime.hourOfDay().get() * 60 + localTime.minuteOfHour().get()
    return store.mcDeliveryCallCenter.operatingHours.let {
        // This test is half-open and does not wrap midnight, so hours whose end is below their
        // start never report open.
        return time >= it.start && time < it.end
    }
}

/**
 * 綜合配送服務
 * 配送費
 */
fun McdApi.Store.getDeliveryFee(hasDeliveryCoupon: Boolean): Int {
    // A delivery coupon waives the fee completely; otherwise the configured fee is returned.
    if (hasDeliveryCoupon) return 0
    return store.mcDeliveryOrderConfig.deliveryFee
}

/**
 * 綜合配送服務支持
 */
val McdDir.Store.isMdsSupported
    get() = when {
        // Both checks must pass: the status must be NORMAL and mcDelivery must be enabled.
        foeStatus != McdDir.Store.FoeStatus.NORMAL -> false
        !mcDeliveryEnabled -> false
        else -> true
    }

fun McdApi.Store.getMdsMinTotalPrice(mdsConfig: MdsConfig?): Int? {
    // The time is first adjusted through MdsUtils.getRightTime, and the day key and minute come
    // from the adjusted value.
    val localTime = MdsUtils.getRightTime(mdsConfig, DateTime())
    val today = localTime.toString("yyyy-MM-dd")
    mcDeliveryDaypartAbilitiesMap[today]?.let { da ->
        val time = localTime.hourOfDay().get() * 60 + localTime.minuteOfHour().get()
        // Breakfast is checked before regular hours. If a breakfast window matches but today has
        // no day limitation, control falls through to the regular check. Null means there is no
        // entry, no matching window, or no limitation.
        da.breakfastCheckoutableList.firstOrNull {
            time < it.end && time >= it.start
        }?.let {
            val dayLimitationM = store.mcDeliveryOrderConfig.commonOrderConfig.dayLimitationsMap[today]
            if (dayLimitationM != null) {
                return dayLimitationM.breakfastMinTotalPrice
            }
        }

        da.regularCheckoutableList.firstOrNull {
            time < it.end && time >= it.start
        }?.let {
            val dayLimitationM = store.mcDeliveryOrderConfig.commonOrderConfig.dayLimitationsMap[today]
            if (dayLimitationM != null) {
                return dayLimitationM.regularMinTotalPrice
            }
        }
    }
    return null
}

/**
 * 最大可下單金額
 */
fun McdApi.Store.maxTotalPrice(isMds: Boolean = false, is3pr: Boolean = false): Int {
    // The third-party driver limit is used only for delivery when is3pr is set and that limit is
    // positive. Non-delivery orders read the other config and ignore is3pr.
    if (isMds) {
        return if (store.max3PrTotalPriceConfigured(is3pr)) {
            store.mcDeliveryOrderConfig.maxThirdPartyDriverTotalPrice
        } else {
            store.mcDeliveryOrderConfig.commonOrderConfig.maxTotalPrice
        }
    } else {
        return this.store.mopOrderConfig.commonOrderConfig.maxTotalPrice
    }
}

fun McdApi.Store.maxQuantityOfAllTopProducts(isMds: Boolean = false): Int {
    return if (isMds) {
        this.store.mcDeliveryOrderConfig.commonOrderConfig.maxQuantityOfAllTopProducts
    } else {
        this.store.mopOrderConfig.commonOrderConfig.maxQuantityOfAllTopProducts
    }
}

fun McdApi.Store.maxQuantityOfEachTopProduct(isMds: Boolean = false): Int {
    return if (isMds) {
        this.store.mcDeliveryOrderConfig.commonOrderConfig.maxQuantityOfEachTopProduct
    } else {
        this.store.mopOrderConfig.commonOrderConfig.maxQuantityOfEachTopProduct
    }
}

fun McdDir.Store.max3PrTotalPriceConfigured(is3pr: Boolean = false) =
    is3pr && mcDeliveryOrderConfig.maxThirdPartyDriverTotalPrice > 0

/**
 * Falls back to the fixed 6000 when no positive third-party limit applies.
 */
fun McdDir.Store.max3PrTotalPriceForDisplay(is3pr: Boolean = false) = if (max3PrTotalPriceConfigured(
        is3pr
    )
) mcDeliveryOrderConfig.maxThirdPartyDriverTotalPrice else 6000

fun McdDir.Store.scheduledOrderEnabled(): Boolean =
    with(mcDeliveryOrderConfig) { scheduledOrderEnabled }

fun getStoreAvailableToday(storeId: String?): Boolean? {
    // This returns null when the cache, its records or a match is missing. A null storeId matches
    // a record whose siteCode is null.
    return MdsStoresCache.edtAvailableStore?.records?.firstOrNull {
        it?.siteCode == storeId
    }?.availableToday
}

fun isToday(time: String): Boolean {
    // The comparison uses the device's default zone to get today's date.
    return time == DateTime().toString("yyyy-MM-dd")
}

fun checkTodayIsAvailable(
    date: String,
    availableToday: Boolean? = true
): Boolean {
    // Only an explicit true is accepted directly. False or null makes today's date unavailable but
    // leaves any other date available.
    if (availableToday == true) return true
    return !isToday(date)
}
