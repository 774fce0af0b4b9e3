/*
 * Works out which items, order number, table number and pickup type the order-collect screen
 * shows, reading the shared Cart first and the order SDK's stored full order second. loadData
 * fills the item list and table number at once. getOrderPickupType posts the pickup type straight
 * from the cart, or, when the cart has none, after an asynchronous fetch of the full order, whose
 * SDK order and pickup types getPickType maps to the app's enum.
 */
package jp.co.ralnotra.android.view.mop.order.orderCollect

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.FullOrder
import com.dorreria.orderandpay.sdk.orders.models.OrderItem

import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseViewModel

class OrderCollectViewModel : BaseViewModel(){
    /**
     * Filled by loadData from the SDK's stored full order; stays null when no order is stored.
     */
    var tableNumber: String? = null

    /**
     * Holds the cart items when there are any, otherwise the stored order's items; left unset when
     * both are empty.
     */
    var isOrderItemListAvailable = MutableLiveData<List<OrderItem>>()

    var orderType = MutableLiveData<OrderPickupType?>()

    /**
     * Maps an SDK order type and pickup type pair to the app enum, e.g. TAKE_OUT with CURB_SIDE
     * gives CURB_SIDE; any pair not listed, such as TAKE_OUT with TABLE_SERVICE, falls back to the
     * cart's selection, which may be null.
     */
    private fun getPickType(fullOrder: FullOrder): OrderPickupType? {
        if (fullOrder.orderType() == OrderType.EAT_IN
                && fullOrder.pickupType() == com.dorreria.orderandpay.sdk.commons.OrderPickupType.TABLE_SERVICE) {
            return OrderPickupType.EAT_IN_TABLE_SERVICE
        }

        if (fullOrder.orderType() == OrderType.EAT_IN
                && fullOrder.pickupType() == com.dorreria.orderandpay.sdk.commons.OrderPickupType.FRONT_COUNTER) {
            return OrderPickupType.EAT_IN_FRONT_COUNTER
        }

        if (fullOrder.orderType() == OrderType.TAKE_OUT
                && fullOrder.pickupType() == com.dorreria.orderandpay.sdk.commons.OrderPickupType.FRONT_COUNTER) {
            return OrderPickupType.TAKE_OUT
        }

        if (fullOrder.orderType() == OrderType.TAKE_OUT
                && fullOrder.pickupType() == com.dorreria.orderandpay.sdk.commons.OrderPickupType.CURB_SIDE) {
            return OrderPickupType.CURB_SIDE
        }

        return Cart.sharedInstance().selectedOrderPickupType
    }

    fun getDisplayOrderNumber(): String {
        // Returns an empty string when no full order is stored.
        return DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.displayOrderNumber ?: ""
    }

    fun getOrderPickupType() {
        // 最初に 注文時に選択されたオーダータイプを取得する
        val selectedOrderPickupType = Cart.sharedInstance().selectedOrderPickupType
        if (selectedOrderPickupType != null) {
            orderType.postValue(selectedOrderPickupType)
        } else {
            // カート内に選択されたタイプがない場合、注文に応じて決定する
            val fullOrder = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder
            if (fullOrder != null) {
                // フォールバックで最終手段としてsdkからタイプを取得する
                DorreriaOrderPay.sharedInstance().ordersProvider.getFullOrder(fullOrder.orderFullId,
                        object : CallBackResult {
                            override fun success(data: Any?) {
                                orderType.postValue(getPickType(data as FullOrder))
                            }

                            override fun failure(error: MopError) {
                            }
                        })
            }
        }
    }

    fun loadData() {
        // Cart items are used first; the placed order's items are the fallback
        val orderItems = Cart.sharedInstance().orderItems

        if (orderItems.isNotEmpty()) {
            // Uses value rather than postValue, so loadData is expected to run on the main thread.
            isOrderItemListAvailable.value = orderItems
        } else {
            // カートが空の場合は注文済みの品目を使用する
            val fullOrderItems = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrderItems
            if (fullOrderItems != null && fullOrderItems.isNotEmpty()) isOrderItemListAvailable.value = fullOrderItems
        }

        tableNumber =  DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.tableNumber
    }
}
