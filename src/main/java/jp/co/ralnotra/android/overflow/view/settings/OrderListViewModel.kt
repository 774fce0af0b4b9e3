/*
 * Shows the order items under review in a list and supplies the full order's total as formatted
 * text. loadData builds the adapter and fills it in one step. The items come from the cart, or
 * from the SDK's full order items when the cart is empty. loadData must run before
 * orderListAdapter is read, because reading the lateinit property earlier throws.
 */
package jp.co.ralnotra.android.overflow.view.settings

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.order.OrderItemViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

class OrderListViewModel : BaseViewModel() {
    companion object {
        fun newInstance(): OrderListViewModel = OrderListViewModel()
    }

    fun loadData() {
        // The adapter starts with no data; the setNewData calls at the end of loadData give it its
        // items.
        orderListAdapter = object : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.layout_order_review_item, null) {
            override fun convert(helper: BaseViewHolder, item: OrderItem?) {
                item?.run {
                    // Each bound row gets a fresh OrderItemViewModel, which supplies the display
                    // values for that item.
                    val orderItemViewModel = OrderItemViewModel()
                    orderItemViewModel.bind(this)

                    // The combo layout's visibility follows isComboOrder, and only combo items get
                    // the nested list of title texts.
                    if (orderItemViewModel.isComboOrder) {
                        helper.setGone(R.id.comboLayout, true)
                        val recyclerView = helper.getView<RecyclerView>(R.id.rvComboTitle)
                        val txtTitlesAdapter = orderItemViewModel.textViewListAdapter
                        recyclerView.adapter = txtTitlesAdapter

                    } else {
                        helper.setGone(R.id.comboLayout, false)
                    }

                    helper
                        .setText(R.id.tvOrderTitle, orderItemViewModel.orderName)
                        .setText(R.id.tvOrderPrice, orderItemViewModel.unitPrice)
                        .setText(R.id.tvQuantity, orderItemViewModel.quantity)
                        .setText(R.id.tvDisplayQuantity, "x ${orderItemViewModel.quantity}")
                        // visibility
                        .setGone(R.id.btnEditCombo, false)
                        .setGone(R.id.quantityLayout, false)
                        .setGone(R.id.tvDisplayQuantity, true)
                }
            }
        }
        // The cart takes priority over the SDK. If the cart is empty and fullOrderItems is null,
        // the adapter keeps no items.
        val orderItems = Cart.sharedInstance().orderItems
        if (orderItems.isNotEmpty()) {
            orderListAdapter.setNewData(orderItems)
        } else {
            val fullOrder = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrderItems
            fullOrder?.let {
                orderListAdapter.setNewData(it)
            }

        }
    }

    fun getTotalAmount(): String {
        val fullOrder = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder
        // toInt drops the fraction before formatting, so a total of 690.9 is formatted as 690.
        // With no full order the result is an empty string.
        fullOrder?.let { return CommonUtils.getFormattedAmount(fullOrder.totalAmount.toInt()) }
        return ""
    }

    lateinit var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>
}
