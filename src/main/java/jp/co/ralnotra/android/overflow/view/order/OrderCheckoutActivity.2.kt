package jp.co.ralnotra.android.overflow.view.order

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBinding
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.job.CheckoutBlocker
import jp.co.ralnotra.android.job.OrderLimitJob
import jp.co.ralnotra.android.kotlinx.isCreatedByMcdCoupon
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.SnowplowTracker
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import org.greenrobot.eventbus.EventBus
import kotlin.math.min

class OrderCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    companion object {
        /**
         * This is the lowest quantity a decrease can reach; each decrease steps down by
         * DECREASE_BONUS_QUANTITY.
         */
        private const val MINIMUM_QUANTITY = 1
        private const val DECREASE_BONUS_QUANTITY = 1
    }

    private var storeViewModel: StoreViewModel? = null
    internal var orderCheckoutViewModel: OrderCheckoutViewModel? = null
    private lateinit var checkoutReceptionViewModel: CheckoutReceptionViewModel
    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    private var selectOrderPickupType: OrderPickupType? = null
    private var selectOrderPaymentType: OrderPaymentType? = null
    private var selectedCardId: String = ""
    internal lateinit var orderReviewBinding: ActivityOrderCheckoutNewBinding

    /**
     * check the view state
     */
    private fun checkStatus() {
        // This stays true unless the pickup type that is currently selected has just become
        // unavailable. With nothing selected it is never cleared.
        var changeFlag = true
        // Pickup type
        var isEnable = checkoutReceptionViewModel.isEnableReception(OrderPickupType.TAKE_OUT)
        setEnable(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.takeOutLayout)
        setEnableAlpha(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.takeOutBody)
        if (selectOrderPickupType == OrderPickupType.TAKE_OUT) {
            changeFlag = isEnable
        }
        isEnable = checkoutReceptionViewModel.isEnableReception(OrderPickupType.EAT_IN_TABLE_SERVICE)
        setEnable(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout)
        setEnableAlpha(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryBody)
        if (selectOrderPickupType == OrderPickupType.EAT_IN_TABLE_SERVICE) {
            changeFlag = isEnable
        }
        isEnable = checkoutReceptionViewModel.isEnableReception(OrderPickupType.EAT_IN_FRONT_COUNTER)
        setEnable(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterLayout)
        setEnableAlpha(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterBody)
        if (selectOrderPickupType == OrderPickupType.EAT_IN_FRONT_COUNTER) {
            changeFlag = isEnable
        }
        isEnable = checkoutReceptionViewModel.isEnableReception(OrderPickupType.CURB_SIDE)
        setEnable(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.curbsideLayout)
        setEnableAlpha(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.curbsideBody)
        if (selectOrderPickupType == OrderPickupType.CURB_SIDE) {
            changeFlag = isEnable
        }
        isEnable = checkoutReceptionViewModel.isEnableReception(OrderPickupType.DRIVE_THRU)
        setEnable(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.dtLayout)
        setEnableAlpha(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.dtBody)
        if (selectOrderPickupType == OrderPickupType.DRIVE_THRU) {
            changeFlag = isEnable
        }

        // If the chosen pickup type is no longer offered, the selection is dropped. Every option's
        // highlight and check mark is then cleared, so no stale choice stays on screen.
        if (!changeFlag && selectOrderPickupType != null) {
            selectOrderPickupType = null
            setViewIsSelected(
                false,
                orderReviewBinding.pickUpTypeLayoutInclude.takeOutLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.curbsideLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.dtLayout
            )
            isVisiable(
                false,
                orderReviewBinding.pickUpTypeLayoutInclude.ivTakeOutState,
                orderReviewBinding.pickUpTypeLayoutInclude.ivTableDeliveryState,
                orderReviewBinding.pickUpTypeLayoutInclude.ivCounterState,
                orderReviewBinding.pickUpTypeLayoutInclude.ivCurbSideState,
                orderReviewBinding.pickUpTypeLayoutInclude.ivDriveThruState
            )
        }

        // pickup type, button，payment type
        if (selectOrderPickupType != null) {
            // button
            orderReviewBinding.maskView.visibility = View.GONE
            // Payment and the order list are only usable once a pickup type is chosen. Until then
            // the mask view covers them and they are dimmed.
            setEnable(
                true,
                orderReviewBinding.payAndOrderListLayout)
            setEnableAlpha(true, orderReviewBinding.payAndOrderListLayout)
        } else {
            // button
            orderReviewBinding.maskView.visibility = View.VISIBLE
            setEnable(
                false,
                orderReviewBinding.payAndOrderListLayout
            )
            setEnableAlpha(
                false,
                orderReviewBinding.payAndOrderListLayout)
        }
        // submit button
        orderReviewBinding.btSubmit.isEnabled =
            (!Cart.sharedInstance().orderItems.isEmpty()
                    && selectOrderPickupType != null && ((selectOrderPaymentType == OrderPaymentType.CREDIT_CARD && selectedCardId.isNotEmpty()) || (
                    selectOrderPaymentType == OrderPaymentType.PAY_PAY || selectOrderPaymentType == OrderPaymentType.D_BARAI || selectOrderPaymentType == OrderPaymentType.RAKUTEN_PAY || selectOrderPaymentType == OrderPaymentType.AU_PAY || selectOrderPaymentType == OrderPaymentType.GOOGLE_PAY)));
    }

    /**
     * check if it's close to the end time. If it's true, prompt the alert
     */
    private fun checkShowCheckoutAlert() {
        // The alert only appears when the callback reports closeToEndTime. The end time shown
        // comes from the interval it passes back.
        CheckoutBlocker.checkIfCloseToEndTime(object : CheckoutBlocker.Callback {
            override fun onCloseToEndTime(closeToEndTime: Boolean, interval: McdDir.Interval?) {
                if (closeToEndTime) {
                    DialogUtils.showOneButtonAlertDialog(
                        this@OrderCheckoutActivity,
                        this@OrderCheckoutActivity.getString(
                            R.string.place_order_by_x,
                            CheckoutBlocker.getEndTimeStr(interval)
                        ),
                        this@OrderCheckoutActivity.getString(R.string.cannot_be_ordered_after_the_specified_time),
                        this@OrderCheckoutActivity.getString(R.string.place_order_alert_confirmed)
                    )

                }
            }
        })
    }

    /**
     * quantity reduce，set quantity but can't be less than 1
     * for bags, a quantity of 1 drops to 0 and the item is removed from the cart
     */
    private fun deductQuantity(
        tvQuantity: TextView,
        ivMinusQuantity: ImageView?,
        ivPlusQuantity: ImageView?,
        orderItem: OrderItem,
        isBags: Boolean = false,
        isNationalLaunchBag: Boolean = false,
    ) {
        // The current quantity is read from the displayed text rather than from
        // orderItem.quantity. The text must therefore hold a plain integer, or toInt throws.
        val quantity = tvQuantity.text.toString().toInt()
        // At quantity 1, a bag is removed at once. Any other item asks for confirmation first and
        // is only removed if the user agrees.
        if (quantity == 1) {
            if (isBags) {
                removeCartItem(orderItem)
                // refresh the offer list
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                TrackUtil.removeFormCart(orderItem)
                SnowplowTracker.trackSelectRemoveFromCart(
                    "checkout_top",
                    orderItem, true
                )
                SnowplowTracker.trackRemoveCoupon(
                    "checkout_top", orderItem, storeViewModel?.storeId ?: 0
                )

                // A removed bag keeps its row, showing 0 with the minus button disabled, instead
                // of disappearing from the layout.
                tvQuantity.text = "0"
                ivMinusQuantity?.isEnabled = false
                orderItem.quantity = 0

                // Only the national launch bag recalculates the bag quantity after being removed.
                // Other bags stop here.
                if (isNationalLaunchBag) {
                    updateBagsQuantity()
                }

                return
            }

            DialogUtils.showTwoButtonsAlertDialog(
                this,
                R.string.checkout_remove_confirmation,
                null,
                R.string.checkout_remove_yes,
                {
                    removeCartItem(orderItem)
                    // refresh the offer list
                    EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                    TrackUtil.removeFormCart(orderItem)
                    SnowplowTracker.trackSelectRemoveFromCart(
                        "checkout_top",
                        orderItem, true
                    )
                    SnowplowTracker.trackRemoveCoupon(
                        "checkout_top",
                        orderItem,
                        storeViewModel?.storeId ?: 0
                    )
                    if (isBags) {
                        tvQuantity.text = "0"
                        ivMinusQuantity?.isEnabled = false
                        orderItem.quantity = 0

                    } else {
                        // Removing a non-bag item can change whether bags are still needed, so the
                        // bag state is checked again and its quantity updated.
                        orderCheckoutViewModel?.checkBagsInCart()
                        updateBagsQuantity()
                    }
                    // The donation size follows the removed item down to zero.
                    updateDonationSize(orderItem, 0)
                },
                R.string.checkout_remove_no
            )

        } else {
            // Clamps the result at MINIMUM_QUANTITY. For example, 3 becomes 2 and 2 becomes 1. A
            // row at 1 never reaches this branch, so dropping to zero always goes through the
            // removal path above.
            val newQuantity = if (quantity - DECREASE_BONUS_QUANTITY <= MINIMUM_QUANTITY) {
                MINIMUM_QUANTITY
            } else {
                quantity - DECREASE_BONUS_QUANTITY
            }
            // The new quantity is written before the update so that the request carries it. The
            // failure branch below puts the old value back, so the item and the shown text stay in
            // step.
            orderItem.quantity = newQuantity
            updateOrderItem(orderItem) { isSuccess ->
                if (isSuccess) {
                    updateDonationSize(orderItem, newQuantity)
                    tvQuantity.text = newQuantity.toString()
                    // refresh the offer list
                    EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                    ivPlusQuantity?.isEnabled = true
                    SnowplowTracker.trackSelectRemoveFromCart(
                        "checkout_top",
                        orderItem
                    )
                    SnowplowTracker.trackRemoveCoupon(
                        "checkout_top",
                        orderItem,
                        storeViewModel?.storeId ?: 0
                    )
                    updateLimitedOrdersWhenDecrease(orderItem, newQuantity)

                    // Only CLR offers redraw the whole list. For other offers, updating this row's
                    // own views is enough.
                    if (orderItem.offer?.offerType == "CLR") {
                        orderListAdapter?.notifyDataSetChanged()
                    }
                    // A bag change refreshes the order list and total. Any other item re-checks
                    // the bags instead, as in the removal path.
                    if (isBags) {
                        updateOrderListAndTotalAmount()
                    } else {
                        orderCheckoutViewModel?.checkBagsInCart()
                        updateBagsQuantity()
                    }
                } else {
                    // restore the quantity shown before the decrease
                    orderItem.quantity = quantity
                }
            }
        }
    }

    /**
     * An offerId of null or 0 counts as a plain menu item, limited by maxIndividualItemsCount. A
     * non-repeatable offer is fixed at 1. A repeatable offer not created by an MCD coupon is also
     * capped at maxIndividualOffersCount, whatever OrderLimitJob allows.
     */
    private fun getMaxQuantity(it: OrderItem): Int {

        return if (it.offerId != null && it.offerId != 0) {
            val mOffer = it.offer
            if (mOffer != null && mOffer.isRepeatable) {
                // Coupon-created offers take their limit from getMaxIndividualOffersCount(false)
                // and get no extra cap.
                if (it.isCreatedByMcdCoupon()) {
                    OrderLimitJob.getItemMaxQuantityInCart(
                        it,
                        it.quantity,
                        CartConstants.getMaxIndividualOffersCount(false)
                    )
                } else {
                    val maxClrQuantity = CartConstants.maxIndividualOffersCount
                    min(
                        OrderLimitJob.getItemMaxQuantityInCart(it, it.quantity, maxClrQuantity),
                        maxClrQuantity
                    )
                }
            } else {
                1
            }
        } else {
            OrderLimitJob.getItemMaxQuantityInCart(
                it,
                it.quantity,
                CartConstants.maxIndividualItemsCount
            )
        }
    }

    /**
     * Hiding the bag controls also takes the small plastic bag out of the cart, so no bag stays in
     * the order once it can no longer be adjusted.
     */
    private fun hideBags() {
        orderReviewBinding.pickUpTypeLayoutInclude.bagView.bagsLayoutGone()
        removeSmallPlasticBagFromCart()
    }
}
