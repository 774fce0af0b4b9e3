package jp.co.ralnotra.android.mds

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.event.home.RefreshOrderEvent
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.isInMdsLateNightHours
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.order.CreditCard3DSAuthActivity
import jp.co.ralnotra.android.overflow.view.order.PaymentProviderAuthViewActivity
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.cardAdd.CardAddActivity
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdPay
import org.greenrobot.eventbus.EventBus

/**
 * Checkout screen for delivery orders. Each handler reacts to one view model signal, and most also
 * hide the loading spinner.
 */
class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    companion object {
        private const val MDS_CONFIG = "mds_config"
        private const val FROM_MDS_PLP = "from_mds_plp"
        private const val FROM_HOME_DELIVERY_BANNER = "from_home_banner"

        @JvmOverloads
        fun start(context: Context?, store: McdApi.Store?, mdsConfig: MdsConfig?, isFromPlp: Boolean = false) {
            // A null context starts nothing.
            context ?: return

            val intent = Intent(context, DeliveryCheckoutActivity::class.java).apply {
                putExtra(MDS_CONFIG, mdsConfig)
                // The store goes in as protobuf bytes, and only when it is non-null.
                store?.let { putExtra("PARAM_NAME_STORE", it.toByteArray()) }
                putExtra(FROM_MDS_PLP, isFromPlp)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Request codes start at RESULT_FIRST_USER (1), giving 1, 2 and 3 for the three payment flows.
     */
    private val TAG_LINE_PAY = RESULT_FIRST_USER
    private val TAG_PAY_PAY = RESULT_FIRST_USER + 1
    private val TAG_CRIDIT_CARD_3DS = RESULT_FIRST_USER + 2

    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding
    private var mdsConfig: MdsConfig? = null
    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel

    private var isToLogin = false
    private var isAddCard = false
    private var selectedCardId: String = ""
    private var selectedCardNumber: String = ""
    private var selectedCardExpiry: String = ""

    private var cardListAdapter: BaseQuickAdapter<McdPay.CardInfo, BaseViewHolder>? = null

    private var checkingPaymentStatusDialog: CheckingPaymentStatusDialog? = null
    private var mmrCheckoutViewModel: MMRBaseCheckoutViewModel? = null

    private fun onSwitchToImmediateOrder(activity: DeliveryCheckoutActivity) {
        activity.mdsConfig?.let { currentMdsConfig ->
            activity.showLoadingSpinner()
            activity.getReorderViewModel().switchToImmediateOrder(currentMdsConfig.address)
        }
    }

    private fun onSubmitOrderRequested(activity: DeliveryCheckoutActivity, requestSubmit: Boolean?) {
        // This reads as (true == requestSubmit) == true, so only a non-null true submits; false
        // and null do nothing.
        if (true == requestSubmit == true) {
            activity.checkAndSubmitOrder()
        }
    }

    private fun onEmptyDeliveryCheck(activity: DeliveryCheckoutActivity, showEdtEmptyAlert: Boolean?) {
        if (showEdtEmptyAlert == true) {
            // An immediate order during late-night hours gets the late-night area dialog. Any
            // other case, including a null mdsConfig, gets the EDT-empty dialog, and dismissing it
            // clears the cart.
            activity.mdsConfig?.takeIf { it.isImmediateOrder && isInMdsLateNightHours() }
                    ?.also {
                        activity.showOutsideLateNightDeliveryAreaDialog()
                    } ?: run {
                MdsEdtEmptyDialog.show(activity.supportFragmentManager) {
                    onEdtEmptyDismissed(activity)
                }
            }
        }
    }

    private fun onEdtEmptyDismissed(activity: DeliveryCheckoutActivity) {
        activity.clearCartAndBackToMdsHome()
    }

    private fun onEstimatedTimeChanged(activity: DeliveryCheckoutActivity, time: Int?) {
        time?.also {
            activity.orderReviewBinding.estimatedDeliveryTime.text = activity.getString(R.string.mds_estimated_delivery_time_value, MdsUtils.getDeliveryTimeRange(it))
        }
    }

    private fun onOrderCheckedIn(activity: DeliveryCheckoutActivity, validated: Boolean) {
        if (validated) {
            EventBus.getDefault().post(RefreshOrderEvent())

            // Both the overall checked-in count and the delivery-only count go up.
            ProductManager.apply {
                increaseCheckedInOrdersCount()
                checkedInOrdersCountMds += 1
            }

            val isFromHomeDeliveryBanner = activity.intent.getBooleanExtra(FROM_HOME_DELIVERY_BANNER, false)
            val mmrFirstOptIn = activity.mmrCheckoutViewModel?.mmrFirstOptIn
            val intent = Intent(activity, DeliveryCheckInActivity::class.java).apply {
                putExtra(MDS_CONFIG, activity.mdsConfig)
                putExtra("from_mds_checkout", true)
                putExtra(FROM_HOME_DELIVERY_BANNER, isFromHomeDeliveryBanner)
                putExtra("mmr_first_opt_in", mmrFirstOptIn)
            }
            // A negative request code gets no result back, and this screen finishes right after
            // anyway.
            activity.startActivityForResult(intent, -1)
            activity.finish()
        } else {
            // A failed check-in clears the delivery pickup type and card from the shared cart.
            Cart.sharedInstance().clearMdsOrderPickupTypeAndCard()
        }
    }

    private fun onForceCancelRequested(activity: DeliveryCheckoutActivity, forceCancel: Boolean?) {
        if (true == forceCancel == true) {
            activity.showForceCancelDialog()
            // Resetting the flag keeps a re-observed value from showing the dialog again.
            activity.orderCheckoutViewModel.showForceCancelDialog?.postValue(false)
        }
    }

    private fun onSubmitEnabledChanged(activity: DeliveryCheckoutActivity, enabled: Boolean?) {
        // A null enabled never equals the button state, so it always ends up disabled.
        if (activity.orderReviewBinding.btSubmit.isEnabled != enabled) {
            activity.orderReviewBinding.btSubmit.isEnabled = enabled == true
        }
    }

    private fun onTermCheckRequired(activity: DeliveryCheckoutActivity, required: Boolean?) {
        if (!activity.orderReviewBinding.mdsTermCheckbox.isChecked && (required == true)) {
            // performClick is used instead of setting isChecked so the checkbox's click handling
            // also runs. It fires only while unchecked, so it only checks the box.
            activity.orderReviewBinding.mdsTermCheckbox.performClick()
        }
    }

    private fun onPaymentUrlReady(activity: DeliveryCheckoutActivity, result: LiveEvent<Pair<*, *>>) {
        // contentIfNotHandled hands the payload out once, so a re-delivered event does not reopen
        // the payment page.
        result.contentIfNotHandled?.let { payment ->
            val payType = if (payment.first == "url") activity.TAG_LINE_PAY else activity.TAG_PAY_PAY
            // The delivery order is flagged as paying before leaving for the provider page.
            OverFlowCache.deliveryOrderPaying = true
            Intent(activity, PaymentProviderAuthViewActivity::class.java).apply {
                putExtra("url", payment.second as String)
                putExtra("isDeliveryOrder", true)
            }.also { intent -> activity.startActivityForResult(intent, payType) }
        }
    }

    private fun on3DSRequested(activity: DeliveryCheckoutActivity, result: LiveEvent<Pair<*, *>>) {
        result.contentIfNotHandled?.also { payment ->
            val payType = activity.TAG_CRIDIT_CARD_3DS
            OverFlowCache.deliveryOrderPaying = true
            val intent = Intent(activity, CreditCard3DSAuthActivity::class.java)
            intent.putExtra("url", payment.second as String)
            activity.startActivityForResult(intent, payType)
        }
    }

    private fun onOrderCanceledCleanup(activity: DeliveryCheckoutActivity, canceled: Boolean?) {
        if (true == canceled == true) {
            DorreriaOrderPay.sharedInstance()
                .configurationProvider
                .clearFullOrder()
            EventBus.getDefault().post(RefreshOrderEvent())
            EventBus.getDefault().post(RefreshOfferListEvent())
            // The flag goes back to false so this cleanup runs once per cancellation.
            activity.orderCheckoutViewModel.isOrderCanceled().postValue(false)
            OverFlowCache.removeDeliveryOrder()
        }
    }

    private fun onCardsLoaded(activity: DeliveryCheckoutActivity, cards: List<McdPay.CardInfo>?) {
        if (cards.isNullOrEmpty()) {
            activity.orderReviewBinding.paymentMethodInclude.supportedCardsLayout.root.visibility = View.VISIBLE
            activity.orderReviewBinding.paymentMethodInclude.rvCardListTitle.visibility = View.GONE
            // isToLogin is used only once: with no cards, it opens card entry and then clears
            // itself.
            if (activity.isToLogin) {
                CardAddActivity.start(activity)
                activity.isToLogin = false
            }
        } else {
            activity.orderReviewBinding.paymentMethodInclude.supportedCardsLayout.root.visibility = View.GONE
            activity.orderReviewBinding.paymentMethodInclude.rvCardListTitle.visibility = View.VISIBLE

            if (activity.isAddCard) {
                activity.isAddCard = false
                // After adding a card, pick the card whose expiry matches and whose first 6 digits
                // match the typed number with spaces removed; "4111 1111 1111 1111" gives
                // "411111". With no match, take the last card, or "" if it has no id.
                activity.selectedCardId = cards.find {
                    it.cardExpiry == activity.selectedCardExpiry && it.cardNumber?.take(6) == activity.selectedCardNumber.replace(" ", "").take(6)
                }?.cardId ?: cards.last().cardId ?: ""
            } else {
                // The first card is preselected only if it has a non-empty cardholder name;
                // otherwise the selection stays as it was.
                cards.firstOrNull()?.let {
                    if (it.cardholderName != null && it.cardholderName!!.isNotEmpty()) {
                        activity.selectedCardId = it.cardId ?: ""
                    }
                }
            }

            activity.cardListAdapter?.setNewData(cards)
            activity.checkStatus()
        }
    }

    private fun onOrderCanceled(activity: DeliveryCheckoutActivity, isCanceled: Boolean?) {
        if (isCanceled == true) {
            activity.showOrderCanceledDialog()
            activity.hideLoadingSpinner()
        }
    }

    private fun onPaymentCanceled(activity: DeliveryCheckoutActivity, isPaymentCanceled: Boolean?) {
        if (isPaymentCanceled == true) {
            activity.showPaymentCanceledDialog()
            activity.hideLoadingSpinner()
        }
    }

    private fun onContinueOrderRequested(activity: DeliveryCheckoutActivity, continueOrderCancel: Boolean?) {
        if (continueOrderCancel == true) {
            activity.showContinueOrderPopup()
            activity.hideLoadingSpinner()
        }
    }

    private fun onCancelOrderBackToHome(activity: DeliveryCheckoutActivity, backHome: Boolean?) {
        if (backHome == true) {
            activity.cancelOrderBackToHome()
            activity.hideLoadingSpinner()
        }
    }

    private fun onPaymentFailed(activity: DeliveryCheckoutActivity, errorData: HandleErrorData?) {
        errorData?.let {
            activity.showPaymentFailureDialog(it)
            activity.hideLoadingSpinner()
        }
    }

    private fun onOrderCanceledRefunded(activity: DeliveryCheckoutActivity, isCanceledWithRefund: Boolean?) {
        if (isCanceledWithRefund == true) {
            activity.showOrderCanceledDialog(true)
            activity.hideLoadingSpinner()
        }
    }

    private fun onStoresLoaded(activity: DeliveryCheckoutActivity, stores: List<EdtStore>?) {
        activity.hideLoadingSpinner()
        // The dialog shows only for a null or empty list. With stores present but no mdsConfig,
        // run yields Unit, which is non-null, so neither finish nor the dialog happens.
        stores?.takeIf { it.isNotEmpty() }
            ?.run {
                if (activity.mdsConfig != null) {
                    MdsStoresCache.tmpDeliveredEdtStore = this[0]
                    activity.finish()
                }
            }
            ?: DialogUtils.showOneButtonAlertDialog(activity, R.string.mds_cannot_find_opening_store_title, R.string.mds_cannot_find_opening_store_message, R.string.mds_dialog_ok_button)
    }

    private fun onMdsAvailabilityChanged(activity: DeliveryCheckoutActivity, available: Boolean?) {
        activity.hideLoadingSpinner()
        if (available == false) {
            MdsNotAvailableDialog.show(activity.supportFragmentManager)
        }
    }

    private fun onErrorResponse(activity: DeliveryCheckoutActivity, errorResponse: Boolean?) {
        activity.hideLoadingSpinner()
        if (errorResponse == true) {
            activity.showErrorMessageDialog(activity.getString(R.string.common_error_response))
        }
    }

    private fun onSorryRequested(activity: DeliveryCheckoutActivity, type: Type?) {
        type?.also {
            activity.showSorryDialog(it)
            activity.hideLoadingSpinner()
        }
    }

    private fun onLateNightAreaRequested(activity: DeliveryCheckoutActivity, isShow: Boolean?) {
        if (isShow == true) {
            activity.hideLoadingSpinner()
            // The flag is reset before the dialog opens, so a new observer sees false.
            activity.orderCheckoutViewModel.showOutsideLateNightDeliveryAreaDialog.value = false
            activity.showOutsideLateNightDeliveryAreaDialog()
        }
    }

    private fun onNetworkErrRequested(activity: DeliveryCheckoutActivity, isShow: Boolean?) {
        if (isShow == true) {
            activity.showNetworkErrDialog()
            activity.orderCheckoutViewModel.showNetworkErrDialog.value = false
        }
    }

    private fun onPaymentStatusChecking(activity: DeliveryCheckoutActivity, isChecking: Boolean?) {
        if (isChecking == true) {
            // This avoids stacking a second status dialog on a visible one.
            if (activity.checkingPaymentStatusDialog?.isVisible == true) {
                return
            }
            activity.supportFragmentManager?.let {
                // Cancelling the status dialog asks the view model to cancel the continued order.
                activity.checkingPaymentStatusDialog = CheckingPaymentStatusDialog.show(it) {
                    onContinueOrderCanceled(activity)
                }
            }
        } else {
            // A false or null value closes the dialog and drops the reference.
            activity.checkingPaymentStatusDialog?.dismiss()
            activity.checkingPaymentStatusDialog = null
        }
    }

    private fun onContinueOrderCanceled(activity: DeliveryCheckoutActivity) {
        activity.orderCheckoutViewModel.doContinueOrderCancelOrder(true)
    }

    private fun on3DSAuthFailed(activity: DeliveryCheckoutActivity, cancelled: Boolean?) {
        if (cancelled == true) {
            activity.hideLoadingSpinner()
            DialogUtils.showCreditCard3DSAuthFailedAlert(activity)
        }
    }

}
