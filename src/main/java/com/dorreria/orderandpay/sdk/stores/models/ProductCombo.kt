/*
 * Describes a combo product parsed by Gson: fixed baseProducts plus ProductChoice slots, with
 * images, an offer id and price entries.
 */
package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key inOutage is read as isOutOfStock, and calculatedComboPrice is a list of PriceList
 * entries, not one value.
 */
data class ProductCombo(
    @SerializedName("productCode") val code: Int,
    @SerializedName("inOutage") val isOutOfStock: Boolean,
    @SerializedName("productImages") val images: List<String>,
    @SerializedName("localisedComboName") val localisedName: LocalisedProductName,
    @SerializedName("baseProducts") val baseProducts: List<Product>,
    @SerializedName("choices") val choices: List<ProductChoice>,
    @SerializedName("offerId") val offerId: String,
    @SerializedName("calculatedComboPrice") val calculatedComboPrice: List<PriceList>
) : Serializable
