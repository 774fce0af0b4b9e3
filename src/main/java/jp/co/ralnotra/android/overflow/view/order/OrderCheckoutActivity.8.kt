package jp.co.ralnotra.android.overflow.view.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorreria.orderandpay.sdk.orders.models.Card
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBinding
import jp.co.ralnotra.android.event.home.RefreshOrderEvent
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.AdjustTracker
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.common.OvfPaymentProvider
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mmr.MopCheckoutViewModel
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.cardAdd.CardAddActivity
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import org.greenrobot.eventbus.EventBus

// Helpers for the checkout screen: payment method selection, the saved card list,
// favourite store state, and alerts.
class OrderCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    companion object {
        fun start(context: Context?, store: McdApi.Store?, menu: Menu?) {
            // A null context returns without starting anything.
            if (context == null) return
            val intent = Intent(context, OrderCheckoutActivity::class.java)
            if (store != null) {
                // The store travels as protobuf bytes under this key; a null store adds no extra,
                // so the receiver must handle its absence.
                intent.putExtra("PARAM_NAME_STORE", store.toByteArray())
            }
            context.startActivity(intent)
        }

        private fun initStoreFavoriteState(context: OrderCheckoutActivity, it: Boolean) {
            context.orderReviewBinding.storeOvf.ivFavorite.isSelected = it
        }

        private fun initStoreFavoriteSuccess(context: OrderCheckoutActivity, it: Boolean) {
            if (it) {
                DialogUtils.showFavoriteSuccessAlert(context, context.lifecycleScope)
                // Resets the flag so a later redelivery of the stored value shows no second alert.
                context.storeViewModel?.addFavoriteSuccess?.value = false
            }
        }

        private fun initStoreFavoriteError(context: OrderCheckoutActivity, it: Boolean) {
            if (it) {
                val error = context.getString(R.string.common_error_response)
                DialogUtils.showGeneralErrorDialog(context, message = error)
                // Reset for the same reason as the success flag, so one failure shows one dialog.
                context.storeViewModel?.favoriteOperationError?.value = false
            }
        }

        private fun handleCardList(context: OrderCheckoutActivity, list: MutableList<Card>?) {
            context.orderReviewBinding.paymentMethodInclude.run {
                // A null or empty list shows the supported-cards layout and hides the list title,
                // and leaves the current selection unchanged.
                if (list.isNullOrEmpty()) {
                    supportedCardsLayout.root.visibility = View.VISIBLE
                    rvCardListTitle.visibility = View.GONE
                    // Opens the card-add screen once per flag set; resetting it stops a later
                    // empty reload from opening it again.
                    if (context.isToLogin) {
                        CardAddActivity.start(context)
                        context.isToLogin = false
                    }
                } else {
                    supportedCardsLayout.root.visibility = View.GONE
                    rvCardListTitle.visibility = View.VISIBLE
                    context.selectedCardId = if (context.isAddCard) {

                        // Cleared before the match, so only the first reload after a card is added
                        // searches for it; later reloads select the first card.
                        context.isAddCard = false

                        val card = list.find {
                            it.cardNumber?.take(6) == (context.selectedCardNumber.replace(" ", "").take(6)) &&
                                    it.cardExpiry == context.selectedCardExpiry
                        }

                        // Matches on the first six digits of the stored card number against the
                        // added number with spaces removed, plus the expiry; "4111 1111 1111 1111"
                        // compares as "411111". With no match, or a match without an id, the last
                        // card in the list is used, then "".
                        card?.cardId ?: list.last().cardId ?: ""
                    } else {
                        // A null id on the first card leaves no selection as "" rather than null.
                        list.first().cardId ?: ""
                    }
                    context.cardListAdapter?.setNewData(list)
                    context.checkStatus()
                }
            }
        }

        private fun createMopCheckoutViewModel(context: OrderCheckoutActivity): MopCheckoutViewModel {
            return MopCheckoutViewModel(context = context)
        }

        private fun openMmrTermsPage(context: OrderCheckoutActivity) {
            context.toWebView(context.getString(R.string.mmr_terms_tip_protocol), Endpoint.mmrTerms)
        }

        private fun trackMmrOptIn() {
            AdjustTracker.trackMmrOptInMopOrderConfirmation()
        }

        private fun onMmrRestrictedClick(context: OrderCheckoutActivity) {
            context.openMmrRestrictedDetailPage()
        }

        private fun handleCheckoutConfirm(context: OrderCheckoutActivity, isShowCheckout: Boolean) {
            if (isShowCheckout) {
                // The offer is saved and the refresh event posted before the check-in screen
                // starts, so the order state is current when it opens.
                context.SaveOfferLocally()
                EventBus.getDefault().post(RefreshOrderEvent())
                TrackUtil.trackSelectConfirm()
                val intent = Intent(context, OrderCheckInActivity::class.java)
                intent.putExtra("selectedOrderPickupType", context.selectOrderPickupType)
                intent.putExtra("formCheckOut", true)
                intent.putExtra("mmrFirstOptIn", context.mmrCheckoutViewModel?.mmrFirstOptIn)
                // A negative request code delivers no onActivityResult, and finishing right after
                // drops checkout from the back stack.
                context.startActivityForResult(intent, -1)
                context.finish()
            } else {
                // Declining checkout clears the pickup type and card stored on the shared cart.
                Cart.sharedInstance().clearOrderPickupTypeAndCard()
            }
        }

        private fun showCheckoutAlert(
            context: OrderCheckoutActivity,
            event: LiveEvent<Pair<String, String>>?
        ) {
            // A null event or one that yields no content shows no alert.
            event?.getContentIfNotHandled()?.let { content ->
                val title = content.first
                val message = content.second
                val confirmText = context.getString(R.string.mmr_ok)
                DialogUtils.showOneButtonAlertDialog(context, title, message, confirmText)
            }
        }

    }
    internal lateinit var orderReviewBinding: ActivityOrderCheckoutNewBinding
    private var selectOrderPickupType: OrderPickupType? = null
    private var selectOrderPaymentType: OrderPaymentType? = null
    internal var orderCheckoutViewModel: OrderCheckoutViewModel? = null
    private var isToLogin = false
    private var mmrCheckoutViewModel: MMRBaseCheckoutViewModel? = null

    //store view-model
    private var storeViewModel: StoreViewModel? = null

    //when add card success return, show the card info
    private var selectedCardId = ""
    private var selectedCardNumber: String = ""
    private var selectedCardExpiry: String = ""

    private var cardListAdapter: BaseQuickAdapter<Card, BaseViewHolder>? = null
    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null

    //when set, the reloaded card list selects the card matching the added card's number and expiry
    private var isAddCard: Boolean = false

    private fun isVisiable(isVisiable: Boolean, vararg views: View) {
        views.forEach {
            // Hidden views use GONE so they take no layout space.
            it.visibility = if (isVisiable) View.VISIBLE else View.GONE
        }
    }

    private fun selectedDBaraiPay() {
        orderReviewBinding.paymentMethodInclude.apply {
            dPayLayout.isSelected = true
            payPayLayout.isSelected = false
            cardLayout.isSelected = false
            rPayLayout.isSelected = false
            auPayLayout.isSelected = false
            googlePayLayout.isSelected = false
            cardListLayout.visibility = View.GONE
            isVisiable(false, ivPayPaySel, ivRPaySel, ivCreditCardSel, ivAuPaySel, ivGooglePaySel)
            isVisiable(true, ivDPaySel)
            // Redraws the card rows after the card list layout is hidden.
            cardListAdapter?.notifyDataSetChanged()
        }
        selectOrderPaymentType = OrderPaymentType.D_BARAI

        // Safe to assert non-null because the field is assigned just above; the choice is also
        // kept on the shared cart for later screens.
        Cart.sharedInstance().selectedOrderPaymentType = selectOrderPaymentType!!
        // The provider set here must agree with the payment type stored on the cart.
        orderCheckoutViewModel?.selectedProvider = OvfPaymentProvider.DBARAI
        toggleDonationView(false)
    }

    private fun selectedAuPay() {
        orderReviewBinding.paymentMethodInclude.apply {
            rPayLayout.isSelected = false
            dPayLayout.isSelected = false
            payPayLayout.isSelected = false
            cardLayout.isSelected = false
            auPayLayout.isSelected = true
            googlePayLayout.isSelected = false
            cardListLayout.visibility = View.GONE
            isVisiable(false, ivPayPaySel, ivDPaySel, ivCreditCardSel, ivRPaySel, ivGooglePaySel)
            isVisiable(true, ivAuPaySel)
            cardListAdapter?.notifyDataSetChanged()
        }
        selectOrderPaymentType = OrderPaymentType.AU_PAY

        Cart.sharedInstance().selectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel?.selectedProvider = OvfPaymentProvider.AUPAY
        toggleDonationView(false)
    }

    private fun selectedGooglePay() {
        orderReviewBinding.paymentMethodInclude.apply {
            rPayLayout.isSelected = false
            cashLayout.isSelected = false
            dPayLayout.isSelected = false
            payPayLayout.isSelected = false
            cardLayout.isSelected = false
            auPayLayout.isSelected = false
            googlePayLayout.isSelected = true
            cardListLayout.visibility = View.GONE
            isVisiable(false, ivCashSel, ivPayPaySel, ivDPaySel, ivCreditCardSel, ivRPaySel, ivAuPaySel)
            isVisiable(true, ivGooglePaySel)
            cardListAdapter?.notifyDataSetChanged()
        }
        selectOrderPaymentType = OrderPaymentType.GOOGLE_PAY

        Cart.sharedInstance().selectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel?.selectedProvider = OvfPaymentProvider.GOOGLEPAY
        toggleDonationView(false)
    }

    private fun selectedCard() {
        orderReviewBinding.paymentMethodInclude.apply {
            cardLayout.isSelected = true
            dPayLayout.isSelected = false
            payPayLayout.isSelected = false
            rPayLayout.isSelected = false
            auPayLayout.isSelected = false
            googlePayLayout.isSelected = false
            cardListLayout.visibility = View.VISIBLE
            isVisiable(false, ivPayPaySel, ivDPaySel, ivRPaySel, ivAuPaySel, ivGooglePaySel)
            isVisiable(true, ivCreditCardSel)
        }
        selectOrderPaymentType = OrderPaymentType.CREDIT_CARD

        Cart.sharedInstance().selectedOrderPaymentType = selectOrderPaymentType!!
        // Card payment clears the provider, and only this option shows the donation view.
        orderCheckoutViewModel?.selectedProvider = null
        toggleDonationView(true)
    }

    private fun openMmrRestrictedDetailPage() {
        val url = RemoteConfigManager.getMmrRestrictedDetailUrl()
        WebPageManager.openInnerBrowserTab(this, url)
    }

    private fun record(current_DayPart: String, open_hours: String, mop_now: String) {
        // Logged as a non-fatal report carrying the three values; nothing is thrown to the caller.
        FirebaseCrashlytics.getInstance().recordException(Throwable("validDayPart: current_DayPart = $current_DayPart" +
            "  open_hours = $open_hours  mop_now = $mop_now"))
    }

    private fun removeCartItem(orderItem: OrderItem) {
        Cart.sharedInstance().removeFromCart(orderItem)
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
        // Removing the last item closes the screen; otherwise the total is recalculated for the
        // remaining items.
        if (orderListAdapter?.data?.size == 0) {
            finish()
        } else {
            updateTotalAmount()
        }
    }

    private fun removeSmallPlasticBagFromCart() {
        // Removes only the first item whose product code equals either value; the list and total
        // are refreshed even when nothing matched.
        Cart.sharedInstance().orderItems.firstOrNull { it.productCode == 5981 || it.productCode == 6185 }?.let {
            Cart.sharedInstance().removeFromCart(it)
        }
        updateOrderListAndTotalAmount()
    }
}
