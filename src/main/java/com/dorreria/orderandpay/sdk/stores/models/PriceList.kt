/*
 * Pairs a price code with an integer price; Gson maps the JSON keys to these fields.
 */
package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceList(
    @SerializedName("priceCode")
    val priceCode: String,
    @SerializedName("price")
    val price: Int
) : Serializable
