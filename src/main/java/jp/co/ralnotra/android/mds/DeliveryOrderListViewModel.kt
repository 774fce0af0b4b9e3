/*
 * Backs the delivery order review screen. loadData builds a read-only list adapter over the shared
 * cart's items, falling back to the cached delivery cart when the cart is empty. It also publishes
 * whether a donation thank-you should appear. The fee and total getters read the shared Cart
 * together with apiStore and mdsConfig, which the caller sets. They return formatted strings, with
 * the delivery fee counted as 0 while apiStore is null.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.orders.models.OrderItem

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.getDeliveryFee as getStoreDeliveryFee
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.order.OrderItemViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdApi

class DeliveryOrderListViewModel : BaseViewModel() {
    /**
     * Assigned only in loadData, so reading it earlier throws.
     */
    lateinit var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>
    var apiStore: McdApi.Store? = null
    var mdsConfig: MdsConfig? = null
    val showDonationAtPickUp = MutableLiveData<Boolean>()

    fun getDeliveryFee(): String {
        // Delivery is priced as free when either the cart holds a delivery-fee coupon or mdsConfig
        // reports one. A null mdsConfig flag counts as no coupon.
        val deliveryAmount = apiStore?.let { store ->
            val freeDelivery = Cart.sharedInstance().hasDeliveryFeeCoupon() || mdsConfig?.hasDeliveryFeeCoupon == true
            store.getStoreDeliveryFee(freeDelivery)
        } ?: 0
        return CommonUtils.getFormattedAmount(deliveryAmount)
    }

    fun getSubtotalAmount(): String {
        // toInt drops any fractional part of the cart amount before formatting.
        val subTotalAmount = Cart.sharedInstance().totalCartAmount.toInt()
        return CommonUtils.getFormattedAmount(subTotalAmount)
    }

    fun getTotalAmount(): String {
        val subTotalAmount = Cart.sharedInstance().totalCartAmount.toInt()
        // Uses the same fee rule as getDeliveryFee, so the total always equals subtotal plus the
        // fee shown.
        val deliveryFee = apiStore?.let { store ->
            val freeDelivery = Cart.sharedInstance().hasDeliveryFeeCoupon() || mdsConfig?.hasDeliveryFeeCoupon == true
            store.getStoreDeliveryFee(freeDelivery)
        } ?: 0

        val totalAmount = subTotalAmount + deliveryFee
        return CommonUtils.getFormattedAmount(totalAmount)
    }

    fun loadData() {
        // A new adapter is built on each call, so any RecyclerView must be given the adapter again
        // after loadData.
        orderListAdapter = object : BaseQuickAdapter<OrderItem, BaseViewHolder>(
            R.layout.layout_order_review_item, null
        ) {
            override fun convert(helper: BaseViewHolder, item: OrderItem?) {
                item?.let {
                    val model = OrderItemViewModel()
                    model.bind(it)
                    // Combo items expose their component list through a nested RecyclerView. The
                    // combo layout's visibility is toggled by isComboOrder.
                    if (model.isComboOrder) {
                        helper.setGone(R.id.comboLayout, true)
                        helper.getView<RecyclerView>(R.id.rvComboTitle).adapter = model.textViewListAdapter
                    } else {
                        helper.setGone(R.id.comboLayout, false)
                    }
                    helper.setText(R.id.tvOrderTitle, model.orderName)
                    helper.setText(R.id.tvOrderPrice, model.unitPrice)
                    helper.setText(R.id.tvQuantity, model.quantity)
                    helper.setText(R.id.tvDisplayQuantity, "x ${model.quantity}")
                    // The row is display-only: the edit and quantity controls are toggled off, and
                    // only the "x n" label is toggled on.
                    helper.setGone(R.id.btnEditCombo, false)
                        .setGone(R.id.quantityLayout, false)
                        .setGone(R.id.tvDisplayQuantity, true)
                }
            }
        }

        val cartProducts = Cart.sharedInstance().orderItems
        if (cartProducts.isNotEmpty()) {
            orderListAdapter.setNewData(cartProducts)
        } else {
            // When the shared cart is empty, the cached delivery cart is written back into it.
            // Later Cart reads then see the same items the list shows.
            val deliveryCartProducts = OverFlowCache.deliveryCartItem
            Cart.sharedInstance().orderItems = deliveryCartProducts
            orderListAdapter.setNewData(deliveryCartProducts)
        }

        val donationProductCodes = RemoteConfigManager.getDonationThankYou().productCodes()
        // The donation banner needs at least one listed item whose product code appears in the
        // remote config list, and the feature must be enabled. A null enabled flag counts as off.
        val showDonation = orderListAdapter.data.any { donationProductCodes.contains(it.productCode.toString()) }
            && RemoteConfigManager.getDonationThankYou().enabled == true

        // postValue lets loadData run off the main thread. Observers then receive the value on the
        // main thread.
        showDonationAtPickUp.postValue(showDonation)
    }

    companion object {
        fun newInstance(): DeliveryOrderListViewModel {
            return DeliveryOrderListViewModel()
        }
    }
}
