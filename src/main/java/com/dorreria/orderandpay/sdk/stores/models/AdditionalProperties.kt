/*
 * A Gson model of a store's seat and car-park counts, made Serializable so it can be passed within
 * Android.
 */
package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdditionalProperties(
        @SerializedName("numSeats")
        val numSeats: Int,
        @SerializedName("numCarparks")
        val numCarparks: Int): Serializable
