/*
 * Gson maps a JSON object keyed by lowercase weekday names into one nullable Day per weekday.
 */
package jp.co.ralnotra.android.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A weekday whose key is missing or null in the JSON stays null, so callers must handle null.
 */
data class DailyBanner(
    @SerializedName("sunday") val sunday: Day? = null,
    @SerializedName("saturday") val saturday: Day? = null,
    @SerializedName("tuesday") val tuesday: Day? = null,
    @SerializedName("wednesday") val wednesday: Day? = null,
    @SerializedName("thursday") val thursday: Day? = null,
    @SerializedName("friday") val friday: Day? = null,
    @SerializedName("monday") val monday: Day? = null
)
