/*
 * Models one ordered product as a Gson-mapped, Java-serializable record: its items and grill lists
 * hold more OrderItem instances, so one line can form a tree of sub-items, and the @Transient
 * fields hold client-side state that neither Gson nor Java serialization writes.
 */
package com.dorreria.orderandpay.sdk.orders.models

import com.google.gson.annotations.SerializedName
import com.dorreria.orderandpay.sdk.stores.models.Offer

import java.io.Serializable
import java.util.Date

/**
 * id defaults to Date().toString(), which has one-second resolution, so items built within the
 * same second share an id.
 */
data class OrderItem(

    @SerializedName("quantity")
    var quantity: Int,

    @SerializedName("unitPrice")
    var unitPrice: Double,

    @SerializedName("offerIsRepeatable")
    var isRepeatableOffer: Boolean = false,

    @SerializedName("offerId")
    var offerId: Int? = null,

    @SerializedName("offerInstanceUniqueId")
    var offerInstanceUniqueId: String? = null,

    @SerializedName("shouldBeBaseItem")
    var shouldBeBaseItem: Boolean = false,

    @SerializedName("productCode")
    var productCode: Int,

    @SerializedName("productName")
    var productName: String?,

    @SerializedName("items")
    var items: List<OrderItem>? = null,

    @Transient
    var isShowingInCart: Boolean = false,

    @Transient
    var product: Any? = null,

    @Transient
    var offer: Offer? = null,

    @Transient
    var productDetailsData: Any? = null,
    @Transient
    var cartVariables: Any? = null,
    @Transient
    var id: String = Date().toString(),

    @SerializedName("grill")
    var grillItems: List<OrderItem>? = null

    ) : Serializable
