/*
 * Keeps per-order state in the preference store named by ORDER_CACHE: product id/image pairs as
 * Gson JSON, pickup and delivery timestamps, and popup and fulfill times tied to one order code.
 * Pickup and delivery are each checked against a two-hour window, pickup in seconds and delivery
 * in milliseconds. An expired pickup record makes pickupOrderIsValid call clearPickUpOrder, which
 * resets the SDK order, the cart and the OverFlow order. savePreProduct fills a previous-product
 * slot that syncPreToCurrentOrder copies into the current slot.
 */
package jp.co.ralnotra.android.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import jp.co.ralnotra.android.overflow.model.OrderProduct
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.SpUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.wmop.model.proto.McdOrder

/**
 * mop 订单相关缓存
 */
object OrderCache {

    private const val ORDER_CACHE = "order_cache" // 记录订单数据的缓存key
    private const val ORDER_PRODUCT = "order_product" // 记录当前订单商品数据
    private const val ORDER_PRE_PRODUCT = "order_pre_product" // 记录上一次订单商品数据
    /**
     * Holds seconds, not milliseconds, because pickUpOrder divides the clock by 1000.
     */
    private const val ORDER_PICKUP_TIME = "order_pickup_time" // 记录订单自提的时间（有效期有2小时）
    /**
     * Holds milliseconds; 0 means no record, and resetOrderDeliveredTimeRecord writes 0.
     */
    private const val ORDER_DELIVERED_TIME = "order_delivered_time" // 记录订单配送的时间
    /**
     * Only one code/millis pair is kept, so a popup time saved for a new order replaces the
     * previous one.
     */
    private const val ORDER_DELAY_SHOW_AT_ORDER_CODE = "order_delay_show_at_order_code" // 延多少分钟订单中的 code
    private const val ORDER_DELAY_SHOW_AT_MILLIS = "order_delay_show_at_millis" // 配送延迟覆盖的时间
    private const val ORDER_FULFILL_AT_ORDER_CODE = "order_fulfill_at_order_code" // 订单中的 code
    private const val ORDER_FULFILL_AT_MILLIS = "order_fulfill_at_millis" // 配送订单的时间
    private const val ORDER_PENDING_TIME = "order_pending_time" // 待支付订单的时间

    private val gson = Gson()

    /**
     * 保存订单产品数据
     * @param key
     * @param orderProduct
     */
    private fun asyncSaveOrderProduct(key: String, orderProduct: OrderProduct) {
        SpUtil.asyncCache(ORDER_CACHE) {
            putString(key, gson.toJson(orderProduct))
        }
    }

    /**
     * 获取上一次产品数据
     */
    private fun getPreOrderProduct(): OrderProduct? {
        // A missing or blank entry returns null without parsing, and so does a parse that yields
        // null.
        SpUtil.get(ORDER_CACHE)?.getString(ORDER_PRE_PRODUCT, "")?.let {
            if (it.isNotBlank()) {
                gson.fromJson<OrderProduct>(
                        it,
                        object : TypeToken<OrderProduct>() {}.type
                )?.let { return it }
            }
        }
        return null
    }

    /**
     * 保存上一次订单产品数据
     * @param id
     * @param image
     */
    fun savePreProduct(id: String? = "", image: String? = "") =
            asyncSaveOrderProduct(ORDER_PRE_PRODUCT, OrderProduct(id, image))

    /**
     * 保存当前订单产品数据
     * @param id
     * @param image
     */
    fun saveProduct(id: String? = "", image: String? = "") =
            asyncSaveOrderProduct(ORDER_PRODUCT, OrderProduct(id, image))

    /**
     * 清除订单缓存
     */
    fun clearPickUpOrder() {
        // 清除plexure订单
        DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
        DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore = null

        // 清除购物车
        Cart.sharedInstance().clearCart()

        // 清除OverFlow订单
        OverFlowCache.removeOverFlowOrder()
    }

    /**
     * 获取订单延迟显示时间
     * @param mcdOrder 订单
     */
    fun getDelayPopupShowAt(mcdOrder: McdOrder.Order?): Long? {
        val sp = SpUtil.get(ORDER_CACHE) ?: return null
        val orderCode = sp.getString(ORDER_DELAY_SHOW_AT_ORDER_CODE, "")
        // The stored time is used only when the saved code equals this order's code; otherwise the
        // result is null.
        if (orderCode != mcdOrder?.orderCode) {
            return null
        }
        // A stored value of 0 or less is reported as no time (null).
        return sp.getLong(ORDER_DELAY_SHOW_AT_MILLIS, 0).takeIf { it > 0 }
    }

    /**
     * 获取订单实现时间
     * @param mcdOrder 订单
     */
    fun getFulfillOrderAt(mcdOrder: McdOrder.Order?): Long? {
        val sp = SpUtil.get(ORDER_CACHE) ?: return null
        val orderCode = sp.getString(ORDER_FULFILL_AT_ORDER_CODE, "")
        // As with the delay popup, a time saved for a different order code is ignored.
        if (orderCode != mcdOrder?.orderCode) {
            return null
        }
        return sp.getLong(ORDER_FULFILL_AT_MILLIS, 0).takeIf { it > 0 }
    }

    /**
     * 获取订单产品
     */
    fun getOrderProduct(): OrderProduct? {
        SpUtil.get(ORDER_CACHE)?.getString(ORDER_PRODUCT, "")?.let {
            if (it.isNotBlank()) {
                gson.fromJson<OrderProduct>(
                        it,
                        object : TypeToken<OrderProduct>() {}.type
                )?.let { return it }
            }
        }
        return null
    }

    /**
     * 订单配送是否超两个小时
     */
    fun isOrderDeliveredOverTwoHours(): Boolean {
        val now = System.currentTimeMillis()
        // A missing store is read as 0, the same as no record.
        val record = SpUtil.get(ORDER_CACHE)?.getLong(ORDER_DELIVERED_TIME, 0L) ?: 0L
        if (record > 0) {
            // Example: a record from 7,300,000 ms ago exceeds 7,200,000 ms, so this returns true.
            return (now - record) > (2 * 3600 * 1_000L)
        } else {
            // The first call with no record starts the two-hour clock at now and returns false;
            // later calls measure from it until it is reset.
            SpUtil.asyncCache(ORDER_CACHE) {
                putLong(ORDER_DELIVERED_TIME, now)
            }
        }
        return false
    }

    /**
     * 自提订单
     */
    fun pickUpOrder() {
        SpUtil.asyncCache(ORDER_CACHE) {
            putLong(ORDER_PICKUP_TIME, System.currentTimeMillis() / 1000)
        }
    }

    /**
     * 返回自提订单剩余的有效秒数，已过期返回0
     */
    fun pickupOrderEffectiveTime(): Long {
        val now = System.currentTimeMillis() / 1000
        val pickup = SpUtil.get(ORDER_CACHE)?.getLong(ORDER_PICKUP_TIME, 0L)
        // Example: a pickup 1,000 s ago leaves 7,200 − 1,000 = 6,200 s. With no record, pickup is
        // 0, so the result is negative and 0 is returned.
        val remainTime = 2 * 60 * 60 - (now - (pickup ?: 0L))
        return if (remainTime > 0) remainTime else 0
    }

    /**
     * 自提订单存在且有效
     */
    fun pickupOrderIsValid(): Boolean {
        val now = System.currentTimeMillis() / 1000
        val pickup = SpUtil.get(ORDER_CACHE)?.getLong(ORDER_PICKUP_TIME, 0L) ?: 0L
        // An expired record clears the Dorreria order, default store, cart and OverFlow order
        // before reporting invalid.
        if (pickup > 0 && (now - pickup) > 2 * 60 * 60L) {
            clearPickUpOrder()
            return false
        }
        // A missing record counts as a fresh pickup: the window starts now and the order is
        // reported valid.
        if (pickup <= 0) {
            pickUpOrder()
        }
        return true
    }

    /**
     * 重置订单送达时间
     */
    fun resetOrderDeliveredTimeRecord() {
        SpUtil.asyncCache(ORDER_CACHE) {
            // After this, the next isOrderDeliveredOverTwoHours call starts a new window.
            putLong(ORDER_DELIVERED_TIME, 0L)
        }
    }

    /**
     * 设置延迟覆盖时间
     * @param mcdOrder
     * @param millis
     */
    fun setDelayPopupShowAt(mcdOrder: McdOrder.Order?, millis: Long) {
        // The code and millis are written in one edit so they stay paired for getDelayPopupShowAt.
        SpUtil.cache(ORDER_CACHE) {
            putString(ORDER_DELAY_SHOW_AT_ORDER_CODE, mcdOrder?.orderCode ?: "")
            putLong(ORDER_DELAY_SHOW_AT_MILLIS, millis)
        }
    }

    /**
     * 设置订单完成时间
     */
    fun setFulfillOrderAt(mcdOrder: McdOrder.Order?, millis: Long) {
        SpUtil.cache(ORDER_CACHE) {
            putString(ORDER_FULFILL_AT_ORDER_CODE, mcdOrder?.orderCode ?: "")
            putLong(ORDER_FULFILL_AT_MILLIS, millis)
        }
    }

    /**
     * 同步上次订单商品到当前订单
     */
    fun syncPreToCurrentOrder() {
        // Copies only id and image; does nothing if no previous product was saved or it cannot be
        // parsed.
        getPreOrderProduct()?.let {
            saveProduct(it.id, it.image)
        }
    }
}
