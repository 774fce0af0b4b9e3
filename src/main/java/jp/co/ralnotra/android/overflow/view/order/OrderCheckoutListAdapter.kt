/*
 * Binds each order item to a review row through an OrderItemViewModel and enables the plus button
 * only below that item's quantity cap. The cap depends on the item's offer: the individual item
 * limit without an offer, the offer limits for repeatable offers, or one otherwise. CLR offers are
 * also blocked once the cart-wide CLR total reaches the limit in the code.
 */
package jp.co.ralnotra.android.overflow.view.order

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.orders.models.OrderItem

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.job.OrderLimitJob
import jp.co.ralnotra.android.kotlinx.isClrOffer
import jp.co.ralnotra.android.kotlinx.isCreatedByMcdCoupon
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.order.OrderItemViewModel

class OrderCheckoutListAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.layout_order_review_item, null) {

    /**
     * A null item leaves the row unbound.
     */
    override fun convert(helper: BaseViewHolder, item: OrderItem?) {
        item?.let {
            val orderItemViewModel = OrderItemViewModel().also {
                it.bind(item)
            }

            // Only combo orders show the combo layout and receive the nested title list adapter.
            if (orderItemViewModel.isComboOrder) {
                helper.setGone(R.id.comboLayout, true)
                helper.getView<RecyclerView>(R.id.rvComboTitle).adapter = orderItemViewModel.textViewListAdapter
            } else {
                helper.setGone(R.id.comboLayout, false)
            }
            helper.setText(R.id.tvOrderTitle, orderItemViewModel.orderName)
            helper.setText(R.id.tvOrderPrice, orderItemViewModel.unitPrice)
            helper.setText(R.id.tvQuantity, orderItemViewModel.quantity)
            helper.setGone(R.id.btnEditCombo, orderItemViewModel.isShowEditButton)
            // Items with a null or zero offer id are capped by the individual item limit. Because
            // the displayed quantity string is compared with the cap, a quantity of "10" against a
            // cap of 10 disables plus.
            if (item.offerId == null || item.offerId == 0) {
                var count = OrderLimitJob.getItemMaxQuantityInCart(item, item.quantity, CartConstants.maxIndividualItemsCount)
                if (orderItemViewModel.quantity == count.toString()) {
                    helper.setEnabled(R.id.ivPlusQuantity, false)
                } else {
                    helper.setEnabled(R.id.ivPlusQuantity, true)
                }
            } else {
                val offer = item.offer
                val count: Int
                // Repeatable offers use the offer limits; any other offer is capped at one.
                if (offer != null && offer.isRepeatable) {
                    // Coupon-created items take their limit from
                    // getMaxIndividualOffersCount(false).
                    if (item.isCreatedByMcdCoupon()) {
                        count = OrderLimitJob.getItemMaxQuantityInCart(item, item.quantity, CartConstants.getMaxIndividualOffersCount(false))
                    } else {
                        // minOf keeps the cap at or below the offer maximum; if the job returns 12
                        // and the maximum is 10, the cap is 10.
                        val maxCount = CartConstants.maxIndividualOffersCount
                        count = minOf(OrderLimitJob.getItemMaxQuantityInCart(item, item.quantity, maxCount), maxCount)
                    }
                } else {
                    count = 1
                }

                //Disable the plus quantity button for CLR offers if the number of CLR selected offers is 5
                val isCLROffer = offer != null && offer.isClrOffer()
                // Uses the cart-wide CLR quantity, so each CLR row loses plus at 5 even below its
                // own cap.
                val clrOffersLimitExceeded = isCLROffer && Cart.sharedInstance().clrOfferTotalQuantity >= 5

                if (orderItemViewModel.quantity == count.toString() || clrOffersLimitExceeded) {
                    helper.setEnabled(R.id.ivPlusQuantity, false)
                } else {
                    helper.setEnabled(R.id.ivPlusQuantity, true)
                }
            }
            // Lets the adapter's child click listener receive minus, plus and edit taps for this
            // row.
            helper.addOnClickListener(R.id.ivMinusQuantity).addOnClickListener(R.id.ivPlusQuantity).addOnClickListener(R.id.btnEditCombo)
        }
    }
}
