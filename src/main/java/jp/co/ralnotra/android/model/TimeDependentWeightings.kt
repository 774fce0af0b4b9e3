/*
 * Gson model of a weight that applies between daily start and end times on listed weekdays; every
 * value stays a nullable raw string.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

data class TimeDependentWeightings(
    @field:SerializedName("daily_end_time")
    var dailyEndTime: String? = null,

    @field:SerializedName("daily_start_time")
    var dailyStartTime: String? = null,

    @field:SerializedName("days_of_the_week")
    var daysOfTheWeek: List<String>? = null,

    @field:SerializedName("weight")
    var weight: String? = null
)
