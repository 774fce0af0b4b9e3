package jp.co.ralnotra.android.mds

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.DropOffCache
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.job.OrderLimitJob
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.getDeliveryFee
import jp.co.ralnotra.android.model.mds.getMdsMinTotalPrice
import jp.co.ralnotra.android.overflow.view.order.OrderCheckoutViewModel
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

// Delivery checkout screen: delivery method, donation and order-total handling.
class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding
    private val donationAmountAdapter = DonationAmountAdapter
    private var isTrackedDonationViewed = false
    private var mdsConfig: MdsConfig? = null
    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel

    private fun toggleDeliveryMethod(isDropOff: Boolean, isDisableDropOff: Boolean = false) {
        orderReviewBinding.checkoutConfigInclude.tvDropOffNote.visibility = if (isDisableDropOff) View.VISIBLE else View.GONE

        // Return early when neither a drop-off choice is recorded for the current cash/non-cash
        // mode nor drop-off is disabled. The note visibility above is still applied, and no method
        // is highlighted.
        if (!DropOffCache.hasSetDropOff(Cart.sharedInstance().isMdsOrderCashPaySelected) && !isDisableDropOff) return

        if (isDropOff) {
            orderReviewBinding.checkoutConfigInclude.apply {
                methodDropOff.isSelected = true
                methodHandDeliveryAtTheDoor.isSelected = false
                preferredDeliveryLocationTitle.visibility = View.VISIBLE
                preferredDeliveryLocationCharsLimitNote.visibility = View.VISIBLE
                preferredDeliveryLocation.visibility = View.VISIBLE
                ivDropOffSel.visibility = View.VISIBLE
                ivHandDeliveryAtTheDoorSel.visibility = View.GONE
            }
        } else {
            orderReviewBinding.checkoutConfigInclude.apply {
                methodDropOff.isSelected = false
                methodHandDeliveryAtTheDoor.isSelected = true
                preferredDeliveryLocationTitle.visibility = View.GONE
                preferredDeliveryLocationCharsLimitNote.visibility = View.GONE
                preferredDeliveryLocation.visibility = View.GONE
                ivDropOffSel.visibility = View.GONE
                ivHandDeliveryAtTheDoorSel.visibility = View.VISIBLE
            }
        }
    }

    private fun toggleDonationExpand(isVisiable: Boolean) {
        orderReviewBinding.donationInclude.apply {
            llExpand.visibility = if (isVisiable) View.VISIBLE else View.GONE
            ivDonationToggle.setImageResource(
                if (isVisiable) {
                    trackDonationViewed()
                    R.drawable.ic_donation_minus
                } else {
                    R.drawable.ic_donation_plus
                })
        }
    }

    private fun toggleDonationView(isShow: Boolean) {
        // A null remote flag counts as disabled.
        if (!isShow || RemoteConfigManager.donationAtCheckout.enabled != true) {
            orderReviewBinding.donationInclude.root.visibility = View.GONE
            return
        }

        orderReviewBinding.donationInclude.root.visibility = View.VISIBLE

        // Set up the grid and data only the first time; later calls reuse the adapter and just
        // restore the selection.
        if (donationAmountAdapter.data.isNullOrEmpty()) {
            orderReviewBinding.donationInclude.donationAmountRv.layoutManager = GridLayoutManager(this, 4)
            orderReviewBinding.donationInclude.donationAmountRv.adapter = donationAmountAdapter
            donationAmountAdapter.setNewData(orderCheckoutViewModel.donationAmounts)
        }

        orderCheckoutViewModel.donationOrderItemFromCart?.apply {
            updateDonationSize(this, this.quantity)        //restore donation size
        }
        // The expanded state is reset from remote config on every show.
        toggleDonationExpand(RemoteConfigManager.donationAtCheckout.expanded == true)
    }

    private fun trackDonationViewed() {
        // Report the donation view at most once per activity instance.
        if (!isTrackedDonationViewed) {
            TrackUtil.donationViewed()
            isTrackedDonationViewed = true
        }
    }

    private fun updateDonationSize(orderItem: OrderItem, quantity: Int) {
        // Only the item with product code 8040 changes donation state; other items are ignored.
        if (orderItem.productCode == 8040) {
            orderCheckoutViewModel.donationSize = quantity
            val donateAmount = Decimal.mul(quantity.toString(), (orderCheckoutViewModel.donationProduct?.doubleEatInPrice ?: 0.0).toString())
            // The selection is the index of the computed amount in donationAmounts, so the string
            // must match an entry exactly. For example, quantity 3 at a price of 100.0 gives 300,
            // rounded down to at most two decimals before lookup. It is -1 when there is no match
            // or the list is null.
            orderCheckoutViewModel.donationSelected = orderCheckoutViewModel.donationAmounts?.indexOf(Decimal.maxKeepTwoDecimalDown(donateAmount)) ?: -1
            donationAmountAdapter.notifyDataSetChanged()
        }
    }

    private fun updateLimitedOrdersWhenDecrease(orderItem: OrderItem, curQuantity: Int) {
        val orderLimitJob = OrderLimitJob
        if (orderLimitJob.hasOrderLimit(orderItem)) {
            val maxQty = orderLimitJob.getItemMaxQuantityInCart(orderItem, curQuantity, CartConstants.maxIndividualItemsCount)
            // Refresh only when the quantity has just dropped below the limit, for example from 5
            // to 4 with a max of 5, so the item can be increased again.
            if (curQuantity + 1 == maxQty) {
                orderListAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun updateLimitedOrdersWhenIncrease(orderItem: OrderItem) {
        if (OrderLimitJob.hasOrderLimit(orderItem)) {
            orderListAdapter?.notifyDataSetChanged()
        }
    }

    private fun updateOrderItem(orderItem: OrderItem, callBack: (isSuccess: Boolean) -> Unit) {
        // When offline nothing is updated and callBack is never invoked.
        if (CommonUtils.checkForInternetConnectivity(  DorreriaOrderPay.sharedInstance().app)) {
            Cart.sharedInstance().let {
                when (val type = it.update(orderItem)) {
                    CartResultType.UPDATED -> {
                        updateTotalAmount()
                        callBack(true)
                    }
                    // A missing item fails without showing a dialog.
                    CartResultType.ITEM_NOT_FOUND -> callBack(false)
                    else -> {
                        showErrorMessageDialog(type.resultMessage)
                        callBack(false)
                    }
                }
            }
        }
    }

    private fun updateOrderListAndTotalAmount() {
        updateTotalAmount()
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
    }

    private fun updateTotalAmount() {
        // Fractions of the cart total are dropped by toInt.
        val subtotal: Int = Cart.sharedInstance().totalCartAmount.toInt()
        // With no store loaded, the fee is treated as 0.
        val deliveryFee: Int = orderCheckoutViewModel.apiStore?.getDeliveryFee(
            Cart.sharedInstance().hasDeliveryFeeCoupon() ) ?: 0

        val totalCartAmount = subtotal + deliveryFee

        orderReviewBinding.subtotal.text = CommonUtils.getFormattedAmount(subtotal).toString()
        orderReviewBinding.deliveryCost.text = CommonUtils.getFormattedAmount(deliveryFee).toString()
        orderReviewBinding.tvTotalAmount.text = CommonUtils.getFormattedAmount(totalCartAmount).toString()

        try {
            val mdsMinTotalPrice = orderCheckoutViewModel.apiStore?.getMdsMinTotalPrice(mdsConfig)
            // Donations do not count toward the minimum order. For example, a minimum of 1500 with
            // 1200 of food shows "300 still needed".
            val totalAmountWithoutDonation = Cart.sharedInstance().totalAmountWithoutDonation
            mdsMinTotalPrice?.let {
                // The minimum is truncated to a whole number before subtracting.
                val stillNeedMoney = Decimal.sub(mdsMinTotalPrice.toInt().toString(), totalAmountWithoutDonation.toString())
                val stillNeedMoneyStr = Decimal.maxKeepTwoDecimalDown(stillNeedMoney)

                // A zero or negative shortfall hides the hint.
                if (stillNeedMoneyStr.toDouble() > 0.0) {
                    orderReviewBinding.minTotalPriceHint.visibility = View.VISIBLE
                    orderReviewBinding.minTotalPriceHint.text = MdsUtils.boldNumberForMdsNote(
                        this,
                        CommonUtils.getFormattedAmount(stillNeedMoneyStr),
                        R.string.mds_still_need_x_yen_to_reach_minimum_cost
                    )
                } else {
                    orderReviewBinding.minTotalPriceHint.visibility = View.GONE
                    orderReviewBinding.minTotalPriceHint.text = ""
                }

            }
        } catch (e: Exception) {
            // Any failure while computing the minimum hides the hint rather than leaving stale
            // text.
            orderReviewBinding.minTotalPriceHint.visibility = View.GONE
            orderReviewBinding.minTotalPriceHint.text = ""
        }
    }

}
