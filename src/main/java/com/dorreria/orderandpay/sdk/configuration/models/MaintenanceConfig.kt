/*
 * Groups a maintenance window's start and end, message, check-in cut-off rules and per-platform
 * app versions into one object that Gson fills and Java serialization can copy.
 */
package com.dorreria.orderandpay.sdk.configuration.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Dates stay plain strings and are never parsed or compared here. An absent migrate flag reads as
 * false.
 */
data class MaintenanceConfig(
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("message") val message: String,
    @SerializedName("rules") val rules: CheckInCutOff,
    @SerializedName("minAppVersion") val minAppVersion: MinAppVersion,
    @SerializedName("isForceMigrateToJMA") val isForceMigrateToJMA: Boolean = false
) : Serializable
