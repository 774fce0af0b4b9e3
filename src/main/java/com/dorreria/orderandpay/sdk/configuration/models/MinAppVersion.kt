/*
 * Pairs an iOS AppPlatform with an Android one, read from the JSON keys ios and android.
 */
package com.dorreria.orderandpay.sdk.configuration.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MinAppVersion(@SerializedName("ios") val ios: AppPlatform, @SerializedName("android") val android: AppPlatform) : Serializable
