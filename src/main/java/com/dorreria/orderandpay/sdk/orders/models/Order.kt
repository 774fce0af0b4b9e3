package com.dorreria.orderandpay.sdk.orders.models

import com.google.gson.annotations.SerializedName
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.authentication.models.Customer
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.exceptions.OrderPayRuntimeException
import com.dorreria.orderandpay.sdk.utils.AppUtils
import java.io.Serializable

/**
 * A model class containing the details required to make a valid Order Request
 */
data class Order(
        /**
         * The ID of the store from which this order is being made
         */
        @SerializedName("storeId") val storeId: Int,
        /**
         * The Name of the store from which this order is being made
         */
        @SerializedName("storeName") val storeName: String,
        /**
         * A string representing the version of the Android App, eg. 1.0.0(1)
         */
        @SerializedName("appVersion") val appVersion: String,
        /**
         * The platform the order is placed from, eg android
         */

        @SerializedName("platform") val platform: String,
        /**
         * A string representing the menu type or daypart of the order, eg breakfast, brunch, lunch, dinner etc
         */
        @SerializedName("dayPart") val menuType: String,
        /**
         * A list of Order Items to be ordered
         */
        @SerializedName("items") val items: List<OrderItem>,
        /**
         * The type of order, eg eat in, take away etc
         */
        @SerializedName("orderType") val orderType: String,
        /**
         * Customer details needed to place the order
         */
        @SerializedName("customerDetails") val customerDetails: Customer,
        /**
         * A string representing the Bundle ID for the App
         */
        @SerializedName("appBundleId") val appId: String
) : Serializable {

    /**
     * Nested [Builder] class for [Order]
     */
    class Builder {
        private var storeId: Int = 0
        /**
         * storeName is never validated, so an empty name is accepted.
         */
        private var storeName: String = ""
        /**
         * appVersion and platform have no setters, so they always keep these defaults.
         */
        private var appVersion: String = AppUtils.appVersion()
        private var platform: String = "android"
        /**
         * menuType has no usable default; build() throws unless menuType() was called.
         */
        private var menuType: String = ""
        private var items: List<OrderItem> = listOf()
        /**
         * Defaults to eat-in, so the order type check passes unless the raw value is empty.
         */
        private var orderType: String = OrderType.EAT_IN.raw
        /**
         * Read once when the Builder is created, and no setter changes it, so every built Order
         * carries the shared instance's app ID as it was at that moment.
         */
        private var appId: String = DorreriaOrderPay.sharedInstance().appId()

        fun build(): Order {
            // Zero doubles as "not set", so a store ID of 0 is always rejected.
            if (storeId == 0) throw OrderPayRuntimeException(
                "Store ID must be set"
            )
            if (appVersion.isEmpty()) throw OrderPayRuntimeException(
                "App Version must be set eg, 1.5.1(123)"
            )
            if (platform.isEmpty()) throw OrderPayRuntimeException(
                "Platform must be set eg, android"
            )
            if (menuType.isEmpty()) throw OrderPayRuntimeException(
                "Day Part must be set"
            )
            // Only emptiness is checked; the items themselves are not validated.
            if (items.isEmpty()) throw OrderPayRuntimeException(
                "Order Items cannot be empty"
            )
            if (orderType.isEmpty()) throw OrderPayRuntimeException(
                "Order Type must be set"
            )
            // The customer is not held by the Builder but read from the shared configuration when
            // build() runs, so it must be set before build(), not before the Builder is created.
            if (DorreriaOrderPay.sharedInstance().configurationProvider.customer == null) throw OrderPayRuntimeException(
                "Customer cannot be Null"
            )
            return Order(
                    storeId,
                    storeName,
                    appVersion,
                    platform,
                    menuType,
                    items,
                    orderType,
                    DorreriaOrderPay.sharedInstance().configurationProvider.customer!!,
                    appId
            )
        }

        /**
         * Set the items to be ordered
         */
        fun items(items: List<OrderItem>): Builder = apply { this.items = items }

        /**
         * Set the order daypart or menu type among the available [MenuType] options
         */

        fun menuType(menuType: MenuType): Builder = apply { this.menuType = menuType.forOrder() }

        /**
         * Set the order type among the available [OrderType] options
         */

        fun orderType(orderType: OrderType): Builder = apply { this.orderType = orderType.raw }

        /**
         * Set the store id
         */

        fun storeId(storeId: Int): Builder = apply { this.storeId = storeId }

        /**
         * Set the store name
         */

        fun storeName(storeName: String): Builder = apply { this.storeName = storeName }
    }
}
