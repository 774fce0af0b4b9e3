/*
 * Sets a home banner's weight from its time-based rules and turns the banner into a News item.
 * checkRank looks for the first weighting whose days and HH:mm window contain the current time,
 * and writes that weighting's weight into defaultWeight. toNews then parses defaultWeight into an
 * Int, or 0 if it is not a number. Call checkRank before toNews, or the time-based weight is never
 * applied.
 */
package jp.co.ralnotra.android.model

import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

fun JMAHomeBanner.checkRank() {
    if (!timeDependentWeightings.isNullOrEmpty()) {
        val now = DateTime.now()
        // Joda's Sunday (7) becomes 0
        val currentDayOfWeek = now.dayOfWeek % 7
        val currentTime = now.toLocalTime()
        // The first matching entry wins, so list order decides between windows that overlap.
        val dailyRanking = timeDependentWeightings?.firstOrNull { it?.isValid(currentDayOfWeek, currentTime) == true }
        dailyRanking?.weight?.let {
            defaultWeight = it
        }
    }
}

fun TimeDependentWeightings.isValid(currentDayOfWeek: Int, currentTime: LocalTime): Boolean {
    val dailyStartTime = dailyStartTime
    val dailyEndTime = dailyEndTime
    val daysOfTheWeek = daysOfTheWeek
    // A weighting with no start time or no day list never matches, and a time that fails to parse
    // is caught and also returns false.
    if (dailyStartTime != null && daysOfTheWeek != null) {
        try {
            val st = DateTimeFormat.forPattern("HH:mm").parseLocalTime(dailyStartTime)
            // With no end time, the window runs through 23:59, because the current time has no
            // seconds and 23:59 is before 23:59:59.
            val stt = dailyEndTime?.let {
                DateTimeFormat.forPattern("HH:mm").parseLocalTime(it)
            } ?: LocalTime.MIDNIGHT.minusSeconds(1)
            // Seconds are dropped; the start is inclusive and the end exclusive: with start 09:00,
            // the time 09:00:45 becomes 09:00 and matches.
            val c = LocalTime.parse(currentTime.toString("HH:mm"))
            // Day entries that are not numbers become null and never match. A window whose end is
            // before its start, such as 22:00 to 02:00, never matches.
            if (daysOfTheWeek.map { it?.toIntOrNull() }.contains(currentDayOfWeek) && !c.isBefore(st) && c.isBefore(stt)) {
                return true
            }
        } catch (e: Exception) {}
    }
    return false
}

fun JMAHomeBanner.toNews() = News().also {
    // An id that is missing or not a number becomes 0.
    it.id = id?.toIntOrNull() ?: 0
    it.title = title
    it.clickThroughUrl = linkUrl
    it.imageUrl = imageUrl
    it.category = category
    it.subCategory = subCategory
    it.weight = defaultWeight.toIntOrNull() ?: 0
}
