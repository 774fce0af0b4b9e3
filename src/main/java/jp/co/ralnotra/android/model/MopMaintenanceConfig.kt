/*
 * Gson-mapped maintenance settings: a message, date strings, rules and a minimum app version, each
 * defaulting when absent.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

/**
 * skipCheckLimit has no default, so construction needs it, even as null.
 */
data class MopMaintenanceConfig(

    @SerializedName("endDate")
    val endDate: String = "",

    @SerializedName("message")
    val message: String = "",

    @SerializedName("minAppVersion")
    val minAppVersion: MinAppVersion = MinAppVersion(),

    @SerializedName("rules")
    val rules: Rules = Rules(),

    @SerializedName("startDate")
    val startDate: String = "",

    @SerializedName("skipCheckLimit")
    val skipCheckLimit: Boolean?
)
