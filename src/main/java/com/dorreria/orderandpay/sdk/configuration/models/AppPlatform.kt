/*
 * Holds one platform's version and build as raw strings, read by Gson.
 */
package com.dorreria.orderandpay.sdk.configuration.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppPlatform(@SerializedName("version") val version: String, @SerializedName("build") val build: String) : Serializable
