package jp.co.ralnotra.android.mds

import android.view.View
import com.google.gson.Gson
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.model.PaymentConfigs
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity

class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    private var mdsConfig: MdsConfig? = null
    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding
    private var selectOrderPaymentType: OrderPaymentType? = null
    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel
    private var skipAutoSelectPayment = false

    // Picks a payment method automatically: the last selected type if it is still enabled,
    // otherwise the first visible method not disabled in the remote payment configs.
    private fun initLastPayment() {
        initPaymentsStatus()
        // Runs only while nothing is chosen on this screen and the user is logged in.
        if (selectOrderPaymentType == null && AuthenticationManager.isLoggedIn()) {
            var jsonModel: PaymentConfigs? = null
            // A parse failure leaves jsonModel null, so every method is then treated as enabled.
            try {
                jsonModel =
                    Gson().fromJson(RemoteConfigManager.getMdsPaymentConfigs(), PaymentConfigs::class.java)
            } catch (exception: Exception) {
                // Do nothing
            }
            // If the saved type is disabled in the configs, no branch matches and nothing is
            // selected.
            val tempSelectPayType = Cart.sharedInstance().mdsSelectedOrderPaymentType
            if (tempSelectPayType == null) {
                // This flag only suppresses a fresh pick; a saved type is still restored below.
                if (skipAutoSelectPayment) {
                    return
                }
                // List order is the priority: d払い first, cash last. Only the first match is
                // clicked, and nothing is selected if none qualifies.
                listOf(
                    Pair(orderReviewBinding.paymentMethodInclude.dPayLayout, jsonModel?.dBarai?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.payPayLayout, jsonModel?.payPay?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.rPayLayout, jsonModel?.rakutenPay?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.auPayLayout, jsonModel?.auPay?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.cardLayout, jsonModel?.creditCard?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.cashLayout, jsonModel?.cash?.enable)
                ).firstOrNull {
                    val view: View = it.first
                    // Only an explicit false excludes a method; a null flag (missing configs or
                    // entry) counts as enabled.
                    view.visibility == View.VISIBLE && it.second != false
                }?.first?.performClick()
            } else if (tempSelectPayType == OrderPaymentType.CASH && EdtStore.is3prStore(mdsConfig?.storeType)) {
                // Cash is not offered by 3PR stores, so fall back to another payment method
                listOf(
                    Pair(orderReviewBinding.paymentMethodInclude.dPayLayout, jsonModel?.dBarai?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.payPayLayout, jsonModel?.payPay?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.rPayLayout, jsonModel?.rakutenPay?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.auPayLayout, jsonModel?.auPay?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.cardLayout, jsonModel?.creditCard?.enable)
                ).firstOrNull {
                    // Same rule as above, with cash left out of the candidates.
                    val view: View = it.first
                    view.visibility == View.VISIBLE && it.second != false
                }?.first?.performClick()
            } else if (tempSelectPayType == OrderPaymentType.CASH) {
                // Cash is restored without checking its enable flag.
                orderReviewBinding.paymentMethodInclude.cashLayout.performClick()
            } else if (tempSelectPayType == OrderPaymentType.CREDIT_CARD && (jsonModel == null ||
                        jsonModel.creditCard == null || jsonModel.creditCard?.enable == true)
            ) {
                orderReviewBinding.paymentMethodInclude.cardLayout.performClick()
            } else if (tempSelectPayType == OrderPaymentType.PAY_PAY && (jsonModel == null ||
                        jsonModel.payPay == null || jsonModel.payPay?.enable == true)
            ) {
                orderReviewBinding.paymentMethodInclude.payPayLayout.performClick()
            } else if (tempSelectPayType == OrderPaymentType.D_BARAI && (jsonModel == null ||
                        jsonModel.dBarai == null || jsonModel.dBarai?.enable == true)
            ) {
                orderReviewBinding.paymentMethodInclude.dPayLayout.performClick()
            } else if (tempSelectPayType == OrderPaymentType.RAKUTEN_PAY && (jsonModel == null ||
                        jsonModel.rakutenPay == null || jsonModel.rakutenPay?.enable == true)
            ) {
                orderReviewBinding.paymentMethodInclude.rPayLayout.performClick()
            } else if (tempSelectPayType == OrderPaymentType.AU_PAY && (jsonModel == null ||
                        jsonModel.auPay == null || jsonModel.auPay?.enable == true)
            ) {
                orderReviewBinding.paymentMethodInclude.auPayLayout.performClick()
            } else if (tempSelectPayType == OrderPaymentType.GOOGLE_PAY && (jsonModel == null ||
                        jsonModel.googlePay == null || jsonModel.googlePay?.enable == true)
            ) {
                // Google Pay also needs canUseGooglePay not to be false; null still allows the
                // click. If it is false, nothing is selected and no other method is tried.
                if (orderCheckoutViewModel.canUseGooglePay.value != false) {
                    orderReviewBinding.paymentMethodInclude.googlePayLayout.performClick()
                }
            }
        }
    }
}
