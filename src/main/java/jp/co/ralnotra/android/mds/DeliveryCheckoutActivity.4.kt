package jp.co.ralnotra.android.mds

import android.view.View
import androidx.core.view.isVisible
import jp.co.ralnotra.android.cache.DropOffCache
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.databinding.LayoutDeliveryCheckoutConfigBinding
import jp.co.ralnotra.android.model.PaymentConfig
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity

class DeliveryCheckoutActivity :
    BaseAppCompatActivity(),
    MMRCheckoutViewModelDelegate {
    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding

    private fun initDropOffDelivery() {
        val configInclude: LayoutDeliveryCheckoutConfigBinding = orderReviewBinding.checkoutConfigInclude
        // Saved drop-off choices are looked up per payment kind (cash or not); with nothing saved
        // for the current kind, the layout's defaults stay as they are.
        if (!DropOffCache.hasSetDropOff((Cart.sharedInstance().isMdsOrderCashPaySelected))) {
            return
        }
        configInclude.methodDropOff.isSelected = DropOffCache.isCheckBoxChecked((Cart.sharedInstance().isMdsOrderCashPaySelected))
        // The two delivery methods are mutually exclusive.
        configInclude.methodHandDeliveryAtTheDoor.isSelected = configInclude.methodDropOff.isSelected.not()
        // The location text is restored even when hand delivery is selected, so it is already
        // filled if the user switches to drop-off.
        configInclude.preferredDeliveryLocation.setText(DropOffCache.dropOffLocation)

        if (configInclude.methodDropOff.isSelected) {
            configInclude.preferredDeliveryLocationTitle.isVisible = true
            configInclude.preferredDeliveryLocationCharsLimitNote.isVisible = true
            configInclude.preferredDeliveryLocation.isVisible = true
            configInclude.ivDropOffSel.isVisible = true
            configInclude.ivHandDeliveryAtTheDoorSel.isVisible = false
        } else {
            configInclude.preferredDeliveryLocationTitle.isVisible = false
            configInclude.preferredDeliveryLocationCharsLimitNote.isVisible = false
            configInclude.preferredDeliveryLocation.isVisible = false
            configInclude.ivDropOffSel.isVisible = false
            configInclude.ivHandDeliveryAtTheDoorSel.isVisible = true
        }

        setupSmoothScroll(configInclude.preferredDeliveryLocation)
    }

    private fun initGooglePayPromotion(googlePay: PaymentConfig?) {
        // A null config returns without touching the views, so the promotion keeps whatever
        // visibility it already had rather than being hidden.
        if (googlePay != null) {
            val message = if (LanguageManager.isJp) {
                googlePay.jpMessage
            } else {
                googlePay.enMessage
            }
            if (!message.isNullOrBlank() && googlePay.shouldBeDisplayed()) {
                orderReviewBinding.paymentMethodInclude.googlePayPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.googlePayPromotion.text = message
                // A null showIcon counts as false and hides the icon.
                if (googlePay.showIcon == true) {
                    orderReviewBinding.paymentMethodInclude.googlePayPromotionIcon.visibility = View.VISIBLE
                } else {
                    orderReviewBinding.paymentMethodInclude.googlePayPromotionIcon.visibility = View.GONE
                }
            } else {
                orderReviewBinding.paymentMethodInclude.googlePayPromotionLayout.visibility = View.GONE
            }
        }
    }
}
