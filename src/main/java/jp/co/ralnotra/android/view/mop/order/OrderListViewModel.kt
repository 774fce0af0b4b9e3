/*
 * Builds a read-only review list of order items and supplies the formatted order total. loadData
 * creates the adapter and fills it from the cart's items or, when the cart is empty, from the SDK
 * configuration provider's fullOrderItems. getTotalAmount reads the same provider's fullOrder.
 */
package jp.co.ralnotra.android.view.mop.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.orders.models.OrderItem

import androidx.recyclerview.widget.RecyclerView

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

class OrderListViewModel : BaseViewModel() {

    /**
     * Not initialised until loadData runs, so reading it earlier throws
     * UninitializedPropertyAccessException. Each loadData call replaces it with a new adapter, and
     * a RecyclerView still holding the old one is not updated.
     */
    lateinit var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>

    companion object {
        fun newInstance() = OrderListViewModel()
    }

    fun loadData() {

        orderListAdapter =
            object : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.layout_order_review_item, null) {
                override fun convert(helper: BaseViewHolder, item: OrderItem?) {
                    item?.let {
                        val orderItemViewModel = OrderItemViewModel()
                        orderItemViewModel.bind(it)

                        // For combo items the combo block is made visible and its nested list gets
                        // the item's own text-list adapter; other items hide the block so that a
                        // reused row shows no leftover combo lines.
                        if (orderItemViewModel.isComboOrder) {
                            helper.setGone(R.id.comboLayout, true)
                            val forRecyclerView =
                                helper.getView<RecyclerView>(R.id.rvComboTitle)
                            forRecyclerView.adapter = orderItemViewModel.getTextViewListAdapter()
                        } else {
                            helper.setGone(R.id.comboLayout, false)
                        }
                        helper.setText(
                            R.id.tvOrderTitle,
                            orderItemViewModel.orderName
                        )
                        helper.setText(R.id.tvOrderPrice, orderItemViewModel.getUnitPrice())
                        helper.setText(R.id.tvQuantity, orderItemViewModel.quantity)
                        helper.setText(R.id.tvDisplayQuantity, "x ${orderItemViewModel.quantity}")
                        // These rows cannot be edited: the edit button and the quantity stepper
                        // are hidden and only the "x N" label is shown.
                        helper.setGone(R.id.btnEditCombo, false)
                            .setGone(R.id.quantityLayout, false)
                            .setGone(R.id.tvDisplayQuantity, true)
                    }

                }
            }

        val orderItems = Cart.sharedInstance().orderItems

        // Cart items take precedence; if the cart is empty and fullOrderItems is null, the adapter
        // keeps its empty data.
        if (orderItems.isNotEmpty()) {
            orderListAdapter.setNewData(orderItems)
        } else {
            DorreriaOrderPay.sharedInstance().configurationProvider.fullOrderItems?.let {
                orderListAdapter.setNewData(it)
            }
        }
    }

    /**
     * Returns an empty string when there is no fullOrder; otherwise the total is truncated to Int
     * before formatting.
     */
    fun getTotalAmount(): String {
        return DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.let {
            CommonUtils.getFormattedAmount(it.totalAmount.toInt())
        } ?: ""
    }

}
