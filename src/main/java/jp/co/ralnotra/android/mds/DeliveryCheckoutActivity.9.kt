package jp.co.ralnotra.android.mds

import android.content.Context
import android.content.Intent
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdResv

/**
 * Delivery checkout screen; it observes DeliveryCheckoutViewModel and the reorder view model, and
 * serves as the MMRCheckoutViewModelDelegate.
 */
class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    companion object {

        /**
         * A null context makes this return without starting anything. A null store leaves out
         * "PARAM_NAME_STORE", so the receiving side must handle its absence.
         */
        fun start(context: Context?, store: McdApi.Store?, mdsConfig: MdsConfig?, isFromPlp: Boolean = false) {
            context ?: return
            val intent = Intent(context, DeliveryCheckoutActivity::class.java).apply {
                putExtra("mds_config", mdsConfig)
                store?.also {
                    // The store goes in as proto bytes, so the reader has to parse them back into
                    // McdApi.Store.
                    putExtra("PARAM_NAME_STORE", it.toByteArray())
                }

                putExtra("from_mds_plp", isFromPlp)
            }
            context.startActivity(intent)
        }
    }

    /**
     * This is lateinit, so it must be assigned before initObservers runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel

    /**
     * This may stay null. Every use goes through ?., so with no config the chosen slot only
     * reaches MdsStoresCache.
     */
    private var mdsConfig: MdsConfig? = null

    /**
     * All observers are bound to this activity's lifecycle. The view-model streams reached through
     * ?. are skipped entirely when they are null.
     */
    private fun initObservers() {
        // A null event is ignored. On failure, getData() is cast to GetReservationSlotsOutput, and
        // any other payload throws ClassCastException.
        orderCheckoutViewModel.keepOnScheduledOrderCheckout.observe(this) { event ->
            event?.also {
                if (it.success) {
                    keepOnSubmitOrder()
                } else {
                    // The scheduled slot could not be kept: let the user pick another reservation slot.
                    MdsSlotsListDialog.show(
                        supportFragmentManager,
                        it.getData() as McdResv.GetReservationSlotsOutput,
                        mdsConfig?.scheduleOrderEdt,
                        { edt ->
                            mdsConfig?.scheduleOrderEdt = edt
                            // The cache gets the same slot as mdsConfig, so both agree before
                            // initMdsOrderEdt re-reads the time.
                            MdsStoresCache.setNewScheduleOrderEdt(edt)
                            initMdsOrderEdt()
                        },
                        { shouldClearCart ->
                            if (shouldClearCart) {
                                // With true, the clear-cart dialog is only shown here; with false,
                                // the cart is cleared and the user goes back to main without a
                                // prompt.
                                showClearCartDialog()
                            } else {
                                clearCartAndBackToMain()
                            }
                        },
                        {
                            onScheduleSlotsDismissed()
                        }
                    )
                }
            }
        }

        orderCheckoutViewModel.keepOnOrderCheckout.observe(this) {
            onKeepOnOrderCheckoutChanged(it)
        }

        orderCheckoutViewModel.immediateOrderEdtEmptyError.observe(this) {
            onImmediateOrderEdtEmptyError(it)
        }

        orderCheckoutViewModel.updateImmediateOrderEdt.observe(this) {
            onUpdateImmediateOrderEdt(it)
        }

        // These streams are nullable on the view model. When one is null, nothing observes it and
        // its handler never runs.
        orderCheckoutViewModel.isOrderSubmitted?.observe(this) {
            onOrderSubmitted(it)
        }

        orderCheckoutViewModel.showForceCancelDialog?.observe(this) {
            onShowForceCancelDialog(it)
        }

        orderCheckoutViewModel.submitButtonEnable?.observe(this) {
            onSubmitButtonEnableChanged(it)
        }

        orderCheckoutViewModel.mdsTermCheckboxChecked?.observe(this) {
            onMdsTermCheckboxChecked(it)
        }

        orderCheckoutViewModel.orderPaymentProvider?.observe(this) {
            onOrderPaymentProvider(it)
        }

        orderCheckoutViewModel.creditCard3DSProvider?.observe(this) {
            onCreditCard3DSProvider(it)
        }

        orderCheckoutViewModel.isOrderCanceled.observe(this) {
            onOrderCanceled(it)
        }

        orderCheckoutViewModel.wMopCardList?.observe(this) { list ->
            onWMopCardListChanged(list)
        }

        orderCheckoutViewModel.cancelOrderAndContinueCheckout.observe(this) {
            onCancelOrderAndContinueCheckout(it)
        }

        orderCheckoutViewModel.cancelPaymentAndContinueCheckout.observe(this) {
            onCancelPaymentAndContinueCheckout(it)
        }

        orderCheckoutViewModel.continueOrderPopup.observe(this) {
            onContinueOrderPopup(it)
        }

        orderCheckoutViewModel.cancelOrderBackToHome.observe(this) {
            onCancelOrderBackToHome(it)
        }

        orderCheckoutViewModel.handleError.observe(this) {
            onHandleError(it)
        }

        orderCheckoutViewModel.showRefundedDialog.observe(this) {
            onShowRefundedDialog(it)
        }

        // getReorderViewModel() is called once for each observer, so all three must resolve to the
        // same instance.
        getReorderViewModel().deliveredStoreList.observe(this) {
            onDeliveredStoreListChanged(it)
        }

        getReorderViewModel().latlngAvailable.observe(this) {
            onLatlngAvailableChanged(it)
        }

        getReorderViewModel().networkError.observe(this) {
            onNetworkErrorChanged(it)
        }

        orderCheckoutViewModel.showSorryDialog.observe(this) {
            onShowSorryDialog(it)
        }

        orderCheckoutViewModel.showOutsideLateNightDeliveryAreaDialog.observe(this) {
            onShowOutsideLateNightDeliveryAreaDialog(it)
        }

        orderCheckoutViewModel.showNetworkErrDialog.observe(this) {
            onShowNetworkErrDialog(it)
        }

        orderCheckoutViewModel.showCheckingPaymentStatusPopup.observe(this) {
            onShowCheckingPaymentStatusPopup(it)
        }

        orderCheckoutViewModel.showCreditCard3DSFailureDialog.observe(this) {
            onShowCreditCard3DSFailureDialog(it)
        }

        orderCheckoutViewModel.canUseGooglePay.observe(this) {
            setGooglePayAvailable(it)
        }

        // Google Pay is launched on each emission of useGooglePay, separate from canUseGooglePay
        // above.
        orderCheckoutViewModel.useGooglePay.observe(this) {
            launchGooglePay(it)
        }
    }

    private fun onScheduleSlotsDismissed() {
    }

    private fun onKeepOnOrderCheckoutChanged(it: Boolean) {
    }

    private fun onImmediateOrderEdtEmptyError(it: Boolean) {
    }

    private fun onUpdateImmediateOrderEdt(it: Int) {
    }

    private fun onOrderSubmitted(it: Boolean) {
    }

    private fun onShowForceCancelDialog(it: Boolean) {
    }

    private fun onSubmitButtonEnableChanged(it: Boolean) {
    }

    private fun onMdsTermCheckboxChecked(it: Boolean) {
    }

    private fun onOrderPaymentProvider(it: LiveEvent<*>) {
    }

    private fun onCreditCard3DSProvider(it: LiveEvent<*>) {
    }

    private fun onOrderCanceled(it: Boolean) {
    }

    private fun onWMopCardListChanged(list: List<*>) {
    }

    private fun onCancelOrderAndContinueCheckout(it: Boolean) {
    }

    private fun onCancelPaymentAndContinueCheckout(it: Boolean) {
    }

    private fun onContinueOrderPopup(it: Boolean) {
    }

    private fun onCancelOrderBackToHome(it: Boolean) {
    }

    private fun onHandleError(it: HandleErrorData) {
    }

    private fun onShowRefundedDialog(it: Boolean) {
    }

    private fun onDeliveredStoreListChanged(it: List<*>) {
    }

    private fun onLatlngAvailableChanged(it: Boolean) {
    }

    private fun onNetworkErrorChanged(it: Boolean) {
    }

    private fun onShowSorryDialog(it: Type) {
    }

    private fun onShowOutsideLateNightDeliveryAreaDialog(it: Boolean) {
    }

    private fun onShowNetworkErrDialog(it: Boolean) {
    }

    private fun onShowCheckingPaymentStatusPopup(it: Boolean) {
    }

    private fun onShowCreditCard3DSFailureDialog(it: Boolean) {
    }
}
