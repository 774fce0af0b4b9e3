/*
 * Gson maps the JSON "build" and "version" keys into this pair of strings.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

data class Ios(
    @SerializedName("build")
    val build: String = "",
    @SerializedName("version")
    val version: String = ""
)
