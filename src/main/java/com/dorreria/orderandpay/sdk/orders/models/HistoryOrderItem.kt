/*
 * One line of a past order, which can hold more lines of the same type as sub-items or
 * customizations, so an order forms a tree of any depth.
 */
package com.dorreria.orderandpay.sdk.orders.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "customizations" fills grillItems and "subItems" fills items, so those names differ
 * from the wire format.
 */
data class HistoryOrderItem(
        @SerializedName("productCode") var productCode: Int,
        @SerializedName("productName") var productName: String?,
        @SerializedName("quantity") var quantity: Int,
        @SerializedName("unitPrice") var unitPrice: Double,
        @SerializedName("subItems") var items: List<HistoryOrderItem>?,
        @SerializedName("customizations") var grillItems: List<HistoryOrderItem>?,
        @SerializedName("lineTotal") var lineTotal: Double,
        @SerializedName("offerId") var offerId: Int?
) : Serializable
