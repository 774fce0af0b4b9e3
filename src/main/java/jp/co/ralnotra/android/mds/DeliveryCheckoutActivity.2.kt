package jp.co.ralnotra.android.mds

import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.isInMdsLateNightHours
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import org.greenrobot.eventbus.EventBus

class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {
    companion object {
        private const val PARAM_NAME_STORE = "PARAM_NAME_STORE"
        private const val MDS_CONFIG_PARAM = "mds_config"
        private const val PAYMENT_STATUS = "payment_status"
        private const val DELIVERY_ORDER_CANCELED = "delivery_order_canceled"
        private const val FROM_MDS_PLP_PARAM = "from_mds_plp"

        /**
         * A null context starts nothing. The store is passed as protobuf bytes and only when
         * present, while mdsConfig is always put, even when null.
         */
        fun start(context: Context?, store: McdApi.Store?, mdsConfig: MdsConfig?, isFromPlp: Boolean = false) {
            if (context == null) return
            val intent = Intent(context, DeliveryCheckoutActivity::class.java)
            intent.putExtra(MDS_CONFIG_PARAM, mdsConfig)
            store?.toByteArray()?.let {
                intent.putExtra(PARAM_NAME_STORE, it)
            }
            intent.putExtra(FROM_MDS_PLP_PARAM, isFromPlp)
            context.startActivity(intent)
        }
    }
    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding
    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel
    private var isOrderPaid = false
    private var selectedCardId: String = ""
    private var selectOrderPaymentType: OrderPaymentType? = null
    private var selectOrderPickupType: OrderPickupType? = null
    private var mmrCheckoutViewModel: MMRBaseCheckoutViewModel? = null
    private var mdsConfig: MdsConfig? = null
    private var isGoDetail = false

    private fun checkStoreOpeningHours(
        isImmediateOrder: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // Only immediate orders are checked against the store's hours. Reserved orders always pass
        // with true.
        if (isImmediateOrder) {
            orderCheckoutViewModel.checkStoreOpeningHours(callback)
        } else {
            callback.invoke(true)
        }
    }

    private fun checkPaymentStatus() {
        // The paying flag is cleared before the status is read, so it is reset even when no status
        // extra is present.
        OverFlowCache.setDeliveryOrderPaying(false)
        val paymentStatus = this.intent?.getStringExtra(PAYMENT_STATUS)
        // Cancel and error both lead to the cancel dialog. A missing or unknown status changes
        // nothing.
        when (paymentStatus) {
            "payment_cancel" -> {
                showCancelOrderDialog()
            }

            "payment_success" -> {
                isOrderPaid = true
                return
            }

            "payment_error" -> {
                showCancelOrderDialog()
            }
        }
    }

    /**
     * Returns true only when the validation dialog was shown, meaning the caller should stop. It
     * applies only to immediate orders during late-night hours.
     */
    private fun checkLateNightCartValidation(): Boolean {
        val mdsConfig = this.mdsConfig ?: return false
        if (mdsConfig.isImmediateOrder.not()) return false
        if (!isInMdsLateNightHours()) return false
        val isCashSelected = selectOrderPaymentType == OrderPaymentType.CASH
        // toInt() drops any fractional part of the cart total before it is compared.
        val totalAmount = Cart.sharedInstance().totalCartAmount.toInt()
        val defaultMaxAmount = 6000
        // The store limit is used only when it is positive, otherwise 6000. For example, a total
        // of 6500 with no store limit is over, while 6000 is not.
        val maxAmount = orderCheckoutViewModel.apiStore?.store
            ?.mcDeliveryOrderConfig?.maxThirdPartyDriverTotalPrice?.takeIf { it > 0 } ?: defaultMaxAmount
        val isOverLimit = totalAmount > maxAmount
        // Both flags are passed on, so the dialog can show cash and over-limit reasons together.
        if (isCashSelected || isOverLimit) {
            val maxAmountFormatted = CommonUtils.getFormattedAmount(maxAmount)
            MdsLateNightCartValidationDialog.show(
                supportFragmentManager,
                isCashSelected,
                isOverLimit,
                maxAmountFormatted
            )
            return true
        }
        return false
    }

    private fun checkOrderEdt() {
        val currentMdsConfig = mdsConfig ?: return
        val isCashPay = Cart.sharedInstance().isMdsOrderCashPaySelected
        val isImmediateOrder = currentMdsConfig.isImmediateOrder
        if (isImmediateOrder) {
            orderCheckoutViewModel.getOrderEdt(
                isEdtFeatureEnable = true,
                isCashPaySelected = isCashPay,
                storeType = currentMdsConfig.storeType
            )
        } else {
            // Non-immediate orders request the EDT as reserved orders.
            orderCheckoutViewModel.getOrderEdt(
                isEdtFeatureEnable = true,
                isReservedOrder = true,
                isCashPaySelected = isCashPay,
                storeType = currentMdsConfig.storeType
            )
        }
    }

    private fun fixNoteLineFeed(
        noteBelowCashPayment: TextView?,
        clickableSpan: ClickableSpan
    ) {
        val checkString = getString(R.string.mds_contactless_in_detail)
        // The check is posted so it runs after layout, when lineCount and layout are measured.
        // Single-line text and a null layout are left unchanged.
        noteBelowCashPayment?.post {
            val lineCount = noteBelowCashPayment.lineCount
            val layout = noteBelowCashPayment.layout
            if (layout != null && lineCount > 1) {
                val lastLine = lineCount - 1
                val start = layout.getLineStart(lastLine)
                val end = layout.getLineEnd(lastLine)
                val lastChars = noteBelowCashPayment.text.toString().substring(start, end)
                // If the last line does not hold the whole detail text, the note is rebuilt with a
                // line feed.
                if (!lastChars.contains(checkString)) {
                    noteBelowCashPayment.text = getNoteBelowCashPayment(
                        lineFeed = true, span = clickableSpan
                    )
                }
            }
        }
    }

    private fun checkUpdateOrderList() {
        if (isGoDetail) {
            // The flag is cleared only when an adapter exists, so the refresh stays pending until
            // one is set.
            orderListAdapter?.let {
                isGoDetail = false
                it.notifyDataSetChanged()
            }
        }
    }

    private fun checkStatus() {
        // Until a pickup type is chosen, the mask covers the payment and order list, which are
        // disabled and dimmed.
        if (selectOrderPickupType != null) {
            orderReviewBinding.maskView.visibility = View.GONE
            setEnable(isEnable = true, orderReviewBinding.payAndOrderListLayout)
            setEnableAlpha(isEnable = true, orderReviewBinding.payAndOrderListLayout)
        } else {
            orderReviewBinding.maskView.visibility = View.VISIBLE
            setEnable(isEnable = false, orderReviewBinding.payAndOrderListLayout)
            setEnableAlpha(isEnable = false, orderReviewBinding.payAndOrderListLayout)
        }
        // Submit needs items, a pickup type and agreed terms. Credit card also needs a selected
        // card, and any other type must be one of the listed ones, so a null payment type keeps
        // submit disabled.
        val submitEnabled = Cart.sharedInstance().orderItems.isNotEmpty() &&
                selectOrderPickupType != null &&
                checkMdsTermAgreed() &&
                if (selectOrderPaymentType == OrderPaymentType.CREDIT_CARD) {
                    selectedCardId.isNotEmpty()
                } else {
                    selectOrderPaymentType == OrderPaymentType.PAY_PAY || selectOrderPaymentType == OrderPaymentType.D_BARAI || selectOrderPaymentType == OrderPaymentType.RAKUTEN_PAY
                            || selectOrderPaymentType == OrderPaymentType.CASH || selectOrderPaymentType == OrderPaymentType.AU_PAY || selectOrderPaymentType == OrderPaymentType.GOOGLE_PAY
                }
        orderReviewBinding.btSubmit.isEnabled = submitEnabled
    }


    private fun deductQuantity(
        tvQuantity: TextView,
        ivMinusQuantity: ImageView?,
        ivPlusQuantity: ImageView?,
        orderItem: OrderItem,
        isBags: Boolean = false
    ) {
        // The quantity is read back from the displayed text, so that text must be a plain integer.
        val originalQuantity = Integer.parseInt(tvQuantity.text.toString())
        if (originalQuantity == 1) {
            // Bags at quantity 1 are removed without confirmation and stay listed at 0. Other
            // items ask first.
            if (isBags) {
                removeCartItem(orderItem)
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                tvQuantity.text = "0"
                ivMinusQuantity?.isEnabled = false
                orderItem.quantity = 0
            } else {
                DialogUtils.showTwoButtonsAlertDialog(
                    this,
                    R.string.checkout_remove_confirmation,
                    null,
                    R.string.checkout_remove_yes,
                    {
                        removeCartItem(orderItem)
                        EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                        if (isBags) {
                            tvQuantity.text = "0"
                            ivMinusQuantity?.isEnabled = false
                            orderItem.quantity = 0
                        }
                        updateDonationSize(orderItem, 0)
                    },
                    R.string.checkout_remove_no
                )
            }
            return
        }
        // Pre-limit the order quantity to a minimum of 1.
        val quantity = (originalQuantity - 1).takeIf { it > 1 } ?: 1
        // The quantity is set before the update request and restored to the original value if the
        // request fails.
        orderItem.quantity = quantity
        updateOrderItem(orderItem) { success ->
            if (success) {
                updateDonationSize(orderItem, quantity)
                tvQuantity.text = quantity.toString()
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                ivPlusQuantity?.isEnabled = true
                updateLimitedOrdersWhenDecrease(orderItem, quantity)

                if (isBags) {
                    updateOrderListAndTotalAmount()
                }
            } else {
                orderItem.quantity = originalQuantity
            }
        }
    }

    private fun checkMdsTermAgreed(): Boolean {
        return orderReviewBinding.mdsTermCheckbox.isChecked
    }

    private fun doCancelOrder() {
        if (checkForNetworkConnection()) {
            orderCheckoutViewModel.doCancelOrder()
        }
    }

    private fun clearCartAndBackToMdsHome() {
        Cart.sharedInstance().clearMdsCart()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(DELIVERY_ORDER_CANCELED, true)
        // A negative request code means no result is delivered back to this activity.
        startActivityForResult(intent, -1)
        finish()
    }

    private fun clearCartAndBackToMain() {
        orderCheckoutViewModel.pureClearCart()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(DELIVERY_ORDER_CANCELED, true)
        startActivityForResult(intent, -1)
        finish()
    }

    private fun checkDonationDialog(onNext: () -> Unit) {
        // A null "enabled" value counts as off. The dialog appears only when a donation is in the
        // cart, otherwise onNext runs at once.
        if (RemoteConfigManager.getDonationAtCheckout().enabled == true) {
            if (orderCheckoutViewModel.donationSize > 0) {
                showDeleteDonationDialog(onNext)
                return
            }
        }
        onNext()
    }

    private fun doOrderCreation() {
        // Opt-in runs before submission only if the user tapped it, is not yet opted in, and the
        // view model exists. If it fails, the order is not submitted.
        if (orderReviewBinding.mmrOptIn.isTapOptIn && !MMRState.isOptedIn() && mmrCheckoutViewModel != null) {
            showLoadingSpinner()
            mmrCheckoutViewModel?.optIn { success ->
                if (success) {
                    keepOn()
                } else {
                    hideLoadingSpinner()
                    DialogUtils.showConsentError(this)
                    orderReviewBinding.mmrOptIn.reset()
                }
            }
        } else {
            keepOn()
        }
    }

    private fun keepOn() {
        orderCheckoutViewModel.submitOrder(orderReviewBinding.btSubmit)
        TrackUtil.mdsSelectConfirm(orderCheckoutViewModel.apiStore?.store?.id)
        // A null mdsConfig is tracked as a non-immediate order.
        val isImmediateOrder = mdsConfig?.isImmediateOrder == true
        TrackUtil.mdsConfirmOrder(isImmediateOrder, selectOrderPaymentType)
    }
}
