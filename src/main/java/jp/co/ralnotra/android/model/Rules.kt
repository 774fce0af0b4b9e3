/*
 * Holds check-in cut-off and warning minutes read by Gson; missing keys keep 0.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

data class Rules(

    @field:SerializedName("checkInCutOffMins")
    val checkInCutOffMins: Int = 0,

    @field:SerializedName("checkInCutOffWarningMins")
    val checkInCutOffWarningMins: Int = 0
)
