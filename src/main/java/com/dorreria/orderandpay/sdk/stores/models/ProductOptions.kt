package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName
import com.dorreria.orderandpay.sdk.commons.OptionType

import java.io.Serializable

/**
 * The raw optionType string stays internal, so callers read it only through optionType. The
 * JSON key dayPart is exposed as menuType.
 */
data class ProductOptions(
    @SerializedName("productCode")
    val productCode: Int,
    @SerializedName("localisedProductName")
    val localisedProductName: LocalisedProductName,
    @SerializedName("optionType")
    internal val optionTypeRaw: String,
    @SerializedName("dayPart")
    val menuType: String
) : Serializable {
    // Maps the raw option type string to its OptionType value
    val optionType: OptionType get() = OptionType.getOptionTypeByRaw(optionTypeRaw)
}
