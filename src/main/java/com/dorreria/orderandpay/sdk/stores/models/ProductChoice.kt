/*
 * Describes one choice slot of a combo, which Gson fills from the JSON keys named in the
 * annotations.
 */
package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * defaultProduct is the only var field, so it can be replaced after parsing; the key
 * notPartOfOriginalCombo is read as shouldAppendToOrderBase.
 */
data class ProductChoice(
    @SerializedName("choiceProductCode")
    val code: Int,
    @SerializedName("defaultProduct")
    var defaultProduct: Product,
    @SerializedName("localisedChoiceName")
    val localisedChoiceName: String,
    @SerializedName("isHidden")
    val isHidden: Boolean,
    @SerializedName("notPartOfOriginalCombo")
    val shouldAppendToOrderBase: Boolean,
    @SerializedName("preselectDefaultProduct")
    val preselectDefaultProduct: Boolean?
) : Serializable
