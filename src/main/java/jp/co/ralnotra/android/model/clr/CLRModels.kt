/*
 * Helpers that sort CLR offers by type, state and content tags, and read each offer's
 * displayConfiguration JSON string through Gson to get a price and product codes. They also decide
 * whether to show time-based breakfast popups using the current time and a cached date, and turn
 * offers into cart coupons or protobuf rewards. Parse failures give defaults (0, -1, null, empty)
 * instead of throwing.
 */
package jp.co.ralnotra.android.model.clr

import com.google.gson.Gson
import java.time.OffsetDateTime
import jp.co.ralnotra.android.cache.CLRCache
import jp.co.ralnotra.android.util.TimeUtil
import jp.co.ralnotra.android.view.clr.ClrCartCoupon
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

/**
 * True only with "breakfast" and none of the other four tags, so ["breakfast","lunch"] gives
 * false.
 */
fun CLROffer.isBreakfastExclusive(): Boolean {
    if (!contentTags.contains("breakfast")) return false
    val otherMealTags = listOf("Daily_Allday", "lunch", "dinner", "Coupon_Type_KODO")
    return !contentTags.any { otherMealTags.contains(it) }
}

fun CLRReservation.isBreakfastExclusive(): Boolean {
    return offer?.isBreakfastExclusive() ?: false
}

fun CLROffer.getPrice(): Int {
    return parseDisplayConfiguration()?.extractPrice() ?: 0
}

/**
 * A plain number or one with a leading ¥/￥ is read, so "￥500" gives 500; anything else, such as
 * "5,000" or "500円", gives -1.
 */
fun CLROffer.DisplayConfiguration.extractPrice(): Int {
    return try {
        val numericRegex = Regex("^\\d+$")
        val priceRegex = Regex("^[¥￥]\\d+$")

        when {
            numericRegex.matches(typeText) -> {
                typeText.toInt()
            }
            priceRegex.matches(typeText) -> {
                typeText.replace(Regex("[^0-9]"), "").takeIf { it.isNotEmpty() }?.toInt() ?: -1
            }
            else -> -1
        }
    } catch (e: Exception) {
        -1
    }
}

/**
 * Prefers the first productCodes entry; a non-numeric entry throws and the catch returns 0.
 */
fun CLROffer.getProductCode(): Int {
    return try {
        parseDisplayConfiguration()?.let { config ->
            if (!config.productCodes.isNullOrEmpty()) {
                config.productCodes.firstOrNull()?.toInt() ?: config.productCode
            } else {
                config.productCode
            }
        } ?: 0
    } catch (e: Exception) {
        0
    }
}

/**
 * The "Coupon_Type_KODO" tag separates these offers from the MMR rewards below.
 */
fun CLROffer.isActiveNGLPKodo(): Boolean {
    return (this.offerType == "Offer" || this.offerType == "Reward") &&
           this.redemptionFlowType == "Sng" &&
           this.offerState == "Active" &&
           this.contentTags.contains("Coupon_Type_KODO")
}

fun CLROffer.isMMRReward(): Boolean {
    return this.offerType == "Reward" &&
           this.redemptionFlowType == "Clr" &&
           !this.offerInstanceId.isNullOrBlank() &&
           !this.contentTags.contains("Coupon_Type_KODO")
}

fun CLROffer.isReward(): Boolean {
    return offerType == "Reward"
}

fun CLROffer.parseDisplayConfiguration(): CLRDisplayConfiguration? {
    return try {
        // Removes the two-character escape texts backslash-r-backslash-n and backslash-t, not real
        // control characters, before parsing.
        val cleanJson = displayConfiguration
            .replace("\\r\\n", "")
            .replace("\\t", "")

        Gson().fromJson(cleanJson, CLRDisplayConfiguration::class.java)
    } catch (e: Exception) {
        null
    }
}

fun CLROffer.parseFullDisplayConfiguration(): CLROffer.DisplayConfiguration? {
    return try {
        val cleanJson = displayConfiguration
            .replace("\\r\\n", "")
            .replace("\\t", "")

        Gson().fromJson(cleanJson, CLROffer.DisplayConfiguration::class.java)
    } catch (e: Exception) {
        null
    }
}

/**
 * Only reads the cached date, so it keeps returning true inside the window until that date is set
 * to today.
 */
fun shouldShowBreakfastTimeEndingPopup(offer: CLROffer): Boolean {
    if (!offer.isBreakfastExclusive()) return false

    val breakfastTimeEndingPopupDisplayedDate = CLRCache.breakfastTimeEndingPopupDisplayedDate

    val now = TimeUtil.currentTime
    val today = now.toString("yyyyMMdd")
    // Seconds since midnight, for example 10:25:00 gives 37500.
    val currentTotalSeconds = now.hourOfDay * 3600 + now.minuteOfHour * 60 + now.secondOfMinute

    val startTime = 10 * 3600 + 20 * 60
    val endTime = 10 * 3600 + 30 * 60

    // The window is 37200 ≤ seconds < 37800, meaning 10:20:00 up to but not including 10:30:00.
    if (currentTotalSeconds >= startTime && currentTotalSeconds < endTime) {
        if (breakfastTimeEndingPopupDisplayedDate.isEmpty() || breakfastTimeEndingPopupDisplayedDate != today) {
            return true
        }
    }

    return false
}

fun shouldShowPastChangeoverTimePopup(reservations: List<CLRReservation>): Boolean {
    val now = TimeUtil.currentTime
    val currentTotalSeconds = now.hourOfDay * 3600 + now.minuteOfHour * 60 + now.secondOfMinute

    val cutOffTime = 10 * 3600 + 30 * 60

    // At exactly 10:30:00 (37800) this still returns false; only later times go on.
    if (currentTotalSeconds <= cutOffTime) return false

    if (reservations.isEmpty()) return false

    return reservations.any { it.isBreakfastExclusive() }
}

fun CLROffer.toClrCartCoupon(position: Int = 0): ClrCartCoupon {
    val displayConfig = parseDisplayConfiguration()
    val productCodes = displayConfig?.productCodes ?: emptyList()

    // Uses the "Default" image first, then any first image, then an empty string.
    val imageFile = images.find { it.type == "Default" }?.file
        ?: images.firstOrNull()?.file
        ?: ""

    return ClrCartCoupon(
        couponId = this.id,
        instanceId = this.offerInstanceId ?: "",
        offerType = this.offerType,
        name = this.title,
        imageUrl = imageFile,
        price = this.getPrice(),
        isOneTime = isOneTimeCoupon,
        productCodes = productCodes,
        position = position,
        contentTags = contentTags
    )
}

fun CLROffer.toUserReward(): MMRCat.UserReward {
    val builder = MMRCat.UserReward.newBuilder()
        .setId(offerInstanceId ?: "")
        .setRewardId(id.toIntOrNull() ?: 0)

    try {
        // If endDate is not an ISO offset date-time, usableEndAt is left unset.
        val endDateTime = OffsetDateTime.parse(endDate)
        val instant = endDateTime.toInstant()
        val timestamp = com.google.protobuf.Timestamp.newBuilder()
            .setSeconds(instant.epochSecond)
            .setNanos(instant.nano)
            .build()

        builder.setUsableEndAt(timestamp)
    } catch (e: Exception) {
    }

    // Any other state, including "Active", counts as unused.
    val isUsed = offerState == "RedeemedNotBurnt" || offerState == "Closed"
    val usableState = MMRCat.UsableOneTimePerUserLimitState.newBuilder()
        .setUsed(isUsed)
        .build()

    builder.setState1(usableState)

    return builder.build()
}
