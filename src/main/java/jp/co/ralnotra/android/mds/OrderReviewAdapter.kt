/*
 * Binds each OrderItem into a review row. An OrderItemViewModel formats the title, price and
 * quantity. Combo items get a nested list of lines. The plus button is disabled once the quantity
 * reaches a cap from OrderLimitJob, bounded by a CartConstants ceiling that depends on whether the
 * item carries an offer. Minus, plus and edit-combo taps are registered as child clicks for the
 * adapter's listener.
 */
package jp.co.ralnotra.android.mds

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.orders.models.OrderItem

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.job.OrderLimitJob
import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.order.OrderItemViewModel

class OrderReviewAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.layout_order_review_item, null) {
    override fun convert(helper: BaseViewHolder, item: OrderItem?) {
        // A null item leaves the recycled row with whatever was bound before.
        if (item == null) return
        val viewModel = OrderItemViewModel()
        viewModel.bind(item)
        if (viewModel.isComboOrder) {
            helper.setGone(R.id.comboLayout, true)
            val listView = helper.getView<RecyclerView>(R.id.rvComboTitle)
            listView.adapter = viewModel.textViewListAdapter
        } else {
            helper.setGone(R.id.comboLayout, false)
        }

        helper.setText(R.id.tvOrderTitle, viewModel.orderName)
        helper.setText(R.id.tvOrderPrice, viewModel.unitPrice)
        helper.setText(R.id.tvQuantity, viewModel.quantity)
        helper.setGone(R.id.btnEditCombo, viewModel.isShowEditButton)

        if(item.offerId != null && item.offerId != 0) {
            val isDorreriaCampaign = item.isCreatedByPlxOffer()
            // Repeatable offers take the computed cap, while a non-repeatable offer caps the
            // quantity at 1.
            val discountOfferQtyLimit = if (item.offer?.isRepeatable == true) {
                CartConstants.getMaxIndividualOffersCount(isDorreriaCampaign).run {
                    // For items created by a Plx offer the cap is also clamped to the offer
                    // ceiling: a computed limit of 5 with a ceiling of 3 gives 3.
                    if (item.isCreatedByPlxOffer()) {
                        Math.min(
                                OrderLimitJob.getItemMaxQuantityInCart(
                                        item,
                                        item.quantity,
                                        this
                                ),
                                this
                        )
                    } else {
                        OrderLimitJob.getItemMaxQuantityInCart(
                                item,
                                item.quantity,
                                this
                        )
                    }

                }
            } else {
                1
            }
            // The comparison is between strings, so the plus button is disabled only when the
            // formatted quantity text equals the cap's digits, for example "3" against 3.
            if (viewModel.quantity == discountOfferQtyLimit.toString()) {
                helper.setEnabled(R.id.ivPlusQuantity, false)
            } else {
                helper.setEnabled(R.id.ivPlusQuantity, true)
            }
        } else {
            // Items with a null or zero offerId use the general per-item ceiling instead.
            val maxCount = OrderLimitJob.getItemMaxQuantityInCart(
                item,
                item.quantity,
                CartConstants.maxIndividualItemsCount
            )
            if (viewModel.quantity == maxCount.toString()) {
                helper.setEnabled(R.id.ivPlusQuantity, false)
            } else {
                helper.setEnabled(R.id.ivPlusQuantity, true)
            }
        }
        // Registered on every bind, so the adapter's child-click listener receives taps on these
        // three ids.
        helper.addOnClickListener(R.id.ivMinusQuantity)
                .addOnClickListener(R.id.ivPlusQuantity)
                .addOnClickListener(R.id.btnEditCombo)
    }
}
