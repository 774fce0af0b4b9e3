/*
 * Gson-mapped minimum app version that holds only the iOS entry.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

data class MinAppVersion(

    @SerializedName("ios")
    val ios: Ios = Ios()
)
