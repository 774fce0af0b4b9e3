/*
 * A past order as Gson reads it from JSON, with each property bound to the key in its annotation.
 * Order type and status arrive as raw strings, kept internal and exposed only through orderType()
 * and status(), which translate them through lookup tables. Because it implements Serializable,
 * Java serialization succeeds only if Store, Customer, OrderTransaction and HistoryOrderItem can
 * be serialized too.
 */
package com.dorreria.orderandpay.sdk.orders.models

import com.google.gson.annotations.SerializedName
import com.dorreria.orderandpay.sdk.authentication.models.Customer
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.stores.models.Store
import java.io.Serializable

data class HistoryOrder(
        @SerializedName("orderFullId") val orderFullId: String?,
        @SerializedName("timeZoneId") val timeZoneId: String?,
        @SerializedName("orderId") val orderId: String?,
        @SerializedName("consumerId") val consumerId: String?,
        @SerializedName("totalAmount") val totalAmount: Double?,
        @SerializedName("dateCheckedIn") val dateCheckedIn: String?,
        @SerializedName("store") val store: Store?,
        @SerializedName("items") var items: List<HistoryOrderItem>?,
        @SerializedName("displayOrderNumber") val displayOrderNumber: String?,
        @SerializedName("orderTransaction") val orderTransaction: OrderTransaction?,
        @SerializedName("customerDetails") val customerDetails: Customer?,
        @SerializedName("orderType") internal val orderType: String?,
        @SerializedName("status") internal val status: String?
) : Serializable {

    /**
     * Upper-cases the raw value before the lookup, so "pickup" and "PICKUP" reach the same key;
     * this uses the default locale.
     */
    fun orderType() = OrderType.mapping[orderType?.toUpperCase()]

    /**
     * Looks up the raw status with no case change, so its case must match the table's keys
     * exactly.
     */
    fun status() = OrderStatue.mapping[status]
}
