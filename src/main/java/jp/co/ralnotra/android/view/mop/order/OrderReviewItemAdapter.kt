/*
 * Binds editable order-review rows. Each OrderItem is wrapped in an OrderItemViewModel and shown
 * with its combo lines, price and quantity, plus minus, plus and edit-combo buttons whose clicks
 * go to the adapter's item-child click listener. The plus icon is dimmed once the quantity reaches
 * the item's limit.
 */
package jp.co.ralnotra.android.view.mop.order

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.orders.models.OrderItem

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.Cart.CartConstants

class OrderReviewItemAdapter :
    BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.layout_order_review_item, null) {
    override fun convert(helper: BaseViewHolder, item: OrderItem?) {

        item?.let {
            val orderItemViewModel = OrderItemViewModel()
            orderItemViewModel.bind(it)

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

            // setGone shows the edit button when isShowEditButton is true and removes it
            // otherwise.
            helper.setGone(R.id.btnEditCombo, orderItemViewModel.isShowEditButton)
            // Offer lines (offerId neither null nor 0) allow maxIndividualOffersCount only when
            // the offer is repeatable; a non-repeatable or missing offer caps them at 1. Plain
            // items use maxIndividualItemsCount.
            val maxCounut = if (it.offerId != null && it.offerId != 0) {
                // If OfferObject is available then check for repeatable or not
                it.offer?.takeIf { it.isRepeatable }?.let { CartConstants.maxIndividualOffersCount } ?: 1
            } else {
                CartConstants.maxIndividualItemsCount
            }
            // The check compares text, so quantity "1" against a cap of 1 dims the plus icon to
            // half opacity. Only the opacity changes; the click listener below is still added.
            if (orderItemViewModel.quantity == maxCounut.toString()) {
                helper.setAlpha(R.id.ivPlusQuantity, 0.5f)
            } else {
                helper.setAlpha(R.id.ivPlusQuantity, 1f)
            }
            // Added on every bind, so that these child clicks always reach the adapter's
            // item-child click listener.
            helper.addOnClickListener(R.id.ivMinusQuantity)
                .addOnClickListener(R.id.ivPlusQuantity)
                .addOnClickListener(R.id.btnEditCombo)

        }



    }
}
