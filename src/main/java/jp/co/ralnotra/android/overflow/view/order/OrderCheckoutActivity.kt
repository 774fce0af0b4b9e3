package jp.co.ralnotra.android.overflow.view.order

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.orders.models.Card
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBinding
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.kotlinx.isClrOffer
import jp.co.ralnotra.android.kotlinx.isPlxOffer
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.SnowplowTracker
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.utils.OffersManager
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import org.greenrobot.eventbus.EventBus

// This excerpt is one part of the checkout activity. It covers the saving of
// offers and order items, the donation and quantity handling, and the
// submission of the order. Members it uses that are declared elsewhere in the class:
//   private fun getMaxQuantity(orderItem: OrderItem): Int
//   private fun showDeleteDonationDialog(onNext: () -> Unit)
//   private fun showInvalidDayPartDialog()
//   private fun startDonationAnim(pos: Int)
//   private fun updateBagsQuantity()
//   private fun updateDonationSize(orderItem: OrderItem, quantity: Int)
//   private fun updateLimitedOrdersWhenIncrease(orderItem: OrderItem)
//   private fun updateOrderItem(orderItem: OrderItem, callBack: (Boolean) -> Unit)
//   private fun updateOrderListAndTotalAmount()
//   private fun validDayPart(): Boolean
//   fun hideLoadingSpinner()
//   fun showLoadingSpinner()
class OrderCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {


    private var isToLogin: Boolean = false

    @Transient
    private var orderItemList: MutableList<OrderItem> = mutableListOf()
    private var selectedCardId = ""
    private var selectedCardNumber = ""
    private var selectedCardExpiry = ""
    private var hasBeenShowedBagsDialog = false


    private var cardListAdapter: BaseQuickAdapter<Card, BaseViewHolder>? = null

    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null

    var orderCheckoutViewModel: OrderCheckoutViewModel? = null

    private lateinit var checkoutReceptionViewModel: CheckoutReceptionViewModel

    lateinit var orderReviewBinding: ActivityOrderCheckoutNewBinding

    var gifDraw: GifDrawable? = null

    private var storeViewModel: StoreViewModel? = null

    private var isShowedDTDialog: Boolean = false
    private var isTrackedDonationViewed = false

    private var mmrCheckoutViewModel: MMRBaseCheckoutViewModel? = null

    private var isAddCard: Boolean = false

    private var selectOrderPickupType: OrderPickupType? = null

    private var selectOrderPaymentType: OrderPaymentType? = null

    private val TAG_TO_LOGIN = 17
    private val TAG_TO_LOGIN_FAVORITE = 34

    private var isShowCurbsideHintDialog = true

    private val donationAmountAdapter = object :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_checkout_donation) {

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.itemView?.apply {
                helper.setText(R.id.tvAmount, item)
                isSelected = orderCheckoutViewModel?.donationSelected == helper.adapterPosition
                val ivDonationAmount: View = helper.getView(R.id.ivDonationAmount)
                ivDonationAmount.visibility = if (isSelected) View.VISIBLE else View.GONE
                setOnClickListener {
                    // Tapping the amount that is already selected does nothing, so the same
                    // donation is not added twice.
                    if (orderCheckoutViewModel?.donationSelected == helper.adapterPosition) {
                        return@setOnClickListener
                    }
                    addDonations(item, helper.adapterPosition)
                }
            }
        }
    }


    /**
     * Replaces orderItemList with a snapshot of the cart. It stores each non-repeatable PLX offer
     * under its unique id with false, and overwrites both preference entries. commit() writes
     * synchronously. If there is no application context, nothing is saved.
     */
    private fun SaveOfferLocally() {
        val mOffers = mutableMapOf<String, Boolean>()

        orderItemList.clear()
        orderItemList.addAll(Cart.sharedInstance().orderItems)

        orderItemList.forEach {
            it?.offer?.apply {
                if (!isRepeatable && isPlxOffer(this)) {
                    mOffers[OffersManager.getUniqId(this)] = false
                }
            }
        }

        val settings =
            DorreriaOrderPay.sharedInstance().app.applicationContext?.getSharedPreferences(
                "COUPON_LIST",
                MODE_PRIVATE
            )
        val json = Gson().toJson(mOffers)
        settings?.edit()?.putString("COUPON_LIST_ITEM", json)?.commit()

        val orderItemListPref =
            DorreriaOrderPay.sharedInstance().app.applicationContext?.getSharedPreferences(
                "ORDER_ITEM_LIST",
                MODE_PRIVATE
            )
        val jsonOrderItemList = Gson().toJson(orderItemList)
        orderItemListPref?.edit()?.putString("ORDER_ITEM_LIST_ITEM", jsonOrderItemList)?.commit()
    }

    private fun addDonations(item: String, selectedPos: Int) {
        // The donation count is the chosen amount divided by the donation product's eat-in price,
        // truncated toward zero. For example, an amount of "300" at a price of 100 gives 3.
        val rate = Decimal.div(item, orderCheckoutViewModel?.donationProduct?.doubleEatInPrice?.toString()).toDouble().toInt()
        TrackUtil.donationTap("8040", rate)

        orderCheckoutViewModel?.addDonationProd(rate) { _, resultType ->
            if (resultType == CartResultType.UPDATED) {
                // The selection changes only after the cart accepts the donation. On failure the
                // previous amount stays highlighted.
                orderCheckoutViewModel?.donationSelected = selectedPos
                orderCheckoutViewModel?.donationSize = rate
                donationAmountAdapter.notifyDataSetChanged()

                startDonationAnim(selectedPos)

                updateOrderListAndTotalAmount()
            } else {
                showErrorMessageDialog(resultType.resultMessage)
            }
        }
    }

    private fun addQuantity(
        tvQuantity: TextView,
        ivMinusQuantity: ImageView?,
        ivPlusQuantity: ImageView?,
        item: OrderItem,
        isBags: Boolean = false
    ) {
        // The displayed text must be a plain integer, or toInt() throws.
        val quantity = tvQuantity.text.toString().toInt()
        val maxQuantity = getMaxQuantity(item)
        var newQuantity = quantity + 1
        // At the maximum, the new quantity equals the current one. For example, 3 with a maximum
        // of 3 stays 3, but the update still runs.
        if (newQuantity > maxQuantity) {
            newQuantity = maxQuantity
        }
        // The quantity is set on the item before the update is confirmed. If the update is
        // rejected, the callback puts back the old value.
        item.quantity = newQuantity

        updateOrderItem(item) { enableAdd ->
            if (enableAdd.not()) {
                item.quantity = quantity
                return@updateOrderItem
            }
            EventBus.getDefault().post(RefreshOfferListEvent(item.offerId))
            TrackUtil.addToCart(item)
            SnowplowTracker.trackSelectAddToCart("checkout_top", item)
            tvQuantity.text = "$newQuantity"
            updateDonationSize(item, newQuantity)

            // CLR offers have a cart-wide limit. Once the cart holds 5 or more of them, plus is
            // disabled, even if this item is below its own maximum.
            val isUnrepeatableMMROffer =
                item.offer?.offerType == "CLR" && Cart.sharedInstance().clrOfferTotalQuantity >= 5

            if (newQuantity == maxQuantity || isUnrepeatableMMROffer) {
                ivPlusQuantity?.isEnabled = false
                updateLimitedOrdersWhenIncrease(item)
            }

            // The CLR limit can change which other rows may still increase, so every row is
            // redrawn, not just this one.
            if (item.offer?.offerType == "CLR") {
                orderListAdapter?.notifyDataSetChanged()
            }

            if (isBags) {
                updateOrderListAndTotalAmount()
                ivMinusQuantity?.isEnabled = true
            } else {
                orderCheckoutViewModel?.checkBagsInCart()
                updateBagsQuantity()
            }
        }
    }

    private fun addToCart(
        product: Product,
        addResult: (item: OrderItem?, isSuccess: Boolean) -> Unit
    ) {
        val orderItem = orderCheckoutViewModel?.productToOrderItem(product, 1)
        // If the view model is absent, resultType is null. In that case no dialog is shown and
        // addResult is never called.
        val resultType = orderCheckoutViewModel?.addBagToCart(orderItem)

        if (resultType == CartResultType.UPDATED) {
            updateOrderListAndTotalAmount()

            // Called only on success, with quantity 1.
            addResult.invoke(orderItem, true)
        } else {
            resultType?.let { showErrorMessageDialog(it.resultMessage) }
        }
    }

    private fun checkAndSubmitOrder() {

        // Checks run in order: day part, pickup type, payment type. The first one that fails shows
        // its dialog and stops the submission.
        if (validDayPart().not()) {
            showInvalidDayPartDialog()
            return
        }

        if (selectOrderPickupType == null) {
            showErrorMessageDialog(getString(R.string.checkout_reception_title))
            return
        }
        if (selectOrderPaymentType == null) {
            showErrorMessageDialog(getString(R.string.checkout_payment_select_title))
            return
        }

        // The null check above has already returned when the pickup type is null. The card id is
        // stored before the pickup result is checked.
        val setSelectedOrderPickupTypeIsSuccess = Cart.sharedInstance().setSelectedOrderPickupType(selectOrderPickupType!!)
        Cart.sharedInstance().selectedCardId = selectedCardId
        orderCheckoutViewModel?.selectedCardId = selectedCardId
        if (setSelectedOrderPickupTypeIsSuccess.not()) {
            showErrorMessageDialog(getString(R.string.something_went_wrong_please_try_again))
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("CheckOut: Failed to save order pickup type"))
            return
        }

        // Returns true when a dialog was shown. The order is then not submitted, and dismissing
        // the dialog closes the activity.
        val isDialogShowing = DialogUtils.isOnlyContainFreeProducts(this) {
            finish()
        }

        if (!isDialogShowing) {

            val mCart = Cart.sharedInstance().orderItems
            // The cart and its CLR offer identifiers are cached before submission.
            OverFlowCache.saveCartItem(mCart)
            val clrofferList = mCart.filter { isClrOffer(it) }
            val list = ArrayList(clrofferList.map {
                OverFlowCache.ClrOfferIdentifier(it.offerId, it.offerInstanceUniqueId)
            })
            OverFlowCache.saveClrOfferIds(list)

            orderCheckoutViewModel?.savePreOrderProduct()

            // Opt-in is attempted only when the user tapped it and is not already opted in.
            // Otherwise submission goes ahead directly.
            if (orderReviewBinding.mmrOptIn.isTapOptIn && !MMRState.isOptedIn()) {
                showLoadingSpinner()

                mmrCheckoutViewModel?.optIn { isSuccess ->
                    if (isSuccess) {
                        orderCheckoutViewModel?.submitOrder(orderReviewBinding.btSubmit)
                        TrackUtil.checkoutGoToConfirmOrder()
                    } else {
                        // On opt-in failure the spinner is hidden, an error is shown, and the
                        // opt-in control is reset, so the order is not submitted.
                        hideLoadingSpinner()
                        DialogUtils.showConsentError(this)
                        orderReviewBinding.mmrOptIn.reset()
                    }
                }
            } else {
                orderCheckoutViewModel?.submitOrder(orderReviewBinding.btSubmit)
                TrackUtil.checkoutGoToConfirmOrder()
            }

        }
    }

    private fun checkDonationDialog(block: () -> Unit) {
        // The dialog appears only when the remote flag is exactly true (null counts as off) and a
        // donation is set. A missing size counts as 0.
        if (RemoteConfigManager.donationAtCheckout.enabled == true && (orderCheckoutViewModel?.donationSize ?: 0) > 0) {
            showDeleteDonationDialog(block)
        } else {
            block()
        }
    }


    companion object {
        const val PARAM_NAME_STORE = "PARAM_NAME_STORE"
        const val PARAM_NAME_MENU = "PARAM_NAME_MENU"
        fun start(context: Context?, store: McdApi.Store?, menu: Menu?) {
            // Does nothing without a context.
            context ?: return
            val intent = Intent(context, OrderCheckoutActivity::class.java)
            store?.let {
                // The store is passed as its serialized bytes. Without a store, no extra is added.
                intent.putExtra(PARAM_NAME_STORE, it.toByteArray())
            }
            context.startActivity(intent)
        }
    }
}
