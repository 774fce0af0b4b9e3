package jp.co.ralnotra.android.mds

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.model.PaymentConfig
import jp.co.ralnotra.android.model.PaymentConfigs
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity

/**
 * Delivery checkout screen. It shows the order list and sets each payment method's enabled state,
 * hint and promotion from the remote payment config.
 */
class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    private var selectOrderPickupType: OrderPickupType? = null
    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding


    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel

    private fun initOrderList() {
        orderReviewBinding.rvOrderList.isNestedScrollingEnabled = false
        orderListAdapter = OrderListAdapter()
        orderListAdapter?.bindToRecyclerView(orderReviewBinding.rvOrderList)
        loadOrderList()
    }

    /**
     * A null config returns before any view is touched, so the promotion views keep whatever state
     * they had.
     */
    private fun initPayPayPromotion(payPay: PaymentConfig?) {
        if (payPay == null) {
            return
        }
        // The message follows the app language. Only the Japanese or English text is read, never
        // both.
        val paymentMessage = if (LanguageManager.isJp()) payPay.jpMessage else payPay.enMessage
        // A blank message or a config that says not to display hides the whole promotion row,
        // including the icon.
        if (paymentMessage.isNullOrBlank() || !payPay.shouldBeDisplayed()) {
            orderReviewBinding.paymentMethodInclude.payPayPromotionLayout.visibility = View.GONE
            return
        }
        orderReviewBinding.paymentMethodInclude.payPayPromotionLayout.visibility = View.VISIBLE
        orderReviewBinding.paymentMethodInclude.payPayPromotion.text = paymentMessage

        // A null showIcon counts as false, so the icon is hidden.
        if (payPay.showIcon == true) {
            orderReviewBinding.paymentMethodInclude.payPayPromotionIcon.visibility = View.VISIBLE
        } else {
            orderReviewBinding.paymentMethodInclude.payPayPromotionIcon.visibility = View.GONE
        }
    }

    private fun initPaymentsStatus() {
        // Any parse failure yields null. The apply block below is then skipped, and every payment
        // row keeps its layout defaults.
        val payments: PaymentConfigs? = try {
            Gson().fromJson(RemoteConfigManager.mdsPaymentConfigs, PaymentConfigs::class.java)
        } catch (e: Exception) {
            null
        }
        payments?.apply {
            // The layout reference is nullable. If it is absent, the whole block is skipped,
            // including the hint and the promotion.
            orderReviewBinding.paymentMethodInclude.cardLayout?.let {
                // A missing method entry or a missing enable flag counts as enabled. The same rule
                // applies to every method below.
                val isEnabled = creditCard?.enable ?: true
                it.isEnabled = isEnabled
                // Rows are only dimmed to half alpha once a pickup type is selected. Before that,
                // alpha is left as it is, and only the enabled flag and hint change.
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivCreditCardSel.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.creditCardTitle.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.creditCardIcon.alpha =
                        if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.creditCardRemind.visibility =
                    if (!isEnabled) View.VISIBLE else View.GONE

                // Promotions are set up only for enabled methods. A disabled method's promotion
                // views are left untouched.
                if (isEnabled) {
                    initCreditCardPromotion(creditCard)
                }
            }
            orderReviewBinding.paymentMethodInclude.payPayLayout?.let {
                val isEnabled = payPay?.enable ?: true
                it.isEnabled = isEnabled
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivPayPaySel.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.payPayTitle.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.payPayIcon.alpha =
                        if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.payPayRemind.visibility =
                    if (!isEnabled) View.VISIBLE else View.GONE

                if (isEnabled) {
                    initPayPayPromotion(payPay)
                }
            }
            orderReviewBinding.paymentMethodInclude.dPayLayout?.let {
                val isEnabled = dBarai?.enable ?: true
                it.isEnabled = isEnabled
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivDPaySel.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.dPayTitle.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.dPayIcon.alpha =
                        if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.dPayRemind.visibility =
                    if (!isEnabled) View.VISIBLE else View.GONE

                if (isEnabled) {
                    initDPayPromotion(dBarai)
                }
            }
            orderReviewBinding.paymentMethodInclude.rPayLayout?.let {
                val isEnabled = rakutenPay?.enable ?: true
                it.isEnabled = isEnabled
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivRPaySel.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.rPayTitle.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.rPayIcon.alpha =
                        if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.rPayRemind.visibility =
                    if (!isEnabled) View.VISIBLE else View.GONE

                if (isEnabled) {
                    initRPayPromotion(rakutenPay)
                }
            }
            orderReviewBinding.paymentMethodInclude.auPayLayout?.let {
                val isEnabled = auPay?.enable ?: true
                it.isEnabled = isEnabled
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivAuPaySel.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.auPayTitle.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.auPayIcon.alpha =
                        if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.auPayRemind.visibility =
                    if (!isEnabled) View.VISIBLE else View.GONE

                if (isEnabled) {
                    initAuPayPromotion(auPay)
                }
            }
            orderReviewBinding.paymentMethodInclude.googlePayLayout?.let {
                // Google Pay stays usable unless the view model reported it as unavailable
                val isUse = orderCheckoutViewModel.canUseGooglePay.value != false
                // Both sources must allow Google Pay. For example, config enable true with
                // canUseGooglePay false gives disabled, dimmed and the hint shown.
                val isEnabled = (googlePay?.enable ?: true) && isUse
                it.isEnabled = isEnabled
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivGooglePaySel.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.googlePayTitle.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.googlePayIcon.alpha =
                        if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.googlePayRemind.visibility =
                    if (isEnabled) View.GONE else View.VISIBLE

                if (isEnabled) {
                    initGooglePayPromotion(googlePay)
                }
            }
            orderReviewBinding.paymentMethodInclude.cashLayout?.let {
                // Cash ignores the remote config and is always enabled. Its hint is therefore
                // always hidden, and its alpha is 1 whenever a pickup type is set.
                val isEnabled = true
                it.isEnabled = isEnabled
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivCashSel.alpha = if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.cashTitle.alpha = if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.cashRemind.visibility =
                    if (isEnabled) View.GONE else View.VISIBLE

                if (isEnabled) {
                    initCashPromotion(cash)
                }
            }
        }
    }
}
