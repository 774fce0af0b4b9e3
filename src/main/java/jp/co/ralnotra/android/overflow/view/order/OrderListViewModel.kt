/*
 * Builds the list adapter for the order review screen and decides whether to show a donation
 * message. loadData must run before orderListAdapter is read, because the lateinit adapter is only
 * assigned there. It fills the adapter from the shared cart. If the cart is empty, it fills it
 * from OverFlowCache instead. It then checks the listed items' product codes against remote config
 * and posts the result to showDonationAtPickUp. totalAmount is separate and re-reads the cart
 * total on each access.
 */
package jp.co.ralnotra.android.overflow.view.order

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.orders.models.OrderItem

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.order.OrderItemViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

class OrderListViewModel : BaseViewModel() {
    /**
     * Assigned only in loadData, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>

    /**
     * Posted by loadData and true only when the list holds a donation product and the remote flag
     * is exactly true.
     */
    val showDonationAtPickUp = MutableLiveData<Boolean>()

    companion object {
        fun newInstance() = OrderListViewModel()
    }

    fun loadData() {
        orderListAdapter = object :
            BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.layout_order_review_item, null) {
            // A null item skips all binding, so the row's views are left as they were.
            override fun convert(helper: BaseViewHolder, item: OrderItem?) {
                item?.let {
                    val model = OrderItemViewModel()
                    model.bind(it)
                    // The combo layout's state follows isComboOrder, and only combo orders attach
                    // their nested title adapter.
                    if (model.isComboOrder) {
                        helper.setGone(R.id.comboLayout, true)
                        helper.getView<RecyclerView>(R.id.rvComboTitle).adapter =
                            model.textViewListAdapter
                    } else {
                        helper.setGone(R.id.comboLayout, false)
                    }
                    helper.setText(R.id.tvOrderTitle, model.orderName)
                    helper.setText(R.id.tvOrderPrice, model.unitPrice)
                    helper.setText(R.id.tvQuantity, model.quantity)
                    helper.setText(R.id.tvDisplayQuantity, "x " + model.quantity)
                    // These flags are fixed for review mode and do not depend on the item: edit
                    // button and quantity controls get one value, the "x n" label the opposite.
                    helper.setGone(R.id.btnEditCombo, false)
                        .setGone(R.id.quantityLayout, false)
                        .setGone(R.id.tvDisplayQuantity, true)
                }

            }
        }

        val items = Cart.sharedInstance().orderItems
        // On the fallback, the cached list is also written back into the shared cart, so the cart
        // and the adapter hold the same list.
        if (items.isNotEmpty()) {
            orderListAdapter.setNewData(items)
        } else {
            val orderItemList = OverFlowCache.cartItem
            Cart.sharedInstance().orderItems = orderItemList
            orderListAdapter.setNewData(orderItemList)
        }

        // Show the donation message when the order contains a donation product
        val donationProductCodes = RemoteConfigManager.donationThankYou.productCodes()
        var hasDonationItem = false
        // Any single match sets the flag, and the code is compared as a string, so product code
        // 123 matches the config entry "123".
        orderListAdapter.data.map {
            if (donationProductCodes.contains(it.productCode.toString())) {
                hasDonationItem = true
            }
        }
        // Because postValue is used, observers receive the value later on the main thread. A null
        // enabled flag counts as false.
        showDonationAtPickUp.postValue(
            hasDonationItem && RemoteConfigManager.donationThankYou.enabled == true
        )
    }

    /**
     * Recomputed on every read, and toInt drops any fractional part of the cart total before
     * formatting.
     */
    val totalAmount: String
        get() {
            return CommonUtils.getFormattedAmount(
                Cart.sharedInstance().totalCartAmount.toInt()
            )
        }
}
