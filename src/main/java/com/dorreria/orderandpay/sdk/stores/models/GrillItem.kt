/*
 * A Gson model of a configurable grill item. It holds a product code, a localised name, quantity
 * bounds and an optional price list.
 */
package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Nothing here checks that defaultQuantity lies between minQuantity and maxQuantity. The
 * productCode JSON field maps to the code property.
 */
data class GrillItem(
        @SerializedName("productCode")
        val code : Int,
        @SerializedName("localisedProductName")
        val localisedName : LocalisedProductName,
        @SerializedName("defaultQuantity")
        val defaultQuantity : Int,
        @SerializedName("minQuantity")
        val minQuantity : Int,
        @SerializedName("maxQuantity")
        val maxQuantity : Int,
        @SerializedName("displayOrder")
        val displayOrder : Int?,
        @SerializedName("priceList")
        val priceList : List<PriceList>?) : Serializable
