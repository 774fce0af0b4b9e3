/*
 * Extension functions that turn the directory's store records into the SDK Store model and read
 * that data back, along with filtering and search over a directory's stores and clock formatting
 * of minute counts. toStore builds a StoreExtendData, serializes it to JSON with Gson and passes
 * it into the Store, and the Store extension properties recover it through extendData, which
 * parses that JSON again on every access. Opening hours flow from the business-hours map through
 * fullDateHours, which fills missing days of the coming week with a 0–0 interval, into
 * openingHoursArray, which sorts them, drops past days and keeps at most seven. Times are minutes
 * from midnight, formatted as "HH:mm" by realTime and extendedTime, or as "H:mm" by formatTime.
 */
package jp.co.ralnotra.android.overflow.model

import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.stores.models.AdditionalProperties
import com.dorreria.orderandpay.sdk.stores.models.MenuHours
import com.dorreria.orderandpay.sdk.stores.models.OpeningHours
import com.dorreria.orderandpay.sdk.stores.models.Store
import java.util.Locale
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.Store.FeatureType
import jp.co.ralnotra.android.overflow.utils.TimeUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.model.storeUrl
import org.joda.time.DateTime

/**
 * Delegates to realTime, so any value of a full day or more prints as "24:00".
 */
fun Int.toTime(): String {
    return realTime(this)
}

/**
 * Clamps at 1440, so 1500 minutes gives "24:00" rather than "25:00"; negative input is not
 * clamped.
 */
fun realTime(minutes: Int): String {
    var min = minutes
    if (min >= 24 * 60) {
        min = 24 * 60
    }
    val hour = min / 60
    val minute = min - 60 * hour
    return padding(hour) + ":" + padding(minute)
}

/**
 * No clamp here, unlike realTime: 1530 minutes gives hour 25 and minute 30, so "25:30", which lets
 * hours running past midnight be shown against the same date.
 */
fun extendedTime(minutes: Int): String {
    val hour = minutes / 60
    val minute = minutes - 60 * hour
    return padding(hour) + ":" + padding(minute)
}

/**
 * Zero-pads to two digits, so 5 becomes "05"; values of 100 or more print in full.
 */
fun padding(time: Int): String {
    return String.format("%02d", time)
}

/**
 * Keeps only stores whose foeStatus is NORMAL and keeps their original order.
 */
fun McdDir.Dir.validStores(): List<McdDir.Store> =
    this.storesList.filter {
        it.foeStatus == McdDir.Store.FoeStatus.NORMAL
    }

/**
 * Applies no filter, and findStore and searchStore both scan this full list.
 */
fun McdDir.Dir.mopValidStores(): List<McdDir.Store> = this.storesList

/**
 * With skipFoeCheck true, it keeps every store that has mcDeliveryEnabled whatever its foeStatus;
 * otherwise both conditions must hold.
 */
fun McdDir.Dir.mdsValidStores(skipFoeCheck: Boolean = false): List<McdDir.Store> = run {
    if (skipFoeCheck) {
        storesList.filter {
            it.mcDeliveryEnabled
        }
    } else {
        storesList.filter {
            it.foeStatus == McdDir.Store.FoeStatus.NORMAL && it.mcDeliveryEnabled
        }
    }
}

/**
 * Linear scan by exact id that returns the first match, so with duplicate ids the earlier store
 * wins; returns null when nothing matches.
 */
fun McdDir.Dir.findStore(storeId: String): McdDir.Store? {
    this.mopValidStores().forEach {
        if (it.id == storeId) {
            return@findStore it
        }
    }
    return null
}

/**
 * Name and address, in both ja and en, are compared after MopUtil.toFullAndUpperCase is applied to
 * both sides, so they match regardless of width and case. An empty keyword matches every store
 * because contains("") is true. The results keep the list order.
 */
fun McdDir.Dir.searchStore(
    keyword: String
): List<McdDir.Store> {
    val searchedResult: MutableList<McdDir.Store> = mutableListOf()
    this.mopValidStores().forEach { store ->
        val isFoundInName = MopUtil.toFullAndUpperCase(store.tName.ja).contains(MopUtil.toFullAndUpperCase(keyword))
                || MopUtil.toFullAndUpperCase(store.tName.en).contains(MopUtil.toFullAndUpperCase(keyword))
        val isFoundInAddress =
                MopUtil.toFullAndUpperCase(store.tAddress.ja).contains(MopUtil.toFullAndUpperCase(keyword))
                        || MopUtil.toFullAndUpperCase(store.tAddress.en).contains(MopUtil.toFullAndUpperCase(keyword))
        // The id is matched as a raw substring, with no width or case conversion.
        val isFoundInStoreId = store.id.contains(keyword)

        if (isFoundInName || isFoundInAddress || isFoundInStoreId) {
            searchedResult.add(store)
        }
    }
    return searchedResult
}

fun McdDir.Store.openingHoursArray(): List<OpeningHours> {
    val list: MutableList<OpeningHours> = mutableListOf()
    this.fullDateHours().forEach {
        // Appending midnight to the date key forms an ISO local date-time that Joda's DateTime
        // parses in the default zone.
        val stringDate = "${it.key}T00:00:00"
        val locale =
            if (LanguageManager.isEnglish()) Locale.ENGLISH else Locale.JAPANESE
        // Short weekday name, in English or Japanese depending on the app language.
        val day = DateTime(stringDate).dayOfWeek().getAsShortText(locale)
        val realStart = extendedTime(it.value.start)
        val realEnd = extendedTime(it.value.end)
        val openingHours = MenuHours(realStart, realEnd)
        // The date field keeps the midnight string, which the sort and filter below parse again.
        list.add(OpeningHours(day, null, openingHours, null, null, stringDate, ""))
    }

    // The cut-off is the current time minus one day. At 14:00, today's 00:00 entry is after it and
    // is kept, while yesterday's 00:00 entry is dropped.
    val yesterday = DateTime().minusDays(1)

    // The map gives no order, so entries are sorted by date first; take(7) then keeps today and
    // the following six days.
    return list.sortedBy {
        DateTime(it.date).millis
    }.filter {
        DateTime(it.date).isAfter(yesterday)
    }.take(7)
}

/**
 * Copies the business-hours map so that the store's own map is not changed by the padding below.
 */
fun McdDir.Store.fullDateHours(): HashMap<String, McdDir.Interval> {
    val newMap = HashMap<String, McdDir.Interval>()
    this.openingHours.businessHoursMap.forEach {
        newMap[it.key] = it.value
    }

    // fill the missing days of the coming week with a closed interval
    val today = DateTime()
    // 0..7 is inclusive, so eight days are checked, today through a week ahead; dates already
    // present keep their real interval.
    for (i in 0..7) {
        val date = today.plusDays(i)
        if (!newMap.containsKey(date.toString("yyyy-MM-dd"))) {
            newMap[date.toString("yyyy-MM-dd")] = McdDir.Interval.newBuilder().apply {
                start = 0
                end = 0
            }.build()
        }
    }

    return newMap
}

/**
 * The hour is printed unpadded and the minute padded, so 570 gives "9:30".
 */
private fun formatTime(
    time: Int,
    isEnd: Boolean = false
): String {
    val hour = time / 60
    val minute = time % 60
    // A 0 end time means end of day, so it prints as "24:00" and not "0:00".
    val durationHour = if (hour == 0 && minute == 0 && isEnd) 24 else hour
    return String.format("%d:%02d", durationHour, minute)
}

/**
 * Null hours or 0–0 give "not available", and 0–1440 gives "open 24 hrs". Any other range is
 * joined with a wave dash, so start 420 and end 0 give "7:00〜24:00".
 */
internal fun getTimeString(hours: Hours?): String {
    if (hours == null) {
        return MopUtil.getString(R.string.store_detail_not_available)
    }
    return if (hours.start == 0 && hours.end == 0) {
        MopUtil.getString(R.string.store_detail_not_available)
    } else if (hours.start == 0 && hours.end == 1440) {
        MopUtil.getString(R.string.store_detail_open_24_hrs)
    } else "${formatTime(hours.start)}\u301c${formatTime(hours.end, true)}"
}

fun McdDir.Store.isBreakfast(): Boolean {
    // Looks up today's interval by the TimeUtil.todayDate key, and a day with no entry counts as
    // no breakfast.
    val interval = this.breakfastHours.businessHoursMap[TimeUtil.todayDate()] ?: return false
    val start = interval.start
    val end = interval.end
    // Start is inclusive and end minus 10 is exclusive, so an interval of 300 to 630 returns true
    // from minute 300 through 619.
    val currentTimeInMins = TimeUtil.currentTimeInMins()
    // breakfast ends 10 minutes before the end of the interval
    return currentTimeInMins in start until end - 10
}

/**
 * Null when the extended data is absent or fails to parse.
 */
fun Store.getStoreUrl(): String? {
    return this.extendData?.storeUrl
}

val Store.breakfastServiceHours: BreakfastServiceHours?
    get() = this.extendData?.breakfastServiceHours

val Store.restaurantServiceHours: ServiceHours?
    get() = this.extendData?.restaurantServiceHours

val Store.driveThruServiceHours: ServiceHours?
    get() = this.extendData?.driveThruServiceHours

/**
 * Falls back to an empty string when the extended data or the field is missing.
 */
val Store.accessDirection: String
    get() = this.extendData?.accessDirection ?: ""

/**
 * Falls back to false when the extended data cannot be read, and the two has-hours checks below do
 * the same.
 */
fun Store.isClrEnabled(): Boolean {
    return this.extendData?.clrEnabled ?: false
}

fun Store.isBreakfastRestaurant(): Boolean {
    return this.extendData?.hasBreakfastServiceHours ?: false
}

fun Store.hasDriveThruServiceHours(): Boolean {
    return this.extendData?.hasDriveThruServiceHours ?: false
}

val Store.foeStatus: McdDir.Store.FoeStatus?
    get() = this.extendData?.foeStatus

val Store.realId: String?
    get() = this.extendData?.realId

// the extended store data is stored as JSON in the zipCode field
val Store.extendData: StoreExtendData?
    get() {
        // Every getter above reaches here, so each property read creates a new Gson and parses the
        // JSON again.
        val zipCode = this.zipCode
        if (zipCode.isNullOrEmpty()) {
            return null
        }
        // Malformed or mismatched JSON throws, and that is turned into null so callers fall back
        // to their defaults.
        try {
            return Gson().fromJson(this.zipCode, StoreExtendData::class.java)
        } catch (ex: Exception) {
            return null
        }
    }

/**
 * Keeps the date keys and copies only start and end into Hours.
 */
fun Map<String, McdDir.Interval>.toHoursMap(): Map<String, Hours> {
    return this.mapValues {
        Hours(it.value.start, it.value.end)
    }
}

/**
 * Only the exact tier string "1" counts; any other value gives false.
 */
fun McdDir.Store.isSpecialPriceStore(): Boolean {
    return this.details?.priceTier == "1"
}

fun McdDir.Store.toStore(isNeedOpenHours: Boolean = true): Store {
    val additionalProperties = AdditionalProperties(
        this.details.seatCount,
        this.details.parkingSpaceCount
    )
    // The first entry is always the store id, and at most one thumbnail URL follows it.
    val merchantIds = arrayListOf<String>(this.id)

    // append the best available thumbnail URL after the store id
    if (this.images.hasThumbnail()) {
        // Picks url3X first, then url2X, then url, skipping empty ones.
        if (!this.images.thumbnail.imagePacket.url3X.isNullOrEmpty()) {
            merchantIds.add(this.images.thumbnail.imagePacket.url3X)
        } else if (!this.images.thumbnail.imagePacket.url2X.isNullOrEmpty()) {
            merchantIds.add(this.images.thumbnail.imagePacket.url2X)
        } else if (!this.images.thumbnail.imagePacket.url.isNullOrEmpty()) {
            merchantIds.add(this.images.thumbnail.imagePacket.url)
        }
    }

    // Passing false skips all the date work and gives an empty list.
    val openingHours = if (isNeedOpenHours) this.openingHoursArray() else arrayListOf()

    // Copies the weekday, saturday and holiday restaurant hours as raw minute values.
    val serviceHour = ServiceHours(
        weekday = Hours(
            start = this.details.restaurantServiceHours.weekdays.start,
            end = this.details.restaurantServiceHours.weekdays.end
        ),
        saturday = Hours(
            start = this.details.restaurantServiceHours.saturday.start,
            end = this.details.restaurantServiceHours.saturday.end
        ),
        holiday = Hours(
            start = this.details.restaurantServiceHours.holiday.start,
            end = this.details.restaurantServiceHours.holiday.end
        )
    )

    val driveThruServiceHours = ServiceHours(
        weekday = Hours(
            start = this.details.driveThruServiceHours.weekdays.start,
            end = this.details.driveThruServiceHours.weekdays.end
        ),
        saturday = Hours(
            start = this.details.driveThruServiceHours.saturday.start,
            end = this.details.driveThruServiceHours.saturday.end
        ),
        holiday = Hours(
            start = this.details.driveThruServiceHours.holiday.start,
            end = this.details.driveThruServiceHours.holiday.end
        )
    )

    // Breakfast keeps a single allDays range rather than one per day type.
    val breakfastServiceHours = BreakfastServiceHours(
        allDays = Hours(
            start = this.details.breakfastServiceHours.allDays.start,
            end = this.details.breakfastServiceHours.allDays.end
        )
    )

    // The JSON form of this object is what extendData later parses from zipCode, so field
    // changes here affect that round trip.
    val extendData = StoreExtendData(
        realId = this.id,
        accessDirection = this.details.accessDirection,
        restaurantServiceHours = serviceHour,
        driveThruServiceHours = driveThruServiceHours,
        breakfastServiceHours = breakfastServiceHours,
        storeUrl = storeUrl(this),
        foeStatus = this.foeStatus,
        clrEnabled = this.clrEnabled,
        hasBreakfastServiceHours = this.details.hasBreakfastServiceHours(),
        hasDriveThruServiceHours = this.details.hasDriveThruServiceHours(),
        this.openingHours.businessHoursMap.mapValues {
            // Raw minute intervals keyed by date, kept alongside the formatted openingHours list.
            Hours(it.value.start, it.value.end)
        }
    )

    // id.toInt() throws NumberFormatException for an id that is not numeric. features() is
    // computed and passed twice.
    return Store(
        this.id.toInt(),
        this.name,
        this.address,
        this.details.phoneNumber,
        "",
        this.latitude,
        this.longitude,
        "",
        Gson().toJson(extendData),
        openingHours,
        this.details.features(),
        additionalProperties,
        merchantIds,
        this.details.features(),
        this.details.comment,
        this.mopEnabled,
        true
    )
}

/**
 * Adds one FeatureType key for each flag that is set, in this fixed order; a store with no flags
 * gives an empty list.
 */
fun McdDir.Store.Details.features(): List<String> {
    val result = mutableListOf<String>()
    if (this.features.freeWifi) {
        result.add(FeatureType.FREE_WIFI.key)
    }

    if (this.features.open24Hours) {
        result.add(FeatureType.OPEN_HOUR_24H.key)
    }

    if (this.features.driveThrough) {
        result.add(FeatureType.DRIVETHR.key)
    }

    if (this.features.moreThan100Seats) {
        result.add(FeatureType.SEATS_100S.key)
    }

    if (this.features.breakfast) {
        result.add(FeatureType.BF.key)
    }

    if (this.features.mcCafeIbc) {
        result.add(FeatureType.MCCAFE_IBC.key)
    }

    if (this.features.mcCafe) {
        result.add(FeatureType.MCCAFE.key)
    }

    if (this.features.birthdayParties) {
        result.add(FeatureType.BP.key)
    }

    if (this.features.playground) {
        result.add(FeatureType.PLAYLAND.key)
    }

    if (this.features.mcAdventure) {
        result.add(FeatureType.MCADVENT.key)
    }

    if (this.features.parking) {
        result.add(FeatureType.PARK.key)
    }

    if (this.features.gel) {
        result.add(FeatureType.GEL.key)
    }

    if (this.features.mop) {
        result.add(FeatureType.MOP.key)
    }

    if (this.features.mds) {
        result.add(FeatureType.MDS.key)
    }

    if (this.features.tableDelivery) {
        result.add(FeatureType.TABLE_DELIVERY.key)
    }

    if (this.features.parkAndGo) {
        result.add(FeatureType.PARK_AND_GO.key)
    }

    return result
}
