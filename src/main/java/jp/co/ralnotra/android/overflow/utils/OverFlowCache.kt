/*
 * Keeps the overflow (pickup) order flow's state and the delivery order's state in one key-value
 * store opened through SpUtil under OVERFLOW_CACHE_NAME. Protobuf messages are saved as Base64 of
 * their bytes and other models as Gson JSON; the readers turn a blank value or a parse failure
 * into null, an empty list or a fixed default instead of throwing. Clearing writes an empty string
 * rather than removing the key, so the readers must treat blank as "nothing stored". The delivery
 * cart is also mirrored in memory, and the last order is bound to the signed-in user's email,
 * which ties cacheLastOrder, cachePreLastOrder and updateLastOrder4ChangeEmail together.
 */
package jp.co.ralnotra.android.overflow.utils

import android.util.Base64

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Store

import jp.co.ralnotra.android.cache.OrderCache
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.Backend
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.util.BuzzerManager
import jp.co.ralnotra.android.util.SpUtil
import jp.co.ralnotra.android.view.mop.LastOrder
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdDyAddr
import jp.co.ralnotra.android.wmop.model.proto.McdOrder

object OverFlowCache {
    /**
     * Name of the single store that holds every key below; each getter and setter opens it by this
     * name.
     */
    private const val OVERFLOW_CACHE_NAME = "OverFlowCache"
    private const val OVER_FLOW_IS_PLXPURCHASER = "OverflowIsPlxPurchaser"
    private const val OVER_FLOW_IS_SHOW_CONFIG = "OverflowIsShowConfig"
    private const val OVER_FLOW_API_STORE = "OverflowApiStore"
    private const val OVER_FLOW_CART_ITEM = "OverflowCartItem"
    private const val OVER_FLOW_CLR_OFFER_IDS = "OverflowClrOfferIds"
    private const val OVER_FLOW_ORDER = "OverflowOrder"
    private const val OVER_FLOW_PRE_LAST_ORDER = "OverflowPreLastOrder"
    private const val OVER_FLOW_LAST_ORDER = "OverflowLastOrder"
    private const val OVER_FLOW_BACKEND = "OverflowBackend"
    private const val WmopEndpointCurrent = "WmopEndpointCurrent"

    // Delivery
    private const val DELIVERY_ORDER = "DeliveryOrder"
    private const val DELIVERY_ORDER_PAYING = "DeliveryOrderPaying"
    private const val DELIVERY_ORDER_ADDRESS = "DeliveryOrderAddress"
    private const val DELIVERY_ORDER_API_STORE = "DeliveryOrderApiStore"
    private const val OVER_FLOW_DELIVERY_CART_ITEM = "DeliveryCartItem"
    private const val DELIVERY_ORDER_CONFIG = "DeliveryOrderConfig"
    private const val DELIVERY_DROP_OFF = "DeliveryDropOff"
    /**
     * Decodes the Base64 string written by saveDeliveryOrder back into a protobuf message; a blank
     * value (never saved, or blanked by removeDeliveryOrder) and a corrupt value both give null.
     */
    val deliveryOrder: McdOrder.Order?
        get() {
            return try {
                val cache = SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(DELIVERY_ORDER, "")
                if (cache.isNullOrBlank()) {
                    null
                } else {
                    McdOrder.Order.parseFrom(Base64.decode(cache, Base64.DEFAULT))
                }
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Defaults to false both when the flag was never set and when the store is unavailable.
     */
    val isDeliveryOrderPaying: Boolean
        get() = SpUtil.get(OVERFLOW_CACHE_NAME)?.getBoolean(DELIVERY_ORDER_PAYING, false) ?: false

    // In-memory copy of the delivery cart, used before falling back to the preferences
    private var cachedMdsItems: ArrayList<OrderItem> = arrayListOf()

    // Mcd
    val apiStore: McdApi.Store?
        get() {
            try {
                SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(OVER_FLOW_API_STORE, "")?.let {
                    if (it.isNotBlank()) {
                        return McdApi.Store.parseFrom(Base64.decode(it, Base64.DEFAULT))
                    }
                }
            } catch (e: Exception) {
            }

            return null
        }

    /**
     * Filled by saveOverFlowOrder and blanked by removeOverFlowOrder; the blank check makes a
     * removed order read as null.
     */
    val overFlowOrder: McdOrder.Order?
        get() {
            try {
                SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(OVER_FLOW_ORDER, "")?.let {
                    if (it.isNotBlank()) {
                        return McdOrder.Order.parseFrom(Base64.decode(it, Base64.DEFAULT))
                    }
                }
            } catch (e: Exception) {
            }

            return null
        }

    /**
     * Parses the JSON list written by saveCartItem; any parse exception gives an empty list.
     */
    val cartItem: List<OrderItem>
        get() {
            return try {
                val cache = SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(OVER_FLOW_CART_ITEM, "")
                Gson().fromJson(cache, object : TypeToken<List<OrderItem>>() {}.type)
            } catch (e: Exception) {
                arrayListOf()
            }
        }

    /**
     * Memory wins over storage: a non-empty cachedMdsItems is returned as is, and it is the live
     * list that the next save or clear changes.
     */
    val deliveryCartItem: List<OrderItem>
        // Delivery
        get() {
            return if (cachedMdsItems.isNotEmpty()) {
                cachedMdsItems
            } else {
                try {
                    val cache =
                        SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(OVER_FLOW_DELIVERY_CART_ITEM, "")
                    // The same string is parsed twice, once as raw JSON and once as typed items,
                    // so index i in both refers to the same cart entry.
                    val jsonArray = Gson().fromJson(cache, JsonArray::class.java)
                    val orderItemList =
                        Gson().fromJson(cache, object : TypeToken<List<OrderItem>>() {}.type) as List<OrderItem>
                    // Restores each id from the explicit "id" property that saveDeliveryCartItem
                    // wrote. For example, a stored element {"id":"A1",...} sets item 0's id to
                    // "A1", while a missing or JSON-null id keeps the value Gson produced.
                    orderItemList.forEachIndexed { index, orderItem ->
                        orderItem.id = jsonArray[index].asJsonObject["id"]?.takeIf { !it.isJsonNull }?.asString ?: orderItem.id
                    }
                    orderItemList
                } catch (e: Exception) {
                    arrayListOf()
                }
            }
        }

    /**
     * Copy taken by cachePreLastOrder; unlike cacheLastOrder it has no email check, and a blank
     * value parses to null.
     */
    val preLastOrder: LastOrder?
        get() {
            return try {
                Gson().fromJson(
                    SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(OVER_FLOW_PRE_LAST_ORDER, ""),
                    LastOrder::class.java
                )
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Returns the last order only if it belongs to the current user. The owner comes from
     * ContentsManager's user config, or "" when there is none.
     */
    val cacheLastOrder: LastOrder?
        get() {
            try {
                val lastOrder = Gson().fromJson(
                    SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(OVER_FLOW_LAST_ORDER, ""),
                    LastOrder::class.java
                )
                val email = ContentsManager.Preference.getUserConfig()?.email ?: ""
                // A missing entry (blank parses to null) or a different owner calls
                // clearLastOrder, which also clears StoreCache's last-order stores, so this getter
                // has a side effect. A malformed JSON value goes to the catch instead and returns
                // null without clearing.
                return if (lastOrder != null && lastOrder.userEmail == email) {
                    lastOrder
                } else {
                    clearLastOrder()
                    null
                }
            } catch (e: Exception) {
            }

            return null
        }

    /**
     * Delivery counterpart of apiStore, filled by saveApiStore4Delivery.
     */
    val apiStore4Delivery: McdApi.Store?
        // Delivery
        get() {
            try {
                SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(DELIVERY_ORDER_API_STORE, "")?.let {
                    if (it.isNotBlank()) {
                        return McdApi.Store.parseFrom(Base64.decode(it, Base64.DEFAULT))
                    }
                }
            } catch (e: Exception) {
            }

            return null
        }

    /**
     * Reads the value saved by saveOverflowEndpoint.
     */
    val overflowEndpoint: Endpoint.Environment
        get() {
            return try {
                Gson().fromJson(
                    SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(WmopEndpointCurrent, ""),
                    Endpoint.Environment::class.java
                )!!
            } catch (e: Exception) {
                Endpoint.Environment.test
            }
        }

    val overflowIsPlxPurchaser: Boolean
        get() {
            return SpUtil.get(OVERFLOW_CACHE_NAME)?.getBoolean(OVER_FLOW_IS_PLXPURCHASER, false)
                ?: false
        }

    /**
     * Same fallback pattern as overflowEndpoint: an unsaved or unreadable value yields
     * Backend.Automatic.
     */
    val overflowBackend: Backend
        get() {
            return try {
                Gson().fromJson(
                    SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(OVER_FLOW_BACKEND, ""),
                    Backend::class.java
                )!!
            } catch (e: Exception) {
                Backend.Automatic
            }

        }

    /**
     * Null when nothing is stored, when removeDeliveryOrder has blanked it, or when the JSON
     * cannot be parsed.
     */
    val deliveryOrderConfig: MdsConfig?
        // Delivery
        get() {
            try {
                SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(DELIVERY_ORDER_CONFIG, "")?.let {
                    if (it.isNotBlank()) {
                        return Gson().fromJson<MdsConfig?>(it, MdsConfig::class.java)
                    }
                }
            } catch (e: Exception) {
            }

            return null
        }

    /**
     * Lets callers tell "never saved" from "saved as false"; overflowIsPlxPurchaser alone reads
     * both as false.
     */
    fun overflowIsPlxPurchaserExist(): Boolean {
        return SpUtil.get(OVERFLOW_CACHE_NAME)?.contains(OVER_FLOW_IS_PLXPURCHASER) ?: false
    }

    fun saveApiStore(order: McdApi.Store) {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(OVER_FLOW_API_STORE, Base64.encodeToString(order.toByteArray(), Base64.DEFAULT))
        }
    }

    /**
     * OrderCache.pickUpOrder() is called before the new order is written.
     */
    fun saveOverFlowOrder(order: McdOrder.Order) {
        OrderCache.pickUpOrder()
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(OVER_FLOW_ORDER, Base64.encodeToString(order.toByteArray(), Base64.DEFAULT))
        }
    }

    // region Cart item

    fun saveCartItem(items: List<OrderItem>) {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(OVER_FLOW_CART_ITEM, Gson().toJson(items))
        }
    }

    fun clearCartItem() {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(OVER_FLOW_CART_ITEM, "")
        }
    }

    // region CLR

    fun saveClrOfferIds(identifiers: List<ClrOfferIdentifier>) {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(OVER_FLOW_CLR_OFFER_IDS, Gson().toJson(identifiers))
        }
    }

    /**
     * Both ids must match one stored entry. With stored [(5, "a")], isClrOffer(5, "a") is true but
     * isClrOffer(5, null) is false. A call with both ids null returns false even if such an entry
     * was stored.
     */
    fun isClrOffer(offerId: Int?, offerInstanceUniqueId: String?): Boolean {
        if (offerId == null && offerInstanceUniqueId == null) {
            return false
        }

        val ids = clrOfferIds
        if (ids.isEmpty()) {
            return false
        }
        return ids.any { it.offerId == offerId && it.offerInstanceUniqueId == offerInstanceUniqueId }
    }

    fun clearClrOfferIds() {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(OVER_FLOW_CLR_OFFER_IDS, "")
        }
    }

    /**
     * Refreshes the in-memory copy first so that deliveryCartItem serves these items at once.
     */
    fun saveDeliveryCartItem(items: List<OrderItem>) {
        cachedMdsItems.clear()
        cachedMdsItems.addAll(items)
        val gson = Gson()
        val jsonArray = gson.toJsonTree(items).asJsonArray
        jsonArray.forEachIndexed { index, it ->
            it.asJsonObject.apply {
                // Writes each item's id explicitly into its JSON object by index; deliveryCartItem
                // reads this property back to restore the id.
                asJsonObject.addProperty("id", items[index].id)
            }
        }
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(
                OVER_FLOW_DELIVERY_CART_ITEM, gson.toJson(jsonArray)
            )
        }
    }

    /**
     * Must empty memory as well as storage; otherwise deliveryCartItem would keep returning the
     * old in-memory items.
     */
    fun clearDeliveryCartItem() {
        cachedMdsItems.clear()
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(OVER_FLOW_DELIVERY_CART_ITEM, "")
        }
    }

    /**
     * Snapshots the current user's last order into the "pre" slot, or blanks the slot when there
     * is none. Reading cacheLastOrder here may itself clear a last order that belongs to another
     * email.
     */
    fun cachePreLastOrder() {
        cacheLastOrder?.let {
            SpUtil.cache(OVERFLOW_CACHE_NAME) {
                val jsonStr = Gson().toJson(it)
                putString(OVER_FLOW_PRE_LAST_ORDER, jsonStr)
            }
        } ?: SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(OVER_FLOW_PRE_LAST_ORDER, "")
        }
    }

    /**
     * Stamps the order with the current user's email ("" if no user config), which the
     * cacheLastOrder getter later compares.
     */
    fun cacheLastOrder(orderItem: OrderItem?, store: Store?) {
        val email: String = ContentsManager.Preference.getUserConfig()?.email ?: ""

        val lastOrder = LastOrder(email, orderItem, store)
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(OVER_FLOW_LAST_ORDER, Gson().toJson(lastOrder))
        }
    }

    fun clearLastOrder() {
        StoreCache.clearLastOrderStores()
        SpUtil.cache(OVERFLOW_CACHE_NAME) { putString(OVER_FLOW_LAST_ORDER, "") }
    }

    /**
     * Dismisses the buzzer alert, blanks the stored order, then clears the cart and the CLR offer
     * ids so that no part of the finished pickup order remains.
     */
    fun removeOverFlowOrder() {
        BuzzerManager.shared.dismissAlert()
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(OVER_FLOW_ORDER, "")
        }
        clearCartItem()
        clearClrOfferIds()
    }

    // Delivery

    fun saveDeliveryOrder(order: McdOrder.Order) {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(DELIVERY_ORDER, Base64.encodeToString(order.toByteArray(), Base64.DEFAULT))
        }
    }

    /**
     * Read back through isDeliveryOrderPaying.
     */
    fun setDeliveryOrderPaying(paying: Boolean) {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putBoolean(DELIVERY_ORDER_PAYING, paying)
        }
    }

    fun saveDeliveryOrderAddress(address: McdDyAddr.Address) {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(
                DELIVERY_ORDER_ADDRESS, Base64.encodeToString(address.toByteArray(), Base64.DEFAULT)
            )
        }
    }

    fun saveApiStore4Delivery(order: McdApi.Store) {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(
                DELIVERY_ORDER_API_STORE, Base64.encodeToString(order.toByteArray(), Base64.DEFAULT)
            )
        }
    }

    fun saveDeliveryDropOff(dropOff: McdOrder.DropOff) {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(
                DELIVERY_DROP_OFF, Base64.encodeToString(dropOff.toByteArray(), Base64.DEFAULT)
            )
        }
    }

    /**
     * Filled by saveDeliveryDropOff; blank or undecodable data gives null.
     */
    val deliveryDropOff: McdOrder.DropOff?
        get() {
            try {
                val cache = SpUtil.get(OVERFLOW_CACHE_NAME)
                    ?.getString(DELIVERY_DROP_OFF, "")
                if (!cache.isNullOrBlank()) {
                    return McdOrder.DropOff.parseFrom(Base64.decode(cache, Base64.DEFAULT))
                }
            } catch (e: Exception) {
            }
            return null
        }

    /**
     * Filled by saveDeliveryOrderAddress; removeDeliveryOrder blanks it, which reads as null.
     */
    val deliveryOrderAddress: McdDyAddr.Address?
        get() {
            try {
                val cache = SpUtil.get(OVERFLOW_CACHE_NAME)
                    ?.getString(DELIVERY_ORDER_ADDRESS, "")
                if (!cache.isNullOrBlank()) {
                    return McdDyAddr.Address.parseFrom(Base64.decode(cache, Base64.DEFAULT))
                }
            } catch (e: Exception) {
            }
            return null
        }

    /**
     * A null config is ignored, so any config stored earlier stays in place.
     */
    fun saveDeliveryOrderConfig(mdsConfig: MdsConfig?) {
        mdsConfig?.let { config ->
            SpUtil.cache(OVERFLOW_CACHE_NAME) {
                putString(DELIVERY_ORDER_CONFIG, Gson().toJson(config))
            }
        }
    }

    /**
     * Blanks the order, address and config in one cache block, then clears the delivery cart from
     * memory and storage. The paying flag, delivery store and drop-off keep their values.
     */
    fun removeDeliveryOrder() {
        val oms = deliveryOrder?.orderCode
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(DELIVERY_ORDER, "")
            putString(DELIVERY_ORDER_ADDRESS, "")
            putString(DELIVERY_ORDER_CONFIG, "")
        }
        clearDeliveryCartItem()
    }

    fun saveOverflowBackend(backend: Backend) {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(OVER_FLOW_BACKEND, Gson().toJson(backend))
        }
    }

    fun saveOverflowEndpoint(endpoint: Endpoint.Environment) {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putString(WmopEndpointCurrent, Gson().toJson(endpoint))
        }
    }

    fun saveOverflowIsPlxPurchaser(isPlxPurchaser: Boolean) {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putBoolean(OVER_FLOW_IS_PLXPURCHASER, isPlxPurchaser)
        }
    }

    /**
     * Stores the flag that getIsShowConfig reads.
     */
    fun saveIsShowConfig(isPlxPurchaser: Boolean) {
        SpUtil.cache(OVERFLOW_CACHE_NAME) {
            putBoolean(OVER_FLOW_IS_SHOW_CONFIG, isPlxPurchaser)
        }
    }

    /**
     * Moves the last order to a new email so that the owner check in cacheLastOrder keeps
     * accepting it after the user's email changes. An order owned by anyone other than
     * recentEmail, or no order at all, is left untouched.
     */
    fun updateLastOrder4ChangeEmail(recentEmail: String, destEmail: String) {

        val gson = Gson()

        // There is no try/catch here, unlike the getters, so malformed stored JSON throws to the
        // caller.
        val lastOrder = gson.fromJson(
            SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(OVER_FLOW_LAST_ORDER, ""),
            LastOrder::class.java
        )

        if (lastOrder != null && lastOrder.userEmail == recentEmail) {
            lastOrder.apply {
                userEmail = destEmail
            }
            SpUtil.cache(OVERFLOW_CACHE_NAME) { putString(OVER_FLOW_LAST_ORDER, Gson().toJson(lastOrder)) }
        }
    }

    fun getIsShowConfig(): Boolean {
        return SpUtil.get(OVERFLOW_CACHE_NAME)?.getBoolean(OVER_FLOW_IS_SHOW_CONFIG, false) ?: false
    }

    /**
     * A blank value, a null Gson result and a parse error all become an empty list, so isClrOffer
     * never sees null.
     */
    val clrOfferIds: List<ClrOfferIdentifier>
        get() {
            val json = SpUtil.get(OVERFLOW_CACHE_NAME)?.getString(OVER_FLOW_CLR_OFFER_IDS, "")
            return try {
                if (json.isNullOrBlank()) {
                    return emptyList()
                }
                Gson().fromJson(json, object : TypeToken<List<ClrOfferIdentifier>>() {}.type) ?: emptyList()
            } catch (e: Exception) {
                emptyList<ClrOfferIdentifier>()
            }
        }

    /**
     * One stored CLR offer. Either id may be null, and equality in isClrOffer compares both
     * fields, nulls included.
     */
    data class ClrOfferIdentifier(val offerId: Int?, val offerInstanceUniqueId: String?)
}
