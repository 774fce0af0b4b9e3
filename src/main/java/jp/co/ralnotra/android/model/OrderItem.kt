/*
 * Holds one line of an order, priced and quantified, as a Gson-mapped Serializable value.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin also emits a no-arg constructor, so absent JSON keys
 * keep these defaults.
 */
data class OrderItem(
    @SerializedName("customizations")
    val customizations: List<Any> = emptyList(),
    @SerializedName("lineTotal")
    val lineTotal: Double = 0.0,
    @SerializedName("offerId")
    val offerId: Int = 0,
    @SerializedName("productCode")
    val productCode: Int = 0,
    @SerializedName("productName")
    val productName: String = "",
    @SerializedName("quantity")
    val quantity: Int = 0,
    @SerializedName("subItems")
    val subItems: List<SubItem>? = null,
    @SerializedName("unitPrice")
    val unitPrice: Double = 0.0
) : Serializable
