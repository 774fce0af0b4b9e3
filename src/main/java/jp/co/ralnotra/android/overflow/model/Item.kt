/*
 * Order line item that Gson maps through the SerializedName keys, with a default for every field
 * so that missing keys still produce a usable object. It is recursive: grills and subItems hold
 * further Item lists, each with the same fields. customizations stays untyped as List<Any>.
 */
package jp.co.ralnotra.android.overflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Item(
    @SerializedName("customizations")
    var customizations: List<Any> = emptyList(),

    @SerializedName("lineTotal")
    var lineTotal: Double = 0.0,

    @SerializedName("offerId")
    var offerId: Int = 0,

    @SerializedName("productCode")
    var productCode: Int = 0,

    @SerializedName("productName")
    var productName: String = "",

    @SerializedName("quantity")
    var quantity: Int = 0,

    @SerializedName("grills")
    var grills: List<Item> = emptyList(),

    @SerializedName("subItems")
    var subItems: List<Item> = emptyList(),

    @SerializedName("taxAmount")
    var taxAmount: Double = 0.0,

    @SerializedName("taxRate")
    var taxRate: Double = 0.0,

    @SerializedName("unitPrice")
    var unitPrice: Double = 0.0
) : Serializable
