/*
 * Holds three name strings for a product, which Gson maps to and from JSON keys with the same
 * names; Serializable lets instances be passed as a whole.
 */
package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LocalisedProductName(
    @SerializedName("menuName") val menuName: String,
    @SerializedName("variantName") val variantName: String,
    @SerializedName("cartName") val cartName: String
) : Serializable
