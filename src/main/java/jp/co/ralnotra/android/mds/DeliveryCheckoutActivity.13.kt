package jp.co.ralnotra.android.mds

import android.view.View
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.ralnotra.android.cache.DropOffCache
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.view.common.OvfPaymentProvider
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.wmop.model.proto.McdPay

/**
 * Payment selection for delivery checkout. Each selectedX method switches the UI to exactly one
 * method by deselecting every other layout and check mark. It then records the choice in the
 * field, the shared Cart and the view model.
 */
class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding
    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel
    private var cardListAdapter: BaseQuickAdapter<McdPay.CardInfo, BaseViewHolder>? = null
    /**
     * This stays null until one of the selectors below has run.
     */
    private var selectOrderPaymentType: OrderPaymentType? = null
    /**
     * The post defers the measurement until the pending layout pass has run, so getScrollY sees
     * the target's final position. The scroll view binding may be null, in which case nothing
     * scrolls.
     */
    private fun scrollToViewPosition(targetView: View, offset: Int= 0) {
        val nsv: NestedScrollView? = orderReviewBinding.scrollView
        nsv?.post {
            val scrollY = getScrollY(targetView, nsv, offset)
            nsv.smoothScrollTo(0,scrollY)
        }
    }

    /**
     * All seven layouts are reset on every call, so selection stays exclusive no matter which
     * method was chosen before.
     */
    private fun selectedAuPay() {
        val body = orderReviewBinding
        body.paymentMethodInclude.rPayLayout.isSelected = false
        body.paymentMethodInclude.cashLayout.isSelected = false
        body.paymentMethodInclude.dPayLayout.isSelected = false
        body.paymentMethodInclude.payPayLayout.isSelected = false
        body.paymentMethodInclude.cardLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = true
        body.paymentMethodInclude.googlePayLayout.isSelected = false

        // The saved card list is visible only while card is selected.
        body.paymentMethodInclude.cardListLayout.visibility = View.GONE
        isVisiable(false, body.paymentMethodInclude.ivCashSel,
            body.paymentMethodInclude.ivPayPaySel,
            body.paymentMethodInclude.ivDPaySel,
            body.paymentMethodInclude.ivCreditCardSel,
            body.paymentMethodInclude.ivRPaySel,
            body.paymentMethodInclude.ivGooglePaySel)
        isVisiable(true, body.paymentMethodInclude.ivAuPaySel)

        // The adapter is refreshed so any card rows redraw as unselected. If the list has not been
        // created yet, the refresh is skipped.
        cardListAdapter?.notifyDataSetChanged()
        selectOrderPaymentType = OrderPaymentType.AU_PAY
        // The `!!` cannot throw here because the field was assigned on the line above. The cart
        // singleton keeps the choice beyond this screen.
        Cart.sharedInstance().mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel.setSelectedProvider(OvfPaymentProvider.AUPAY)
        setEnableAlpha(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        setEnable(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        // The check state is looked up by the cart's cash flag, so a different stored checkbox
        // applies depending on whether cash was last marked in the cart.
        toggleDeliveryMethod(DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected))
        toggleDonationView(false)
    }

    private fun selectedCard() {
        val body = orderReviewBinding
        body.paymentMethodInclude.cardLayout.isSelected = true
        body.paymentMethodInclude.cashLayout.isSelected = false
        body.paymentMethodInclude.payPayLayout.isSelected = false
        body.paymentMethodInclude.dPayLayout.isSelected = false
        body.paymentMethodInclude.rPayLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = false
        body.paymentMethodInclude.googlePayLayout.isSelected = false

        body.paymentMethodInclude.cardListLayout.visibility = View.VISIBLE
        isVisiable(false, body.paymentMethodInclude.ivCashSel,
            body.paymentMethodInclude.ivPayPaySel,
            body.paymentMethodInclude.ivDPaySel,
            body.paymentMethodInclude.ivRPaySel,
            body.paymentMethodInclude.ivAuPaySel,
            body.paymentMethodInclude.ivGooglePaySel)
        isVisiable(true, body.paymentMethodInclude.ivCreditCardSel)

        selectOrderPaymentType = OrderPaymentType.CREDIT_CARD
        Cart.sharedInstance().mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        // Card is the only method that passes no provider to the view model. The chosen card comes
        // from the card list instead.
        orderCheckoutViewModel.setSelectedProvider(null)
        setEnableAlpha(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        setEnable(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        toggleDeliveryMethod(DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected))
        // Card is the only method that shows the donation view. Every other selector hides it.
        toggleDonationView(true)
    }

    private fun selectedCash() {
        val body = orderReviewBinding
        body.paymentMethodInclude.cashLayout.isSelected = true
        body.paymentMethodInclude.cardLayout.isSelected = false
        body.paymentMethodInclude.payPayLayout.isSelected = false
        body.paymentMethodInclude.dPayLayout.isSelected = false
        body.paymentMethodInclude.rPayLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = false
        body.paymentMethodInclude.googlePayLayout.isSelected = false

        body.paymentMethodInclude.cardListLayout.visibility = View.GONE
        isVisiable(false, body.paymentMethodInclude.ivCreditCardSel,
            body.paymentMethodInclude.ivPayPaySel,
            body.paymentMethodInclude.ivDPaySel,
            body.paymentMethodInclude.ivRPaySel,
            body.paymentMethodInclude.ivAuPaySel,
            body.paymentMethodInclude.ivGooglePaySel)
        isVisiable(true, body.paymentMethodInclude.ivCashSel)

        selectOrderPaymentType = OrderPaymentType.CASH
        Cart.sharedInstance().mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel.setSelectedProvider(OvfPaymentProvider.CASH)
        // Cash is the only method that disables the drop-off option, both dimming it and making it
        // unclickable. Every other method turns it back on, so each selector has to set both
        // states explicitly.
        setEnableAlpha(false,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        setEnable(false,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        // This reads the stored drop-off check state before the two calls below clear it. The
        // extra true argument is passed only on the cash path.
        toggleDeliveryMethod(DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected),true)
        toggleDonationView(false)
        // Clears the saved drop-off check state for both keys, first argument true and false. A
        // later switch to another method then reads false from either key.
        DropOffCache.saveCheckBoxStatus(true,false)
        DropOffCache.saveCheckBoxStatus(false,false)
    }

    private fun selectedDBaraiPay() {
        val body = orderReviewBinding
        body.paymentMethodInclude.dPayLayout.isSelected = true
        body.paymentMethodInclude.cashLayout.isSelected = false
        body.paymentMethodInclude.payPayLayout.isSelected = false
        body.paymentMethodInclude.cardLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = false
        body.paymentMethodInclude.rPayLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = false
        body.paymentMethodInclude.googlePayLayout.isSelected = false

        body.paymentMethodInclude.cardListLayout.visibility = View.GONE
        isVisiable(false, body.paymentMethodInclude.ivCashSel,
            body.paymentMethodInclude.ivPayPaySel,
            body.paymentMethodInclude.ivRPaySel,
            body.paymentMethodInclude.ivCreditCardSel,
            body.paymentMethodInclude.ivAuPaySel,
            body.paymentMethodInclude.ivGooglePaySel)
        isVisiable(true, body.paymentMethodInclude.ivDPaySel)

        cardListAdapter?.notifyDataSetChanged()
        selectOrderPaymentType = OrderPaymentType.D_BARAI
        Cart.sharedInstance().mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel.setSelectedProvider(OvfPaymentProvider.DBARAI)
        setEnableAlpha(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        setEnable(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        toggleDeliveryMethod(DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected))
        toggleDonationView(false)
    }

    private fun selectedGooglePay() {
        val body = orderReviewBinding
        body.paymentMethodInclude.rPayLayout.isSelected = false
        body.paymentMethodInclude.cashLayout.isSelected = false
        body.paymentMethodInclude.dPayLayout.isSelected = false
        body.paymentMethodInclude.payPayLayout.isSelected = false
        body.paymentMethodInclude.cardLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = false
        body.paymentMethodInclude.googlePayLayout.isSelected = true

        body.paymentMethodInclude.cardListLayout.visibility = View.GONE
        isVisiable(false, body.paymentMethodInclude.ivCashSel,
            body.paymentMethodInclude.ivPayPaySel,
            body.paymentMethodInclude.ivDPaySel,
            body.paymentMethodInclude.ivCreditCardSel,
            body.paymentMethodInclude.ivRPaySel,
            body.paymentMethodInclude.ivAuPaySel)
        isVisiable(true, body.paymentMethodInclude.ivGooglePaySel)

        cardListAdapter?.notifyDataSetChanged()
        selectOrderPaymentType = OrderPaymentType.GOOGLE_PAY
        Cart.sharedInstance().mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel.setSelectedProvider(OvfPaymentProvider.GOOGLEPAY)
        setEnableAlpha(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        setEnable(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        toggleDeliveryMethod(DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected))
        toggleDonationView(false)
    }

    private fun selectedPayPay() {
        val body = orderReviewBinding
        body.paymentMethodInclude.payPayLayout.isSelected = true
        body.paymentMethodInclude.cashLayout.isSelected = false
        body.paymentMethodInclude.cardLayout.isSelected = false
        body.paymentMethodInclude.dPayLayout.isSelected = false
        body.paymentMethodInclude.rPayLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = false
        body.paymentMethodInclude.googlePayLayout.isSelected = false

        body.paymentMethodInclude.cardListLayout.visibility = View.GONE
        isVisiable(false, body.paymentMethodInclude.ivCashSel,
            body.paymentMethodInclude.ivDPaySel,
            body.paymentMethodInclude.ivRPaySel,
            body.paymentMethodInclude.ivCreditCardSel,
            body.paymentMethodInclude.ivAuPaySel,
            body.paymentMethodInclude.ivGooglePaySel)
        isVisiable(true, body.paymentMethodInclude.ivPayPaySel)

        cardListAdapter?.notifyDataSetChanged()
        selectOrderPaymentType = OrderPaymentType.PAY_PAY
        Cart.sharedInstance().mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel.setSelectedProvider(OvfPaymentProvider.PAYPAY)
        setEnableAlpha(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        setEnable(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        toggleDeliveryMethod(DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected))
        toggleDonationView(false)
    }

}
