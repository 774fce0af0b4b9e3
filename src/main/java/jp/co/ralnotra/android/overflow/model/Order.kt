/*
 * Holds one order as a Gson-mapped, Java-serializable record whose fields all have defaults, and
 * converts the package's own store type into the SDK's store model. Missing JSON keys keep their
 * defaults: empty strings, zero amount, an empty item list, eat-in and front-counter enums, and
 * null for the two status fields.
 */
package jp.co.ralnotra.android.overflow.model

import com.google.gson.annotations.SerializedName
import com.dorreria.orderandpay.sdk.commons.OrderType
import java.io.Serializable
import jp.co.ralnotra.android.model.CustomerDetails
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import com.dorreria.orderandpay.sdk.stores.models.AdditionalProperties

/**
 * Because every constructor parameter has a default, Kotlin emits a no-argument constructor that
 * Gson can use. Java serialization of an Order also needs every nested field value, including
 * items and the store, to be serializable at runtime.
 */
data class Order(

    @SerializedName("consumerId")
    var consumerId: String = "",

    @SerializedName("customerDetails")
    var customerDetails: CustomerDetails = CustomerDetails(),

    @SerializedName("dateCheckedIn")
    var dateCheckedIn: String = "",

    @SerializedName("displayOrderNumber")
    var displayOrderNumber: String = "",

    @SerializedName("items")
    var items: List<Item> = listOf(),

    @SerializedName("orderFullId")
    var orderFullId: String = "",

    @SerializedName("orderId")
    var orderId: String = "",

    @SerializedName("orderTransaction")
    var orderTransaction: OrderTransaction = OrderTransaction(),

    @SerializedName("orderType")
    var orderType: OrderType = OrderType.EAT_IN,

    @SerializedName("pickupType")
    var pickupType: OvfOrderPickupType = OvfOrderPickupType.FRONT_COUNTER,

    @SerializedName("tableNumber")
    var tableNumber: String = "",

    @SerializedName("parkingLotNumber")
    var parkingLotNumber: String = "",

    @SerializedName("status")
    var status: String = "",

    @SerializedName("store")
    var store: Store = Store(),

    @SerializedName("timeZoneId")
    var timeZoneId: String = "",

    @SerializedName("totalAmount")
    var totalAmount: Double = 0.0,

    @SerializedName("deliveryStatus")
    var deliveryStatus: McdOrder.DeliveryStatus? = null,

    @SerializedName("consumerViewStatus")
    var consumerViewStatus: McdOrder.Order.ConsumerViewStatus? = null

) : Serializable

/**
 * Arguments are passed by position, so a reordered SDK constructor with same-typed parameters,
 * such as latitude and longitude, would still compile but map the wrong values.
 */
fun Store.toStore(): com.dorreria.orderandpay.sdk.stores.models.Store {
    // A new instance is built on each call, so returned stores never share it.
    val additionalProperties = AdditionalProperties(0, 0)
    // A fresh mutable list is made per call, so changes to one converted store's list do not reach
    // another.
    val stores: MutableList<String> = ArrayList()
    // Fields with no local source get empty strings, empty lists and zeroed additional properties;
    // both trailing flags are always true.
    return com.dorreria.orderandpay.sdk.stores.models.Store(
        id, name, address, phone, "",
        latitude, longitude, "", "", ArrayList(), ArrayList(),
        additionalProperties, stores, ArrayList(), "",
        true, true
    )
}
