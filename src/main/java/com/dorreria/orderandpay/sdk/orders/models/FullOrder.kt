/*
 * Holds one order as received from JSON, with each field bound to its JSON key through Gson's
 * SerializedName, and is Serializable so the whole object can be passed on as a unit. The status,
 * order type, day part and pickup type arrive as raw strings that are internal to the module. The
 * public functions below resolve them through each type's mapping table.
 */
package com.dorreria.orderandpay.sdk.orders.models

import com.google.gson.annotations.SerializedName
import com.dorreria.orderandpay.sdk.authentication.models.Customer
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.commons.OrderPickupType
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.commons.OrderType
import java.io.Serializable

/**
 * The JSON key dayPart fills the property named menuType.
 */
data class FullOrder(
        @SerializedName("orderFullId") val orderFullId: String,
        @SerializedName("orderId") val orderId: String,
        @SerializedName("consumerId") val consumerId: String,
        @SerializedName("totalAmount") val totalAmount: Double,
        @SerializedName("dateCreated") val dateCreated: String?,
        @SerializedName("dateCheckedIn") val dateCheckedIn: String,
        @SerializedName("storeId") val storeId: String,
        @SerializedName("storeName") val storeName: String,
        @SerializedName("appVersion") val appVersion: String,
        @SerializedName("platform") val platform: String,
        @SerializedName("status") internal val status: String,
        @SerializedName("items") var items: List<OrderItem>,
        @SerializedName("orderType") internal val orderType: String,
        @SerializedName("dayPart") internal val menuType: String,
        @SerializedName("displayOrderNumber") val displayOrderNumber: String?,
        @SerializedName("orderTransaction") val orderTransaction: OrderTransaction?,
        @SerializedName("customerDetails") val customerDetails: Customer,
        @SerializedName("businessDate") val businessDate: String?,
        @SerializedName("pickupType") internal val pickupType: String,
        @SerializedName("tableNumber") val tableNumber: String?,
        @SerializedName("parkingLotNumber") val parkingLotNumber: String?
) : Serializable {

    /**
     * Upper-cases the raw day part before the lookup, so "lunch" and "LUNCH" resolve to the same
     * entry; returns null when no key matches.
     */
    fun menuType(): MenuType? {
        return MenuType.mapping[menuType.toUpperCase()]
    }

    /**
     * Upper-cases the raw order type before the lookup in the same way as menuType.
     */
    fun orderType(): OrderType? {
        return OrderType.mapping[orderType.toUpperCase()]
    }

    /**
     * Looks up the raw string without case conversion, so its case must match the mapping key
     * exactly; otherwise returns null.
     */
    fun pickupType(): OrderPickupType? {
        return OrderPickupType.mapping[pickupType]
    }

    /**
     * Looks up the raw status without case conversion, the same as pickupType.
     */
    fun status(): OrderStatue? {
        return OrderStatue.mapping[status]
    }
}
