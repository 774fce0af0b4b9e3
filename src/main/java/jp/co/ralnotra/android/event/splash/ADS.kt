/*
 * Holds one nullable Splash for each time-of-day slot, filled from JSON by Gson.
 */
package jp.co.ralnotra.android.event.splash

import com.google.gson.annotations.SerializedName

data class ADS (
        var breakfast : Splash?,
        var regular : Splash?,
        var dinner : Splash?,
        var lunch : Splash?,
        var snack : Splash?,
        @SerializedName("24h") var allDay : Splash?
)
