/*
 * Order record mapped from JSON by Gson, with each property bound to the key named in its
 * SerializedName annotation. It holds customer details, line items, the transaction, an optional
 * store and the total, and implements Serializable so Java serialization can carry it.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin generates a no-argument constructor, so Gson can use
 * it and keys absent from the JSON keep these defaults; tableNumber defaults to empty text,
 * storeId to null.
 */
data class LastFullOrder(
    @SerializedName("consumerId") val consumerId: String = "",
    @SerializedName("customerDetails") val customerDetails: CustomerDetails = CustomerDetails(),
    @SerializedName("dateCheckedIn") val dateCheckedIn: String = "",
    @SerializedName("displayOrderNumber") val displayOrderNumber: String = "",
    @SerializedName("items") val items: List<OrderItem> = listOf(),
    @SerializedName("orderFullId") val orderFullId: String = "",
    @SerializedName("orderId") val orderId: String = "",
    @SerializedName("orderTransaction") val orderTransaction: OrderTransaction = OrderTransaction(),
    @SerializedName("orderType") val orderType: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("store") val store: com.dorreria.orderandpay.sdk.stores.models.Store? = null,
    @SerializedName("timeZoneId") val timeZoneId: String = "",
    @SerializedName("totalAmount") val totalAmount: Double = 0.0,
    @SerializedName("tableNumber") val tableNumber: String? = "",
    @SerializedName("storeId") val storeId: Int? = null
) : Serializable
