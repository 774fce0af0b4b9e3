package jp.co.ralnotra.android.overflow.view.order

import android.view.View
import com.google.gson.Gson
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBinding
import jp.co.ralnotra.android.model.PaymentConfig
import jp.co.ralnotra.android.model.PaymentConfigs
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity

class OrderCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    private var selectOrderPickupType: OrderPickupType? = null
    var orderCheckoutViewModel: OrderCheckoutViewModel? = null

    private lateinit var orderReviewBinding: ActivityOrderCheckoutNewBinding

    private var storeViewModel: StoreViewModel? = null
    /**
     * Requires orderReviewBinding to be set before the call whenever the config parses; touching
     * an unset lateinit property throws.
     */
    private fun initPaymentsStatus() {
        // Any parse failure becomes null, and then nothing below runs, so every payment row keeps
        // whatever state it already had.
        val configs = try {
            Gson().fromJson(RemoteConfigManager.getPaymentConfigs(), PaymentConfigs::class.java)
        } catch (ex: Exception) {
            null
        }
        configs?.let {
            // A row whose layout is absent from the binding is skipped entirely, including its
            // reminder and promotion.
            orderReviewBinding.paymentMethodInclude.cardLayout?.let { view ->
                val enable = configs.creditCard?.enable ?: true  //default to true
                view.isEnabled = enable
                // Dimming to 0.5 alpha happens only once a pickup type is chosen, while enabling
                // and the reminder text apply regardless. Re-enabling restores alpha to 1 only
                // under the same condition.
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivCreditCardSel.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.creditCardTitle.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.creditCardIcon.alpha = if (enable) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.creditCardRemind.visibility = if (enable) View.GONE else View.VISIBLE
                // A disabled method leaves its promotion views as they were; they are neither
                // shown nor hidden here.
                if (enable) {
                    initCreditCardPromotion(configs.creditCard)
                }
            }
            orderReviewBinding.paymentMethodInclude.payPayLayout?.let { view ->
                val enable = configs.payPay?.enable ?: true  //default to true
                view.isEnabled = enable
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivPayPaySel.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.payPayTitle.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.payPayIcon.alpha = if (enable) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.payPayRemind.visibility = if (enable) View.GONE else View.VISIBLE
                if (enable) {
                    initPayPayPromotion(configs.payPay)
                }
            }
            orderReviewBinding.paymentMethodInclude.dPayLayout?.let { view ->
                val enable = configs.dBarai?.enable ?: true  //default to true
                view.isEnabled = enable
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivDPaySel.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.dPayTitle.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.dPayIcon.alpha = if (enable) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.dPayRemind.visibility = if (enable) View.GONE else View.VISIBLE
                if (enable) {
                    initDPayPromotion(configs.dBarai)
                }
            }
            orderReviewBinding.paymentMethodInclude.rPayLayout?.let { view ->
                val enable = configs.rakutenPay?.enable ?: true  //default to true
                view.isEnabled = enable
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivRPaySel.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.rPayTitle.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.rPayIcon.alpha = if (enable) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.rPayRemind.visibility = if (enable) View.GONE else View.VISIBLE
                if (enable) {
                    initRPayPromotion(configs.rakutenPay)
                }
            }
            orderReviewBinding.paymentMethodInclude.auPayLayout?.let { view ->
                val enable = configs.auPay?.enable ?: true  //default to true
                view.isEnabled = enable
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivAuPaySel.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.auPayTitle.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.auPayIcon.alpha = if (enable) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.auPayRemind.visibility = if (enable) View.GONE else View.VISIBLE
                if (enable) {
                    initAuPayPromotion(configs.auPay)
                }
            }
            orderReviewBinding.paymentMethodInclude.googlePayLayout?.let { view ->
                val enable = (configs.googlePay?.enable ?: true) && orderCheckoutViewModel?.canUseGooglePay?.value != false  //default to true
                view.isEnabled = enable
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivGooglePaySel.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.googlePayTitle.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.googlePayIcon.alpha = if (enable) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.googlePayRemind.visibility = if (enable) View.GONE else View.VISIBLE
                if (enable) {
                    initGooglePayPromotion(configs.googlePay)
                }
            }

        }
    }

    /**
     * A null config leaves the promotion views untouched.
     */
    private fun initRPayPromotion(rPay: PaymentConfig?) {
        rPay?.let {
            // The message follows the current app language, with no fallback to the other language
            // when that one is empty.
            val message = if(LanguageManager.isJp()) rPay.jpMessage else rPay.enMessage
            // The promotion shows only with a non-blank message that shouldBeDisplayed also
            // accepts; otherwise the whole promotion layout is hidden.
            if(!message.isNullOrBlank() && rPay.shouldBeDisplayed()){
                orderReviewBinding.paymentMethodInclude.rPayPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.rPayPromotion.text = message
                // A missing showIcon flag hides the icon.
                if(rPay.showIcon == true){
                    orderReviewBinding.paymentMethodInclude.rPayPromotionIcon.visibility = View.VISIBLE
                }else{
                    orderReviewBinding.paymentMethodInclude.rPayPromotionIcon.visibility = View.GONE
                }
            }else{
                orderReviewBinding.paymentMethodInclude.rPayPromotionLayout.visibility = View.GONE
            }
        }
    }

    private fun initStore() {
        // Store binding and the location permission check happen only when a store view model
        // exists.
        storeViewModel?.let {
            orderReviewBinding.storeViewModel = it
            checkLocationPermission()
        }

        // Observers are tied to this activity's lifecycle. Calling this again adds another set of
        // observers.
        storeViewModel?.isFavorite?.observe(this) {
            onFavoriteChanged(this, it)
        }
        storeViewModel?.favoriteOperationError?.observe(this) {
            onFavoriteOperationError(this, it)
        }
        storeViewModel?.addFavoriteSuccess?.observe(this) {
            onAddFavoriteSuccess(this, it)
        }
    }
}
