/*
 * Runs the checkout screen over the shared Cart singleton. The user picks a pickup type, a payment
 * method and card, and adjusts item, bag and donation quantities, and the user submits the order
 * from here. Almost every handler writes straight to Cart and then redraws from it: quantity
 * changes go through updateOrderItem or addToCart, and checkStatus recomputes which pickup types,
 * payment area and submit button are enabled. initViews must run before anything else, because it
 * assigns the binding and the view models that the other methods read. The view model's
 * isOrderSubmitted result leads to handleCheckoutConfirm, which saves offers locally and opens
 * OrderCheckInActivity.
 */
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
import jp.co.ralnotra.android.view.mop.utils.BagManager
import jp.co.ralnotra.android.view.mop.utils.OffersManager
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import org.greenrobot.eventbus.EventBus
import jp.co.ralnotra.android.job.CheckoutBlocker
import jp.co.ralnotra.android.job.OrderLimitJob
import jp.co.ralnotra.android.kotlinx.isCreatedByMcdCoupon
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import kotlin.math.min
import androidx.core.view.isVisible
import jp.co.ralnotra.android.model.PaymentConfig
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mop.commons.CardProvider
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.model.PaymentConfigs
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity
import jp.co.ralnotra.android.view.mop.cardAdd.CardAddActivity
import jp.co.ralnotra.android.view.mop.store.StoreDetailsActivity
import jp.co.ralnotra.android.view.store.DTPickUpDialogFragment
import jp.co.ralnotra.android.view.webview.WebViewActivity
import androidx.lifecycle.lifecycleScope
import jp.co.ralnotra.android.event.home.RefreshOrderEvent
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.util.AdjustTracker
import jp.co.ralnotra.android.view.common.OvfPaymentProvider
import jp.co.ralnotra.android.view.mmr.MopCheckoutViewModel
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.event.GoHomeEvent
import jp.co.ralnotra.android.main.MyApplication
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.graphics.Paint
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.dorreria.orderandpay.sdk.commons.MenuType
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import unnamed.isInMopOpeningHours
import android.annotation.SuppressLint
import com.google.android.gms.maps.model.LatLng
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.view.mop.event.RefreshCardEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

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


    /**
     * Set when Add Card is tapped while logged out. After login, handleCardList opens
     * CardAddActivity once if the reloaded card list is empty and then clears the flag. Closing
     * the login dialog also clears it.
     */
    private var isToLogin: Boolean = false

    /**
     * Scratch snapshot of the cart that SaveOfferLocally refills on each call. Nothing else in the
     * class reads it.
     */
    @Transient
    private var orderItemList: MutableList<OrderItem> = mutableListOf()
    /**
     * Id of the chosen card. An empty string means no card is chosen, and checkStatus keeps submit
     * disabled for CREDIT_CARD in that case. initViews seeds it from Cart, handleCardList and
     * onCardSelected replace it, and checkAndSubmitOrder writes it back to Cart and the view
     * model.
     */
    private var selectedCardId = ""
    /**
     * Number and expiry of the card just added, taken from RefreshCardEvent. handleCardList uses
     * them to find that card in the reloaded list.
     */
    private var selectedCardNumber = ""
    private var selectedCardExpiry = ""
    /**
     * showBags does nothing until showBagFeeDialog sets this flag. Nothing resets it, so it stays
     * true for the rest of this activity instance.
     */
    private var hasBeenShowedBagsDialog = false


    /**
     * Built in initCard. Its rows draw a check mark on the card whose id equals selectedCardId, so
     * any change to that id needs a full notifyDataSetChanged.
     */
    private var cardListAdapter: BaseQuickAdapter<Card, BaseViewHolder>? = null

    /**
     * Built in initOrderList and always refilled from Cart.sharedInstance().orderItems.
     * removeCartItem closes the screen when its data becomes empty.
     */
    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null

    /**
     * Assigned in initViews. Every use goes through ?., so calls made before that are silently
     * skipped instead of failing.
     */
    var orderCheckoutViewModel: OrderCheckoutViewModel? = null

    /**
     * lateinit. checkStatus reads it on every call, so checkStatus must not run before initViews
     * assigns it.
     */
    private lateinit var checkoutReceptionViewModel: CheckoutReceptionViewModel

    /**
     * Assigned in initViews by casting the generic binding. getLayoutResId must keep naming the
     * layout that generates ActivityOrderCheckoutNewBinding, or that cast fails.
     */
    lateinit var orderReviewBinding: ActivityOrderCheckoutNewBinding

    /**
     * Last donation animation that was loaded. startDonationAnim stops it before loading another,
     * so two animations never overlap.
     */
    var gifDraw: GifDrawable? = null

    /**
     * Built in initViews from StoreViewModel.newInstanceOfDefaultStore. validDayPart treats a null
     * value as a valid day part.
     */
    private var storeViewModel: StoreViewModel? = null

    /**
     * The drive-thru dialog is shown only on the first drive-thru selection in this activity.
     * Later selections go straight to toggleBags.
     */
    private var isShowedDTDialog: Boolean = false
    /**
     * Keeps TrackUtil.donationViewed to one event per activity, however often the donation section
     * is expanded.
     */
    private var isTrackedDonationViewed = false

    /**
     * Holds the MopCheckoutViewModel created in initViews. Its delegate is this activity, so its
     * vm* callbacks at the end of the class land here.
     */
    private var mmrCheckoutViewModel: MMRBaseCheckoutViewModel? = null

    /**
     * Set by onRefreshCardEvent and used once by handleCardList, which then preselects the newly
     * added card instead of the first card.
     */
    private var isAddCard: Boolean = false

    /**
     * Null means no pickup type is chosen. While null, the payment and order area is masked and
     * submit stays disabled. checkStatus sets it back to null when the chosen type becomes
     * disabled.
     */
    private var selectOrderPickupType: OrderPickupType? = null

    /**
     * Changed only by the selected* methods, each of which also copies the value into
     * Cart.selectedOrderPaymentType.
     */
    private var selectOrderPaymentType: OrderPaymentType? = null

    /**
     * Request codes for the login screen. In onActivityResult, TAG_TO_LOGIN reloads the card list
     * and TAG_TO_LOGIN_FAVORITE toggles the store favorite after a successful login.
     */
    private val TAG_TO_LOGIN = 17
    private val TAG_TO_LOGIN_FAVORITE = 34

    /**
     * The first curbside selection shows a hint dialog, and its OK button shows the bags. Later
     * selections show the bags directly.
     */
    private var isShowCurbsideHintDialog = true

    /**
     * Grid of donation amount strings. A row is highlighted when its adapter position equals
     * orderCheckoutViewModel.donationSelected. toggleDonationView fills it from donationAmounts.
     */
    private val donationAmountAdapter = object :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_checkout_donation) {

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.itemView?.apply {
                helper.setText(R.id.tvAmount, item)
                // Inside apply the receiver is the row view, so isSelected styles the whole row,
                // and the check icon on the next lines follows the same flag.
                isSelected = orderCheckoutViewModel?.donationSelected == helper.adapterPosition
                val ivDonationAmount: View = helper.getView(R.id.ivDonationAmount)
                ivDonationAmount.visibility = if (isSelected) View.VISIBLE else View.GONE
                setOnClickListener {
                    // Tapping the amount that is already selected does nothing, so the same
                    // donation is not added again and the animation does not replay.
                    if (orderCheckoutViewModel?.donationSelected == helper.adapterPosition) {
                        return@setOnClickListener
                    }
                    addDonations(item, helper.adapterPosition)
                }
            }
        }
    }


    /**
     * Writes two JSON snapshots to SharedPreferences, and each write replaces the earlier value.
     * The first is a map from OffersManager.getUniqId to false for every non-repeatable offer that
     * isPlxOffer, under COUPON_LIST / COUPON_LIST_ITEM. The second is the full order item list
     * under ORDER_ITEM_LIST / ORDER_ITEM_LIST_ITEM. An empty cart stores "{}" and "[]".
     * handleCheckoutConfirm calls it just before opening the check-in screen.
     */
    private fun SaveOfferLocally() {
        val mOffers = mutableMapOf<String, Boolean>()

        // Clearing before addAll makes the snapshot mirror the cart exactly, with no leftovers
        // from an earlier call.
        orderItemList.clear()
        orderItemList.addAll(Cart.sharedInstance().orderItems)

        orderItemList.forEach {
            it?.offer?.apply {
                // Offers that share a unique id fall into one map key, so duplicates store a
                // single false entry.
                if (!isRepeatable && this.isPlxOffer) {
                    mOffers[OffersManager.getUniqId(this)] = false
                }
            }
        }

        // Uses the SDK's application context rather than this activity. If that context is null,
        // ?. skips both writes without any error.
        val settings =
            DorreriaOrderPay.sharedInstance().app.applicationContext?.getSharedPreferences(
                "COUPON_LIST",
                MODE_PRIVATE
            )
        val json = Gson().toJson(mOffers)
        // commit writes synchronously, so the snapshot is already stored when
        // handleCheckoutConfirm finishes the activity.
        settings?.edit()?.putString("COUPON_LIST_ITEM", json)?.commit()

        val orderItemListPref =
            DorreriaOrderPay.sharedInstance().app.applicationContext?.getSharedPreferences(
                "ORDER_ITEM_LIST",
                MODE_PRIVATE
            )
        val jsonOrderItemList = Gson().toJson(orderItemList)
        orderItemListPref?.edit()?.putString("ORDER_ITEM_LIST_ITEM", jsonOrderItemList)?.commit()
    }

    /**
     * The tapped amount string is turned into a donation quantity: rate is the Decimal.div result
     * of the amount and the donation product's eat-in price, converted to Double and then cut
     * toward zero by toInt. A result of 1.5, for example, becomes 1. The cart is changed through
     * addDonationProd, and the selection is stored only after that succeeds.
     */
    private fun addDonations(item: String, selectedPos: Int) {
        val rate = Decimal.div(item, orderCheckoutViewModel?.donationProduct?.doubleEatInPrice?.toString()).toDouble().toInt()
        TrackUtil.donationTap("8040", rate)

        // Only on UPDATED are the index and the size stored, so a failed add keeps the previous
        // highlight. Any other result shows its resultMessage.
        orderCheckoutViewModel?.addDonationProd(rate) { _, resultType ->
            if (resultType == CartResultType.UPDATED) {
                orderCheckoutViewModel?.donationSelected = selectedPos
                orderCheckoutViewModel?.donationSize = rate
                // The whole grid is rebound so that the previously selected row also loses its
                // highlight.
                donationAmountAdapter.notifyDataSetChanged()

                startDonationAnim(selectedPos)

                updateOrderListAndTotalAmount()
            } else {
                showErrorMessageDialog(resultType.resultMessage)
            }
        }
    }

    /**
     * Reads the current quantity from the label, so the label must hold integer text; anything
     * else throws NumberFormatException. The new quantity is one more but capped at
     * getMaxQuantity: a label of 3 with a maximum of 3 stays at 3, and the cart update is still
     * attempted. item.quantity is set before updateOrderItem so the cart sees the new value. The
     * callback puts the old value back when the update is refused.
     */
    private fun addQuantity(
        tvQuantity: TextView,
        ivMinusQuantity: ImageView?,
        ivPlusQuantity: ImageView?,
        item: OrderItem,
        isBags: Boolean = false
    ) {
        val quantity = tvQuantity.text.toString().toInt()
        val maxQuantity = getMaxQuantity(item)
        var newQuantity = quantity + 1
        if (newQuantity > maxQuantity) {
            newQuantity = maxQuantity
        }
        item.quantity = newQuantity

        updateOrderItem(item) { enableAdd ->
            if (enableAdd.not()) {
                item.quantity = quantity
                return@updateOrderItem
            }
            EventBus.getDefault().post(RefreshOfferListEvent(item.offerId))
            TrackUtil.addToCart(item)
            SnowplowTracker.trackSelectAddToCart("checkout_top", item)
            // The label changes only after the cart has accepted the new quantity.
            tvQuantity.text = "$newQuantity"
            updateDonationSize(item, newQuantity)

            // For CLR offers the plus button is also disabled once Cart.clrOfferTotalQuantity
            // reaches 5 across the whole cart, even below the item's own maximum.
            val isUnrepeatableMMROffer =
                item.offer?.offerType == "CLR" && Cart.sharedInstance().clrOfferTotalQuantity >= 5

            if (newQuantity == maxQuantity || isUnrepeatableMMROffer) {
                ivPlusQuantity?.isEnabled = false
                updateLimitedOrdersWhenIncrease(item)
            }

            // A CLR change rebinds every row, not only this one, so rows bound earlier are redrawn
            // with the new cart state.
            if (item.offer?.offerType == "CLR") {
                orderListAdapter?.notifyDataSetChanged()
            }

            // Bags refresh the order list and total and enable their minus button, which bag views
            // may have disabled at 0. Other items instead re-read the bag items from the cart and
            // push their limits to the bag view. Rows in the order list pass a null minus button,
            // so only the bag path touches it.
            if (isBags) {
                updateOrderListAndTotalAmount()
                ivMinusQuantity?.isEnabled = true
            } else {
                orderCheckoutViewModel?.checkBagsInCart()
                updateBagsQuantity()
            }
        }
    }

    /**
     * Turns the product into an order item with quantity 1 and adds it through addBagToCart.
     * addResult is called only on UPDATED, after the list and total are refreshed. On any other
     * result an error dialog is shown and addResult is never called, so callers keep their earlier
     * bag item. With no view model, resultType is null, so nothing is shown and nothing is called.
     */
    private fun addToCart(
        product: Product,
        addResult: (item: OrderItem?, isSuccess: Boolean) -> Unit
    ) {
        val orderItem = orderCheckoutViewModel?.productToOrderItem(product, 1)
        val resultType = orderCheckoutViewModel?.addBagToCart(orderItem)

        if (resultType == CartResultType.UPDATED) {
            updateOrderListAndTotalAmount()

            addResult.invoke(orderItem, true)
        } else {
            resultType?.let { showErrorMessageDialog(it.resultMessage) }
        }
    }

    /**
     * Checks run in a fixed order: day part, pickup type, payment type, then saving the pickup
     * type to Cart. Each failure shows a dialog and stops. If all pass, the cart and its CLR offer
     * ids are cached, the pre-order product is saved, and the order is submitted, with an MMR
     * opt-in first when the user ticked it. onActivityResult also reaches this method from the
     * waiting screen.
     */
    internal fun checkAndSubmitOrder() {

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

        // The null check above guarantees that !! succeeds. The card id is copied to Cart and the
        // view model even when saving the pickup type then fails.
        val setSelectedOrderPickupTypeIsSuccess = Cart.sharedInstance().setSelectedOrderPickupType(selectOrderPickupType!!)
        Cart.sharedInstance().selectedCardId = selectedCardId
        orderCheckoutViewModel?.selectedCardId = selectedCardId
        // A failed save is recorded as a non-fatal Crashlytics exception, and the method stops
        // before anything is cached or submitted.
        if (setSelectedOrderPickupTypeIsSuccess.not()) {
            showErrorMessageDialog(getString(R.string.something_went_wrong_please_try_again))
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("CheckOut: Failed to save order pickup type"))
            return
        }

        // Returns true when the free-products alert is on screen. Its callback closes the
        // activity, so submission is skipped in that case.
        val isDialogShowing = DialogUtils.isOnlyContainFreeProducts(this) {
            finish()
        }

        if (!isDialogShowing) {

            // The cart items and the (offerId, offerInstanceUniqueId) pairs of CLR offers are
            // cached in OverFlowCache before submitting. showInvalidDayPartDialog clears the same
            // two caches.
            val mCart = Cart.sharedInstance().orderItems
            OverFlowCache.saveCartItem(mCart)
            val clrofferList = mCart.filter { it.isClrOffer() }
            val list = ArrayList(clrofferList.map {
                OverFlowCache.ClrOfferIdentifier(it.offerId, it.offerInstanceUniqueId)
            })
            OverFlowCache.saveClrOfferIds(list)

            orderCheckoutViewModel?.savePreOrderProduct()

            // Opts in only when the widget was tapped and the user is not opted in yet. The
            // spinner is shown before the call. On failure it is hidden, a consent error is shown,
            // the widget is reset, and the order is not submitted. On success the spinner is not
            // hidden here.
            if (orderReviewBinding.mmrOptIn.isTapOptIn() && !MMRState.isOptedIn()) {
                showLoadingSpinner()

                mmrCheckoutViewModel?.optIn { isSuccess ->
                    if (isSuccess) {
                        orderCheckoutViewModel?.submitOrder(orderReviewBinding.btSubmit)
                        TrackUtil.checkoutGoToConfirmOrder()
                    } else {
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

    /**
     * When donation at checkout is enabled and donationSize is above 0, the removal dialog is
     * shown first. block runs only if the user confirms, after the donation has been removed, and
     * cancelling leaves the payment choice unchanged. In every other case block runs at once. All
     * payment handlers except the card use this, because their selected* methods hide the donation
     * section.
     */
    private fun checkDonationDialog(block: () -> Unit) {
        if (RemoteConfigManager.donationAtCheckout.enabled == true && (orderCheckoutViewModel?.donationSize ?: 0) > 0) {
            showDeleteDonationDialog(block)
        } else {
            block()
        }
    }


    companion object {
        const val PARAM_NAME_STORE = "PARAM_NAME_STORE"
        const val PARAM_NAME_MENU = "PARAM_NAME_MENU"
        /**
         * A null context returns at once. The store travels as protobuf bytes under
         * PARAM_NAME_STORE, and initViews parses it back with McdApi.Store.parseFrom. The menu
         * that initViews uses comes from Cart.
         */
        fun start(context: Context?, store: McdApi.Store?, menu: Menu?) {
            context ?: return
            val intent = Intent(context, OrderCheckoutActivity::class.java)
            store?.let {
                intent.putExtra(PARAM_NAME_STORE, it.toByteArray())
            }
            context.startActivity(intent)
        }
        /**
         * deductQuantity lowers a quantity by DECREASE_BONUS_QUANTITY and never below
         * MINIMUM_QUANTITY.
         */
        private const val MINIMUM_QUANTITY = 1
        private const val DECREASE_BONUS_QUANTITY = 1

        /**
         * Mirrors the store's favorite LiveData onto the heart icon's selected state.
         */
        private fun initStoreFavoriteState(context: OrderCheckoutActivity, it: Boolean) {
            context.orderReviewBinding.storeOvf.ivFavorite.isSelected = it
        }

        /**
         * Resets the flag to false after the alert, so the stored true does not show the alert
         * again when the observer receives the value again.
         */
        private fun initStoreFavoriteSuccess(context: OrderCheckoutActivity, it: Boolean) {
            if (it) {
                DialogUtils.showFavoriteSuccessAlert(context, context.lifecycleScope)
                context.storeViewModel?.addFavoriteSuccess?.value = false
            }
        }

        /**
         * Same pattern as the success handler: one generic error dialog per true value, then the
         * flag goes back to false.
         */
        private fun initStoreFavoriteError(context: OrderCheckoutActivity, it: Boolean) {
            if (it) {
                val error = context.getString(R.string.common_error_response)
                DialogUtils.showGeneralErrorDialog(context, message = error)
                context.storeViewModel?.favoriteOperationError?.value = false
            }
        }

        /**
         * A null or empty list shows the supported-cards layout, hides the list title, and opens
         * CardAddActivity if a login for adding a card is pending. Otherwise the selection is
         * chosen again. After an add, it matches the first six digits and the expiry of the new
         * card. For example, "1234 5678 ..." becomes "123456" once spaces are removed. Any other
         * refresh selects the first card.
         */
        private fun handleCardList(context: OrderCheckoutActivity, list: List<Card>?) {
            context.orderReviewBinding.paymentMethodInclude.run {
                if (list.isNullOrEmpty()) {
                    supportedCardsLayout.root.visibility = View.VISIBLE
                    rvCardListTitle.visibility = View.GONE
                    if (context.isToLogin) {
                        CardAddActivity.start(context)
                        context.isToLogin = false
                    }
                } else {
                    supportedCardsLayout.root.visibility = View.GONE
                    rvCardListTitle.visibility = View.VISIBLE
                    context.selectedCardId = if (context.isAddCard) {

                        context.isAddCard = false

                        val card = list.find {
                            it.cardNumber?.take(6) == (context.selectedCardNumber.replace(" ", "").take(6)) &&
                                    it.cardExpiry == context.selectedCardExpiry
                        }

                        // Falls back in order: the matching card's id, then the last card's id,
                        // then an empty string, which leaves no card selected and submit disabled
                        // for CREDIT_CARD.
                        card?.cardId ?: list.last().cardId ?: ""
                    } else {
                        // Any refresh that is not an add resets the choice to the first card,
                        // replacing the id that initViews restored from Cart.
                        list.first().cardId ?: ""
                    }
                    context.cardListAdapter?.setNewData(list)
                    // checkStatus runs after the new id is set, so the submit button reflects the
                    // selected card.
                    context.checkStatus()
                }
            }
        }

        /**
         * The factory passes this activity as delegate, and initViews assigns the delegate again
         * after the view model is obtained.
         */
        private fun createMopCheckoutViewModel(context: OrderCheckoutActivity): MopCheckoutViewModel {
            return MopCheckoutViewModel(delegate = context)
        }

        /**
         * Opens the MMR terms page in the right-close web view, titled with the terms string.
         */
        private fun openMmrTermsPage(context: OrderCheckoutActivity) {
            context.toWebView(context.getString(R.string.mmr_terms_tip_protocol), Endpoint.mmrTerms)
        }

        private fun trackMmrOptIn() {
            AdjustTracker.trackMmrOptInMopOrderConfirmation()
        }

        private fun onMmrRestrictedClick(context: OrderCheckoutActivity) {
            context.openMmrRestrictedDetailPage()
        }

        /**
         * true saves offers, posts RefreshOrderEvent, opens OrderCheckInActivity with the pickup
         * type, formCheckOut and mmrFirstOptIn, then finishes this screen. false clears the pickup
         * type and card stored in Cart. A negative request code means Android delivers no result,
         * and this activity is closing anyway.
         */
        private fun handleCheckoutConfirm(context: OrderCheckoutActivity, isShowCheckout: Boolean) {
            if (isShowCheckout) {
                context.SaveOfferLocally()
                EventBus.getDefault().post(RefreshOrderEvent())
                TrackUtil.trackSelectConfirm()
                val intent = Intent(context, OrderCheckInActivity::class.java)
                intent.putExtra("selectedOrderPickupType", context.selectOrderPickupType)
                intent.putExtra("formCheckOut", true)
                intent.putExtra("mmrFirstOptIn", context.mmrCheckoutViewModel?.mmrFirstOptIn)
                context.startActivityForResult(intent, -1)
                context.finish()
            } else {
                Cart.sharedInstance().clearOrderPickupTypeAndCard()
            }
        }

        /**
         * The pair's first value is the title and its second the message, with a single OK button.
         * Nothing is shown when the event is null or getContentIfNotHandled returns null.
         */
        private fun showCheckoutAlert(
            context: OrderCheckoutActivity,
            event: LiveEvent<Pair<String, String>>?
        ) {
            event?.getContentIfNotHandled()?.let { content ->
                val title = content.first
                val message = content.second
                val confirmText = context.getString(R.string.mmr_ok)
                DialogUtils.showOneButtonAlertDialog(context, title, message, confirmText)
            }
        }
    }

    /**
     * check the view state
     */
    private fun checkStatus() {
        // Each pickup type in turn is enabled and dimmed according to checkoutReceptionViewModel.
        // changeFlag changes only at the step whose type is the selected one, so it ends up false
        // only when the chosen type is now disabled.
        var changeFlag = true
        // Pickup type
        var isEnable = checkoutReceptionViewModel.isEnableReception(OrderPickupType.TAKE_OUT)
        setEnable(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.takeOutLayout)
        setEnableAlpha(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.takeOutBody)
        if (selectOrderPickupType == OrderPickupType.TAKE_OUT) {
            changeFlag = isEnable
        }
        isEnable = checkoutReceptionViewModel.isEnableReception(OrderPickupType.EAT_IN_TABLE_SERVICE)
        setEnable(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout)
        setEnableAlpha(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryBody)
        if (selectOrderPickupType == OrderPickupType.EAT_IN_TABLE_SERVICE) {
            changeFlag = isEnable
        }
        isEnable = checkoutReceptionViewModel.isEnableReception(OrderPickupType.EAT_IN_FRONT_COUNTER)
        setEnable(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterLayout)
        setEnableAlpha(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterBody)
        if (selectOrderPickupType == OrderPickupType.EAT_IN_FRONT_COUNTER) {
            changeFlag = isEnable
        }
        isEnable = checkoutReceptionViewModel.isEnableReception(OrderPickupType.CURB_SIDE)
        setEnable(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.curbsideLayout)
        setEnableAlpha(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.curbsideBody)
        if (selectOrderPickupType == OrderPickupType.CURB_SIDE) {
            changeFlag = isEnable
        }
        isEnable = checkoutReceptionViewModel.isEnableReception(OrderPickupType.DRIVE_THRU)
        setEnable(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.dtLayout)
        setEnableAlpha(isEnable, orderReviewBinding.pickUpTypeLayoutInclude.dtBody)
        if (selectOrderPickupType == OrderPickupType.DRIVE_THRU) {
            changeFlag = isEnable
        }

        // When the chosen type was disabled, the choice is dropped and all five layouts and check
        // icons are cleared, so the screen matches the null selection.
        if (!changeFlag && selectOrderPickupType != null) {
            selectOrderPickupType = null
            setViewIsSelected(
                false,
                orderReviewBinding.pickUpTypeLayoutInclude.takeOutLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.curbsideLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.dtLayout
            )
            isVisiable(
                false,
                orderReviewBinding.pickUpTypeLayoutInclude.ivTakeOutState,
                orderReviewBinding.pickUpTypeLayoutInclude.ivTableDeliveryState,
                orderReviewBinding.pickUpTypeLayoutInclude.ivCounterState,
                orderReviewBinding.pickUpTypeLayoutInclude.ivCurbSideState,
                orderReviewBinding.pickUpTypeLayoutInclude.ivDriveThruState
            )
        }

        // pickup type, button，payment type
        if (selectOrderPickupType != null) {
            // button
            orderReviewBinding.maskView.visibility = View.GONE
            // With a pickup type chosen, the mask is removed and the payment and order area
            // becomes usable. Without one, the mask covers that area, and onEmptyClick swallows
            // its taps.
            setEnable(
                true,
                orderReviewBinding.payAndOrderListLayout)
            setEnableAlpha(true, orderReviewBinding.payAndOrderListLayout)
        } else {
            // button
            orderReviewBinding.maskView.visibility = View.VISIBLE
            setEnable(
                false,
                orderReviewBinding.payAndOrderListLayout
            )
            setEnableAlpha(
                false,
                orderReviewBinding.payAndOrderListLayout)
        }
        // submit button
        orderReviewBinding.btSubmit.isEnabled =
            (!Cart.sharedInstance().orderItems.isEmpty()
                    && selectOrderPickupType != null && ((selectOrderPaymentType == OrderPaymentType.CREDIT_CARD && selectedCardId.isNotEmpty()) || (
                    selectOrderPaymentType == OrderPaymentType.PAY_PAY || selectOrderPaymentType == OrderPaymentType.D_BARAI || selectOrderPaymentType == OrderPaymentType.RAKUTEN_PAY || selectOrderPaymentType == OrderPaymentType.AU_PAY || selectOrderPaymentType == OrderPaymentType.GOOGLE_PAY)));
    }

    /**
     * check if it's close to the end time. If it's true, prompt the alert
     */
    private fun checkShowCheckoutAlert() {
        // onResume calls this on every resume. When CheckoutBlocker reports the end time is near,
        // an alert shows the end time taken from the interval. Otherwise nothing appears.
        CheckoutBlocker.checkIfCloseToEndTime(object : CheckoutBlocker.Callback {
            override fun onCloseToEndTime(closeToEndTime: Boolean, interval: McdDir.Interval?) {
                if (closeToEndTime) {
                    DialogUtils.showOneButtonAlertDialog(
                        this@OrderCheckoutActivity,
                        this@OrderCheckoutActivity.getString(
                            R.string.place_order_by_x,
                            CheckoutBlocker.getEndTimeStr(interval)
                        ),
                        this@OrderCheckoutActivity.getString(R.string.cannot_be_ordered_after_the_specified_time),
                        this@OrderCheckoutActivity.getString(R.string.place_order_alert_confirmed)
                    )

                }
            }
        })
    }

    /**
     * quantity reduce，set quantity but can't be less than 1
     * for bags, a quantity of 1 drops to 0 and the item is removed from the cart
     */
    private fun deductQuantity(
        tvQuantity: TextView,
        ivMinusQuantity: ImageView?,
        ivPlusQuantity: ImageView?,
        orderItem: OrderItem,
        isBags: Boolean = false,
        isNationalLaunchBag: Boolean = false,
    ) {
        // Reads the quantity from the label. At quantity 1, bags are removed at once with no
        // confirmation, their label becomes 0 and their minus button is disabled. Other items ask
        // for confirmation first. Above 1, the quantity drops by one through updateOrderItem,
        // which restores it if the update fails.
        val quantity = tvQuantity.text.toString().toInt()
        if (quantity == 1) {
            if (isBags) {
                // removeCartItem finishes the activity when this was the last cart item. The lines
                // after it still run before the screen closes.
                removeCartItem(orderItem)
                // refresh the offer list
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                TrackUtil.removeFormCart(orderItem)
                SnowplowTracker.trackSelectRemoveFromCart(
                    "checkout_top",
                    orderItem, true
                )
                SnowplowTracker.trackRemoveCoupon(
                    "checkout_top", orderItem, storeViewModel?.storeId ?: 0
                )

                tvQuantity.text = "0"
                ivMinusQuantity?.isEnabled = false
                orderItem.quantity = 0

                // Only the national-launch bag view is refreshed here. Other bag views rely on the
                // label and button set just above.
                if (isNationalLaunchBag) {
                    updateBagsQuantity()
                }

                return
            }

            // Removal happens only in the positive-button callback. Choosing no leaves the item,
            // the label and the cart unchanged.
            DialogUtils.showTwoButtonsAlertDialog(
                this,
                R.string.checkout_remove_confirmation,
                null,
                R.string.checkout_remove_yes,
                {
                    removeCartItem(orderItem)
                    // refresh the offer list
                    EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                    TrackUtil.removeFormCart(orderItem)
                    SnowplowTracker.trackSelectRemoveFromCart(
                        "checkout_top",
                        orderItem, true
                    )
                    SnowplowTracker.trackRemoveCoupon(
                        "checkout_top",
                        orderItem,
                        storeViewModel?.storeId ?: 0
                    )
                    if (isBags) {
                        tvQuantity.text = "0"
                        ivMinusQuantity?.isEnabled = false
                        orderItem.quantity = 0

                    } else {
                        orderCheckoutViewModel?.checkBagsInCart()
                        updateBagsQuantity()
                    }
                    // updateDonationSize acts only on product code 8040, so removing that line
                    // clears the donation size and selection. Removing any other item does nothing
                    // there.
                    updateDonationSize(orderItem, 0)
                },
                R.string.checkout_remove_no
            )

        } else {
            // Yields quantity minus one but never less than one. For example, 5 gives 4, and 2
            // gives 1.
            val newQuantity = if (quantity - DECREASE_BONUS_QUANTITY <= MINIMUM_QUANTITY) {
                MINIMUM_QUANTITY
            } else {
                quantity - DECREASE_BONUS_QUANTITY
            }
            orderItem.quantity = newQuantity
            updateOrderItem(orderItem) { isSuccess ->
                if (isSuccess) {
                    updateDonationSize(orderItem, newQuantity)
                    tvQuantity.text = newQuantity.toString()
                    // refresh the offer list
                    EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                    // The quantity just fell by one, so the item is below its maximum again and
                    // the plus button is enabled.
                    ivPlusQuantity?.isEnabled = true
                    SnowplowTracker.trackSelectRemoveFromCart(
                        "checkout_top",
                        orderItem
                    )
                    SnowplowTracker.trackRemoveCoupon(
                        "checkout_top",
                        orderItem,
                        storeViewModel?.storeId ?: 0
                    )
                    // When the quantity drops just below a limited item's maximum, the whole list
                    // is rebound so limit-dependent rows redraw.
                    updateLimitedOrdersWhenDecrease(orderItem, newQuantity)

                    if (orderItem.offer?.offerType == "CLR") {
                        orderListAdapter?.notifyDataSetChanged()
                    }
                    if (isBags) {
                        updateOrderListAndTotalAmount()
                    } else {
                        orderCheckoutViewModel?.checkBagsInCart()
                        updateBagsQuantity()
                    }
                } else {
                    // restore the quantity shown before the decrease
                    orderItem.quantity = quantity
                }
            }
        }
    }

    /**
     * Four cases: an item with no offer gets OrderLimitJob's limit under maxIndividualItemsCount.
     * An offer that is not repeatable, or has a null offer object, is capped at 1. A repeatable
     * offer for which isCreatedByMcdCoupon() is true uses getMaxIndividualOffersCount(false). Any
     * other repeatable offer gets OrderLimitJob's result capped at maxIndividualOffersCount. For
     * example, a job result of 10 with a cap of 3 gives 3.
     */
    private fun getMaxQuantity(it: OrderItem): Int {

        return if (it.offerId != null && it.offerId != 0) {
            val mOffer = it.offer
            if (mOffer != null && mOffer.isRepeatable) {
                if (it.isCreatedByMcdCoupon()) {
                    OrderLimitJob.getItemMaxQuantityInCart(
                        it,
                        it.quantity,
                        CartConstants.getMaxIndividualOffersCount(false)
                    )
                } else {
                    val maxClrQuantity = CartConstants.maxIndividualOffersCount
                    min(
                        OrderLimitJob.getItemMaxQuantityInCart(it, it.quantity, maxClrQuantity),
                        maxClrQuantity
                    )
                }
            } else {
                1
            }
        } else {
            OrderLimitJob.getItemMaxQuantityInCart(
                it,
                it.quantity,
                CartConstants.maxIndividualItemsCount
            )
        }
    }

    /**
     * Hides the bag section, then removes the matching bag item from the cart and refreshes the
     * list and total.
     */
    private fun hideBags() {
        orderReviewBinding.pickUpTypeLayoutInclude.bagView.bagsLayoutGone()
        removeSmallPlasticBagFromCart()
    }

    /**
     * The message follows the app language. The promotion is hidden when the message is blank or
     * shouldBeDisplayed() is false. The icon shows only when showIcon is exactly true, so null
     * counts as false. A null config returns without touching the views, leaving their earlier
     * state.
     */
    private fun initAuPayPromotion(auPay: PaymentConfig?) {
        auPay ?: return
        val body = if (LanguageManager.isJp()) auPay.jpMessage else auPay.enMessage
        if (body.isNullOrBlank() || !auPay.shouldBeDisplayed()) {
            orderReviewBinding.paymentMethodInclude.auPayPromotionLayout.isVisible = false
            return
        } else {
            orderReviewBinding.paymentMethodInclude.auPayPromotionLayout.isVisible = true
            orderReviewBinding.paymentMethodInclude.auPayPromotion.text = body
            orderReviewBinding.paymentMethodInclude.auPayPromotionIcon.isVisible = auPay.showIcon == true
        }
    }

    /**
     * Re-reads the bag items from the cart first, so the counts pushed by updateBagsQuantity and
     * the items used by the listeners match the cart. Then it draws the bag view from bagData and
     * wires the small and large minus and plus handlers. Last, it may default the plastic bag to
     * one.
     */
    internal fun initBags(isNeedToSetPlasticToOneByDefault: Boolean = false) {
        orderCheckoutViewModel?.checkBagsInCart()
        updateBagsQuantity()
        orderCheckoutViewModel?.bagManager?.bagData?.also {
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.initBagView(it)
        }

        // isPlasticBag selects which small bag item the minus acts on. When that item is null the
        // tap does nothing.
        orderReviewBinding.pickUpTypeLayoutInclude.bagView.setSmallMinusClickListener { isPlasticBag, tvQuantity, ivMinusQuantity, ivPlusQuantity ->
            (if (isPlasticBag) orderCheckoutViewModel?.smallPlasticOrderItem else orderCheckoutViewModel?.smallOrderItem)?.also {
                deductQuantity(
                    tvQuantity,
                    ivMinusQuantity,
                    ivPlusQuantity,
                    it,
                    isBags = true
                )
            }
        }

        // The first lambda handles a bag not yet in the cart. It adds one through addToCart and
        // stores the new item, which addToCart hands back only after a successful add. The second
        // lambda raises the quantity of the stored item.
        orderReviewBinding.pickUpTypeLayoutInclude.bagView.setSmallPlusClickListener(
            { isPlastic, tvQuantity, ivMinusQuantity ->
                orderCheckoutViewModel?.bagManager?.bagData?.small?.also {
                    addToCart(it) { orderItem, isAdded ->
                        if (isPlastic) {
                            orderCheckoutViewModel?.smallPlasticOrderItem = orderItem
                        } else {
                            orderCheckoutViewModel?.smallOrderItem = orderItem
                        }

                        if (isAdded) {
                            tvQuantity.text = "1"
                            ivMinusQuantity.isEnabled = true
                        }
                    }
                }
            },
            { isPlastic, tvQuantity, ivMinusQuantity, ivPlusQuantity ->
                (if (isPlastic) orderCheckoutViewModel?.smallPlasticOrderItem else orderCheckoutViewModel?.smallOrderItem)?.also {
                    addQuantity(
                        tvQuantity,
                        ivMinusQuantity,
                        ivPlusQuantity,
                        it,
                        isBags = true
                    )
                }
            }
        )

        orderReviewBinding.pickUpTypeLayoutInclude.bagView.setLargeMinusClickListener { tvQuantity, ivMinusQuantity,
                                                                                        ivPlusQuantity ->
            orderCheckoutViewModel?.largeOrderItem?.also {
                deductQuantity(
                    tvQuantity,
                    ivMinusQuantity,
                    ivPlusQuantity,
                    it,
                    isBags = true
                )
            }
        }

        // Same pair of first-add and increment handlers for the large bag, keeping its item in
        // largeOrderItem.
        orderReviewBinding.pickUpTypeLayoutInclude.bagView.setLargePlusClickListener({ tvQuantity, ivMinusQuantity ->
            orderCheckoutViewModel?.bagManager?.bagData?.large?.also {
                addToCart(it) { orderItem, isAdHoc ->
                    orderCheckoutViewModel?.largeOrderItem = orderItem
                    if (isAdHoc) {
                        tvQuantity.text = 1.toString()
                        ivMinusQuantity.isEnabled = true
                    }
                }
            }
        }, { tvQuantity, ivMinusQuantity, ivPlusQuantity ->
            orderCheckoutViewModel?.largeOrderItem?.also {
                addQuantity(tvQuantity, ivMinusQuantity, ivPlusQuantity, it, isBags = true)
            }
        })

        // Runs after the listeners are wired, so any quantity set for the default plastic bag goes
        // through the bag view in its final state.
        setDefaultPlasticBagQuantityIfNeeded(isNeedToSetPlasticToOneByDefault)
    }

    /**
     * Rows show the masked number, an issuer icon chosen from the number, the expiry, and a check
     * mark when the card id equals selectedCardId. A null card row is left as it is.
     */
    private fun initCard() {
        cardListAdapter = object :
            BaseQuickAdapter<Card, BaseViewHolder>(R.layout.layout_order_review_card_item, null) {
            override fun convert(helper: BaseViewHolder, item: Card?) {
                if (item == null) return
                item.cardNumber?.also { cardNumber ->
                    val cardProvider = CardProvider.getCardProviderByNumber(cardNumber)
                    helper.setText(R.id.tvCardNumber, CommonUtils.addMaskToCardNumber(cardNumber))
                    cardProvider?.drawable?.also {
                        helper.setImageDrawable(R.id.ivCardDrawable, it)
                    }
                }
                helper.setText(R.id.tvCardExpireDate, item.cardExpiry)
                helper.getView<ImageView>(R.id.ivCardCheck).isSelected =
                    item.cardId == selectedCardId
            }
        }
        cardListAdapter?.bindToRecyclerView(orderReviewBinding.paymentMethodInclude.rvCardList)
    }

    /**
     * Same message, visibility and icon rule as initAuPayPromotion, applied to the credit card
     * promotion views.
     */
    private fun initCreditCardPromotion(creditCard: PaymentConfig?) {
        creditCard ?: return
        val body = if (LanguageManager.isJp()) creditCard.jpMessage else creditCard.enMessage
        if (body.isNullOrBlank() || !creditCard.shouldBeDisplayed()) {
            orderReviewBinding.paymentMethodInclude.creditCardPromotionLayout.isVisible = false
            return
        } else {
            orderReviewBinding.paymentMethodInclude.creditCardPromotionLayout.isVisible = true
            orderReviewBinding.paymentMethodInclude.creditCardPromotion.text = body
            orderReviewBinding.paymentMethodInclude.creditCardPromotionIcon.isVisible = creditCard.showIcon == true
        }
    }

    /**
     * Same message, visibility and icon rule as initAuPayPromotion, applied to the D_BARAI
     * promotion views.
     */
    private fun initDPayPromotion(dPay: PaymentConfig?) {
        dPay ?: return
        val body = if (LanguageManager.isJp()) dPay.jpMessage else dPay.enMessage
        if (body.isNullOrBlank() || !dPay.shouldBeDisplayed()) {
            orderReviewBinding.paymentMethodInclude.dPayPromotionLayout.isVisible = false
            return
        } else {
            orderReviewBinding.paymentMethodInclude.dPayPromotionLayout.isVisible = true
            orderReviewBinding.paymentMethodInclude.dPayPromotion.text = body
            orderReviewBinding.paymentMethodInclude.dPayPromotionIcon.isVisible = dPay.showIcon == true
        }
    }


    /**
     * Same rule as the other promotions, but with explicit GONE and VISIBLE, and nothing is
     * touched when the config is null.
     */
    private fun initGooglePayPromotion(googlePay: PaymentConfig?) {
        if (googlePay != null) {
            val message = if (LanguageManager.isJp()) {
                googlePay.jpMessage
            } else {
                googlePay.enMessage
            }

            if (message.isNullOrBlank() || !googlePay.shouldBeDisplayed()) {
                orderReviewBinding.paymentMethodInclude.googlePayPromotionLayout.visibility = View.GONE
            } else {
                orderReviewBinding.paymentMethodInclude.googlePayPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.googlePayPromotion.text = message
                if (googlePay.showIcon == true) {
                    orderReviewBinding.paymentMethodInclude.googlePayPromotionIcon.visibility = View.VISIBLE
                } else {
                    orderReviewBinding.paymentMethodInclude.googlePayPromotionIcon.visibility = View.GONE
                }
            }
        }
    }

    // Re-selects the payment type stored in the cart, unless remote config has disabled it
    private fun initLastPayment() {
        // Applies the enabled states first. At this point a pickup type is usually set, so the
        // dimming of the payment rows is applied too.
        initPaymentsStatus()
        // Runs only when no payment type is chosen yet and the user is logged in. A config that is
        // missing or cannot be parsed stays null, and `!= false` then treats every method as
        // enabled. Selection goes through performClick, so the usual handlers run, including
        // tracking and the donation removal prompt.
        if (selectOrderPaymentType == null && AuthenticationManager.isLoggedIn()) {
            val gson = Gson()
            var paymentConfigs: PaymentConfigs? = null
            try {
                paymentConfigs = gson.fromJson(RemoteConfigManager.getPaymentConfigs(), PaymentConfigs::class.java)
            } catch (ignore: Exception) {
            }

            val type = Cart.sharedInstance().selectedOrderPaymentType
            if (type == OrderPaymentType.CREDIT_CARD
                && (paymentConfigs?.creditCard?.enable != false)) {
                orderReviewBinding.paymentMethodInclude.cardLayout.performClick()
            } else if (type == OrderPaymentType.PAY_PAY
                && (paymentConfigs?.payPay?.enable != false)) {
                orderReviewBinding.paymentMethodInclude.payPayLayout.performClick()
            } else if (type == OrderPaymentType.D_BARAI
                && (paymentConfigs?.dBarai?.enable != false)) {
                orderReviewBinding.paymentMethodInclude.dPayLayout.performClick()
            } else if (type == OrderPaymentType.RAKUTEN_PAY
                && (paymentConfigs?.rakutenPay?.enable != false)) {
                orderReviewBinding.paymentMethodInclude.rPayLayout.performClick()
            } else if (type == OrderPaymentType.AU_PAY
                && (paymentConfigs?.auPay?.enable != false)) {
                orderReviewBinding.paymentMethodInclude.auPayLayout.performClick()
            } else if (type == OrderPaymentType.GOOGLE_PAY
                && (paymentConfigs?.googlePay?.enable != false)) {
                // Google Pay is also clicked only when canUseGooglePay is not false, and a null
                // value still allows it.
                if (orderCheckoutViewModel?.canUseGooglePay?.value != false) {
                    orderReviewBinding.paymentMethodInclude.googlePayLayout.performClick()
                }
            }
        }
    }

    /**
     * initCard and initOrderList must run before this method, because the adapter listeners here
     * are attached through ?. and would be skipped if an adapter were still null.
     */
    private fun initListener() {

        orderReviewBinding.btCancel.setOnClickListener {
            TrackUtil.checkoutCancelOrder()
            finish()
        }

        // Submission first requires login and a valid day part.
        // CheckoutBlocker.checkIfOutOfCheckIn then decides, through OrderCheckoutCallback, how
        // checkout continues.
        orderReviewBinding.btSubmit.setOnClickListener {
            if (!AuthenticationManager.isLoggedIn()) {
                showLoginDialog()
                return@setOnClickListener
            }

            if (!validDayPart()) {
                showInvalidDayPartDialog()
                return@setOnClickListener
            }

            CheckoutBlocker.checkIfOutOfCheckIn(OrderCheckoutCallback(this@OrderCheckoutActivity))
        }

        orderReviewBinding.paymentMethodInclude.cardLayout.setOnClickListener {
            val paymentType = OrderPaymentType.CREDIT_CARD
            // Called before selectedCard, so it can see whether any payment layout was already
            // selected. Only the first choice on this screen is tracked.
            trackAddPaymentType(paymentType)
            selectedCard()

            // An empty card list is fetched again on selection for logged-in users. The result
            // reaches handleCardList through the cardList observer.
            cardListAdapter?.let {
                if (it.data?.isEmpty() == true && AuthenticationManager.isLoggedIn()) {
                    orderCheckoutViewModel?.loadCardList()
                }
            }
            checkStatus()
            TrackUtil.checkoutSelectPaymentType(paymentType)
        }

        orderReviewBinding.paymentMethodInclude.payPayLayout.setOnClickListener {
            // Unlike the card, this choice is wrapped in checkDonationDialog, because selecting it
            // hides the donation section.
            checkDonationDialog {
                val paymentType = OrderPaymentType.PAY_PAY
                trackAddPaymentType(paymentType)
                selectedPayPay()
                checkStatus()
                TrackUtil.checkoutSelectPaymentType(paymentType)
            }
        }

        orderReviewBinding.paymentMethodInclude.dPayLayout.setOnClickListener {
            checkDonationDialog {
                val paymentType = OrderPaymentType.D_BARAI
                trackAddPaymentType(paymentType)
                selectedDBaraiPay()
                checkStatus()
                TrackUtil.checkoutSelectPaymentType(paymentType)
            }
        }

        orderReviewBinding.paymentMethodInclude.rPayLayout.setOnClickListener {
            checkDonationDialog {
                val paymentType = OrderPaymentType.RAKUTEN_PAY
                trackAddPaymentType(paymentType)
                selectedRakutenPay()
                checkStatus()
                TrackUtil.checkoutSelectPaymentType(paymentType)
            }
        }

        orderReviewBinding.paymentMethodInclude.auPayLayout.setOnClickListener { onAuPayClick(it) }
        orderReviewBinding.paymentMethodInclude.googlePayLayout.setOnClickListener { onGooglePayClick(it) }

        orderListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onOrderItemClick(adapter, view, position)
        }

        orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout.setOnClickListener { onTableServiceClick(it) }
        orderReviewBinding.pickUpTypeLayoutInclude.takeOutLayout.setOnClickListener { onTakeOutClick(it) }
        orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterLayout.setOnClickListener { onCounterClick(it) }
        orderReviewBinding.pickUpTypeLayoutInclude.curbsideLayout.setOnClickListener { onCurbsideClick(it) }
        orderReviewBinding.pickUpTypeLayoutInclude.dtLayout.setOnClickListener { onDtPickUpClick(it) }

        orderReviewBinding.paymentMethodInclude.tvAddCard.setOnClickListener {
            onAddCardClick(it)
        }

        cardListAdapter?.setOnItemClickListener { adapter, view, position ->
            onCardSelected(adapter, view, position)

        }

        orderReviewBinding.maskView.setOnClickListener { onEmptyClick(it) }
        // The bag view asks for initialisation through this callback, and onBagsInitRequested
        // makes the plastic bag default to one.
        orderReviewBinding.pickUpTypeLayoutInclude.bagView.setChooseSizeAndQuantityListener { onBagsInitRequested() }
        orderReviewBinding.storeOvf.ivStoreDetails.setOnClickListener { onStoreDetailsClick(it) }
        orderReviewBinding.storeOvf.ivFavorite.setOnClickListener { onFavoriteClick(it) }
        orderReviewBinding.donationInclude.tvDonationDetails.setOnClickListener { onDonationDetailClick(it) }
        orderReviewBinding.donationInclude.ivDonationToggle.setOnClickListener { onDonationExpandClick(it) }
    }

    /**
     * The type is stored before checkStatus, so the enabled check and the unmasking cover the new
     * choice. initLastPayment runs after that, because it dims payment rows only when a pickup
     * type exists. Take-out shows the bag section.
     */
    private fun onTakeOutClick(view: View) {
        orderReviewBinding.pickUpTypeLayoutInclude.also { root ->
            setViewIsSelected(
                false,
                root.tableDeliveryLayout,
                root.receiveCounterLayout,
                root.curbsideLayout,
                root.dtLayout
            )
            setViewIsSelected(true, root.takeOutLayout)
            root.apply {
                isVisiable(
                    false,
                    ivTableDeliveryState,
                    ivCounterState,
                    ivCurbSideState,
                    ivDriveThruState
                )
                isVisiable(true, ivTakeOutState)
            }
        }

        selectOrderPickupType = OrderPickupType.TAKE_OUT
        checkStatus()
        TrackUtil.checkoutType(TrackUtil.CheckOutType.TAKEOUT)
        initLastPayment()

        toggleBags(true)
    }

    /**
     * Table service hides the bags, which also removes the matching bag item from the cart.
     */
    private fun onTableServiceClick(view: View) {
        orderReviewBinding.pickUpTypeLayoutInclude.also { root ->
            setViewIsSelected(
                false,
                root.takeOutLayout,
                root.receiveCounterLayout,
                root.curbsideLayout,
                root.dtLayout
            )
            setViewIsSelected(true, root.tableDeliveryLayout)
            root.apply {
                isVisiable(
                    false,
                    ivTakeOutState,
                    ivCounterState,
                    ivCurbSideState,
                    ivDriveThruState
                )
                isVisiable(true, ivTableDeliveryState)
            }
        }

        selectOrderPickupType = OrderPickupType.EAT_IN_TABLE_SERVICE
        checkStatus()
        TrackUtil.checkoutType(TrackUtil.CheckOutType.TABLE)
        initLastPayment()

        toggleBags(false)
    }

    /**
     * Counter pickup hides the bags and removes the matching bag item, as table service does.
     */
    private fun onCounterClick(view: View) {
        orderReviewBinding.pickUpTypeLayoutInclude.also { root ->
            setViewIsSelected(
                false,
                root.tableDeliveryLayout,
                root.takeOutLayout,
                root.curbsideLayout,
                root.dtLayout
            )
            setViewIsSelected(true, root.receiveCounterLayout)
            root.apply {
                isVisiable(false, ivTableDeliveryState, ivTakeOutState, ivCurbSideState, ivDriveThruState)
                isVisiable(true, ivCounterState)
            }
        }

        selectOrderPickupType = OrderPickupType.EAT_IN_FRONT_COUNTER
        checkStatus()
        TrackUtil.checkoutType(TrackUtil.CheckOutType.COUNTER)
        initLastPayment()

        toggleBags(false)
    }

    /**
     * The first curbside choice shows the hint dialog, and its OK button shows the bags. Later
     * choices show the bags directly.
     */
    private fun onCurbsideClick(view: View) {
        orderReviewBinding.pickUpTypeLayoutInclude.also { root ->
            setViewIsSelected(
                false,
                root.tableDeliveryLayout,
                root.takeOutLayout,
                root.receiveCounterLayout,
                root.dtLayout
            )
            setViewIsSelected(true, root.curbsideLayout)
            root.apply {
                isVisiable(
                    false,
                    ivTableDeliveryState,
                    ivTakeOutState,
                    ivCounterState,
                    ivDriveThruState
                )
                isVisiable(true, ivCurbSideState)
            }
        }

        selectOrderPickupType = OrderPickupType.CURB_SIDE
        checkStatus()
        initLastPayment()
        TrackUtil.checkoutType(TrackUtil.CheckOutType.CURBSIDE)
        if (isShowCurbsideHintDialog) {
            showCurbsideFulfillmentDialog()
        } else {
            toggleBags(true)
        }
    }

    /**
     * Google Pay goes through the donation prompt. selectedGooglePay then hides the donation
     * section and sets the GOOGLEPAY provider.
     */
    private fun onGooglePayClick(view: View) {
        checkDonationDialog {
            OrderPaymentType.GOOGLE_PAY.let { orderPaymentType ->
                trackAddPaymentType(orderPaymentType)
                selectedGooglePay()
                checkStatus()
                TrackUtil.checkoutSelectPaymentType(orderPaymentType)
            }
        }
    }

    private fun onAuPayClick(view: View) {
        checkDonationDialog {
            OrderPaymentType.AU_PAY.let { orderPaymentType ->
                trackAddPaymentType(orderPaymentType)
                selectedAuPay()
                checkStatus()
                TrackUtil.checkoutSelectPaymentType(orderPaymentType)
            }

        }
    }

    /**
     * Finds the row's views by position. If the quantity label is not laid out, the cast gives
     * null and plus and minus taps are ignored. The minus button is passed as null because only
     * the bag paths touch it. Edit opens the combo, addition or single-item editor, depending on
     * the product.
     */
    private fun onOrderItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var rawItem = adapter.getItem(position)
        // The listener is attached only to orderListAdapter, whose items are OrderItem, so the
        // unchecked cast matches.
        var item: OrderItem = rawItem as OrderItem
        var tvQuantity =
            adapter.getViewByPosition(orderReviewBinding.rvOrderList, position, R.id.tvQuantity)
                    as? TextView
        val isBundle =
            adapter.getViewByPosition(orderReviewBinding.rvOrderList, position, R.id.tvOrderPrice) is TextView
        val ivPlusQuantity =
            adapter.getViewByPosition(
                orderReviewBinding.rvOrderList,
                position,
                R.id.ivPlusQuantity
            ) as? ImageView

        when (view.id) {
            R.id.ivMinusQuantity -> tvQuantity?.let {
                deductQuantity(
                    it,
                    null,
                    ivPlusQuantity,
                    item
                )
            }
            R.id.ivPlusQuantity -> tvQuantity?.let {
                addQuantity(
                    it,
                    null,
                    ivPlusQuantity,
                    item
                )
            }
            R.id.btnEditCombo -> {
                item.product?.also { product ->
                    if (product is ProductCombo) {
                        ProductDetailsActivity.startComboEdit(
                            this@OrderCheckoutActivity,
                            item.id,
                            false,
                            OverFlowCache.apiStore
                        )
                    } else {
                        // A plain product with additional choices or options opens the addition
                        // editor with an empty category. A product with neither opens the
                        // single-item editor.
                        if (product is Product && (product.additionalChoices.isNotEmpty() || product.options.isNotEmpty())) {
                            ProductDetailsActivity.startAddition(
                                context = this@OrderCheckoutActivity,
                                orderItemId = item.id,
                                category = "",
                                store = OverFlowCache.apiStore
                            )
                        } else {
                            ProductDetailsActivity.startSingleEdit(
                                this@OrderCheckoutActivity,
                                item.id,
                                OverFlowCache.apiStore
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * handles a click on the drive-thru pick up layout
     */
    private fun onDtPickUpClick(view: View) {
        orderReviewBinding.pickUpTypeLayoutInclude.let { binding ->
            setViewIsSelected(
                false,
                binding.tableDeliveryLayout,
                binding.takeOutLayout,
                binding.receiveCounterLayout,
                binding.curbsideLayout
            )
            setViewIsSelected(true, binding.dtLayout)
            isVisiable(
                false,
                binding.ivTableDeliveryState,
                binding.ivTakeOutState,
                binding.ivCounterState,
                binding.ivCurbSideState
            )
            isVisiable(true, binding.ivDriveThruState)
            selectOrderPickupType = OrderPickupType.DRIVE_THRU

            checkStatus()

            initLastPayment()
            TrackUtil.checkoutType(TrackUtil.CheckOutType.DTPICKUP)
            // The drive-thru dialog shows only once per activity, and bags are shown from its
            // callback. Later selections show the bags at once.
            if(!isShowedDTDialog){
                DTPickUpDialogFragment.show(supportFragmentManager) {
                    toggleBags(true)
                }
                isShowedDTDialog = true
            }else {
                toggleBags(true)
            }
        }
    }

    /**
     * handles a click on add card
     */
    private fun onAddCardClick(view: View) {
        // Logged-in users with fewer than three saved cards open CardAddActivity, and a null card
        // list counts as zero. Users at or above the limit see the limit popup. Logged-out users
        // get the login dialog, and isToLogin then leads handleCardList to the add-card screen.
        TrackUtil.checkoutAddNewCard()
        if (AuthenticationManager.isLoggedIn()) {
            val cardCount = orderCheckoutViewModel?.cardList?.value?.size ?: 0
            if (cardCount < 3) {
                CardAddActivity.start(this)
            } else {
                showMsgPopup()
            }
        } else {
            isToLogin = true
            showLoginDialog()
        }
    }

    /**
     *  handles the selection of a card in the card list
     */
    private fun onCardSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rebinding the whole list moves the check mark, and checkStatus re-evaluates the submit
        // button for the new id. A null card id becomes an empty string.
        val card = adapter.getItem(position) as Card
        selectedCardId = card.cardId ?: ""
        adapter.notifyDataSetChanged()
        checkStatus()
    }

    /**
     * consumes the click without any action
     */
    private fun onEmptyClick(view: View) {
        // do nothing
    }

    /**
     * init bags with the plastic bag quantity set to one by default
     */
    private fun onBagsInitRequested() {
        // Forces the plastic bag to default to one, on top of any request from the bag view
        // itself.
        initBags(
            isNeedToSetPlasticToOneByDefault = true
        )
    }

    /**
     *
     * show store details
     */
    private fun onStoreDetailsClick(view: View) {
        // Nothing happens while storeViewModel is null. Otherwise the tap is tracked with the
        // current favorite state and the store is passed to StoreDetailsActivity.
        storeViewModel?.let {
            TrackUtil.mapSelectStoreDetails(it.rawStoreId, it.isFavorite.value ?: false, "store_card")
            val intent = Intent(this, StoreDetailsActivity::class.java)
            intent.putExtra("store",it.store)
            intent.putExtra("isFromStore",false)
            startActivity(intent)
        }
    }
    /**
     * manage favorite
     */
    private fun onFavoriteClick(view: View) {
        // Logged-out users log in with TAG_TO_LOGIN_FAVORITE. onActivityResult then toggles the
        // favorite once login succeeds.
        if (!AuthenticationManager.isLoggedIn()) {
            showLoginDialog(TAG_TO_LOGIN_FAVORITE)
        } else {
            storeViewModel?.toggleFavorite()
        }
    }

    /**
     *  open donation detail page
     */
    private fun onDonationDetailClick(view: View) {
        // Opens the donation details page in WebViewActivity under the donation title.
        val intent = Intent(this@OrderCheckoutActivity, WebViewActivity::class.java)
        intent.putExtra("WEB_APP_TITLE", getString(R.string.donation_detail_title))
        intent.putExtra("webAppUrl", "https://www.restaurant.example/sustainability/local/donation/")
        startActivity(intent)
    }

    /**
     *  expand or collapse donation content
     */
    private fun onDonationExpandClick(view: View) {
        // Flips the section based on the current visibility of llExpand.
        orderReviewBinding.donationInclude.let {
            toggleDonationExpand(!it.llExpand.isVisible)
        }
    }

    /**
     * Counterpart of initBags for the single national-launch bag item. Its minus passes isBags and
     * isNationalLaunchBag as true, so removing the last bag refreshes the national-launch view.
     */
    internal fun initNationalLaunchBags(isNeedToSetNationalLaunchToOneByDefault: Boolean = false){
        orderCheckoutViewModel?.checkBagsInCart()
        updateNationalLaunchBagsQuantity()

        orderCheckoutViewModel?.bagManager?.bagData?.let {
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.initNationalLaunchBagView(it)
        }
        orderReviewBinding.pickUpTypeLayoutInclude.bagView.apply {
            setNationalLaunchMinusClickListener{ tvQuantity, ivMinusQuantity, ivPlusQuantity ->
                orderCheckoutViewModel?.plasticNationalLaunchOrderItem?.let {
                    deductQuantity(tvQuantity, ivMinusQuantity, ivPlusQuantity, it, true,true)
                }
            }

            setNationalLaunchPlusClickListener({ tvQuantity, ivMinusQuantity ->

                orderCheckoutViewModel?.bagManager?.bagData?.nationalLaunch?.let {
                    // After a successful first add, the item is stored, the label shows 1, the
                    // minus button is enabled, and the national-launch limits are pushed to the
                    // view.
                    addToCart(it) { orderItem, isAddSuccessful ->
                        orderCheckoutViewModel?.plasticNationalLaunchOrderItem = orderItem
                        if (isAddSuccessful) {
                            tvQuantity.text = 1.toString()
                            ivMinusQuantity.isEnabled = true
                            updateNationalLaunchBagsQuantity()
                        }
                    }
                }
            }, {tvQuantity, ivMinusQuantity, ivPlusQuantity ->
                orderCheckoutViewModel?.plasticNationalLaunchOrderItem?.let {
                    addQuantity(tvQuantity, ivMinusQuantity, ivPlusQuantity, it, true)
                }
            })
        }
        // set the national launch bag quantity to one when requested
        setDefaultNationalLaunchBagQuantityIfNeeded(isNeedToSetNationalLaunchToOneByDefault)
    }

    /**
     * The list does not scroll on its own, so it moves with the page instead of scrolling
     * independently.
     */
    private fun initOrderList() {
        orderReviewBinding.rvOrderList.isNestedScrollingEnabled = false
        orderListAdapter = OrderCheckoutListAdapter()
        orderListAdapter?.bindToRecyclerView(orderReviewBinding.rvOrderList)
    }

    private fun initPayPayPromotion(payPay: PaymentConfig?) {
        payPay ?: return
        val payPayDescription = if (LanguageManager.isJp()) payPay.jpMessage else payPay.enMessage
        if (payPayDescription.isNullOrBlank() || !payPay.shouldBeDisplayed()) {
            orderReviewBinding.paymentMethodInclude.payPayPromotionLayout.visibility = View.GONE
            return
        }
        orderReviewBinding.paymentMethodInclude.payPayPromotionLayout.visibility = View.VISIBLE
        orderReviewBinding.paymentMethodInclude.payPayPromotion.text = payPayDescription
        orderReviewBinding.paymentMethodInclude.payPayPromotionIcon.apply {
            visibility = if (payPay.showIcon == true) View.VISIBLE else View.GONE
        }
    }
    /**
     * Parses the remote payment configs. A parse failure leaves every payment row untouched. For
     * each method, a missing enable flag counts as enabled. Rows are dimmed to 0.5 only once a
     * pickup type is chosen. The remind text shows only when a method is disabled, and the
     * promotion is set up only when it is enabled.
     */
    private fun initPaymentsStatus() {
        val configs = try {
            Gson().fromJson(RemoteConfigManager.getPaymentConfigs(), PaymentConfigs::class.java)
        } catch (ex: Exception) {
            null
        }
        configs?.let {
            orderReviewBinding.paymentMethodInclude.cardLayout?.let { view ->
                val enable = configs.creditCard?.enable ?: true  //default to true
                view.isEnabled = enable
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivCreditCardSel.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.creditCardTitle.alpha = if (enable) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.creditCardIcon.alpha = if (enable) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.creditCardRemind.visibility = if (enable) View.GONE else View.VISIBLE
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
     * Same message, visibility and icon rule as the other promotion setters, applied to the
     * RAKUTEN_PAY views.
     */
    private fun initRPayPromotion(rPay: PaymentConfig?) {
        rPay?.let {
            val message = if(LanguageManager.isJp()) rPay.jpMessage else rPay.enMessage
            if(!message.isNullOrBlank() && rPay.shouldBeDisplayed()){
                orderReviewBinding.paymentMethodInclude.rPayPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.rPayPromotion.text = message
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

    /**
     * Binds the store to the layout and checks location permission, which leads to
     * onLocationCallBack. The favorite LiveData observers route to the companion helpers.
     */
    private fun initStore() {
        storeViewModel?.let {
            orderReviewBinding.storeViewModel = it
            checkLocationPermission()
        }

        storeViewModel?.isFavorite?.observe(this) {
            initStoreFavoriteState(this, it)
        }
        storeViewModel?.favoriteOperationError?.observe(this) {
            initStoreFavoriteError(this, it)
        }
        storeViewModel?.addFavoriteSuccess?.observe(this) {
            initStoreFavoriteSuccess(this, it)
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views also give up their layout space.
     */
    private fun isVisiable(isVisiable: Boolean, vararg views: View) {
        views.forEach {
            it.visibility = if (isVisiable) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each selected* method marks exactly one payment layout and one check icon, hides the card
     * list, stores the type in Cart, sets the provider and hides the donation section. This one
     * does so for D_BARAI.
     */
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
            cardListAdapter?.notifyDataSetChanged()
        }
        selectOrderPaymentType = OrderPaymentType.D_BARAI

        Cart.sharedInstance().selectedOrderPaymentType = selectOrderPaymentType!!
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

    /**
     * Besides the shared steps, this also deselects the cash layout and its icon, which the other
     * selected* methods leave alone.
     */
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

    /**
     * The card choice shows the card list and the donation section, and clears selectedProvider to
     * null.
     */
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
        orderCheckoutViewModel?.selectedProvider = null
        toggleDonationView(true)
    }

    /**
     * The page address comes from remote config and opens in the in-app browser tab.
     */
    private fun openMmrRestrictedDetailPage() {
        val url = RemoteConfigManager.getMmrRestrictedDetailUrl()
        WebPageManager.openInnerBrowserTab(this, url)
    }

    /**
     * Records a non-fatal Crashlytics exception with the selected menu, the store's opening hours
     * and the current time, so failed day-part checks can be examined.
     */
    private fun record(current_DayPart: String, open_hours: String, mop_now: String) {
        FirebaseCrashlytics.getInstance().recordException(Throwable("validDayPart: current_DayPart = $current_DayPart" +
            "  open_hours = $open_hours  mop_now = $mop_now"))
    }

    /**
     * Removes the item and refreshes the list from Cart. An empty list closes the screen without
     * updating the total. Otherwise the total is refreshed.
     */
    private fun removeCartItem(orderItem: OrderItem) {
        Cart.sharedInstance().removeFromCart(orderItem)
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
        if (orderListAdapter?.data?.size == 0) {
            finish()
        } else {
            updateTotalAmount()
        }
    }

    private fun removeSmallPlasticBagFromCart() {
        // Removes only the first cart item with product code 5981 or 6185. The list and total are
        // refreshed even when no such item exists.
        Cart.sharedInstance().orderItems.firstOrNull { it.productCode == 5981 || it.productCode == 6185 }?.let {
            Cart.sharedInstance().removeFromCart(it)
        }
        updateOrderListAndTotalAmount()
    }

    private fun selectedPayPay() {
        with (orderReviewBinding.paymentMethodInclude) {
            payPayLayout.isSelected = true
            cardLayout.isSelected = false
            dPayLayout.isSelected = false
            rPayLayout.isSelected = false
            auPayLayout.isSelected = false
            googlePayLayout.isSelected = false
            cardListLayout.visibility = View.GONE
            isVisiable(
                false,
                ivDPaySel,
                ivRPaySel,
                ivCreditCardSel,
                ivAuPaySel,
                ivGooglePaySel
            )
            isVisiable(true, ivPayPaySel)
            cardListAdapter?.notifyDataSetChanged()
            selectOrderPaymentType = OrderPaymentType.PAY_PAY
            Cart.sharedInstance()
                .selectedOrderPaymentType = selectOrderPaymentType!!
            orderCheckoutViewModel?.selectedProvider = OvfPaymentProvider.PAYPAY

            toggleDonationView(false)
        }
    }

    private fun selectedRakutenPay() {
        with (orderReviewBinding.paymentMethodInclude) {
            payPayLayout.isSelected = false
            cardLayout.isSelected = false
            dPayLayout.isSelected = false
            rPayLayout.isSelected = true
            auPayLayout.isSelected = false
            googlePayLayout.isSelected = false
            cardListLayout.visibility = View.GONE
            isVisiable(
                false,
                ivPayPaySel,
                ivDPaySel,
                ivCreditCardSel,
                ivAuPaySel,
                ivGooglePaySel
            )
            isVisiable(true, ivRPaySel)
            cardListAdapter?.notifyDataSetChanged()
            selectOrderPaymentType = OrderPaymentType.RAKUTEN_PAY
            Cart.sharedInstance()
                .selectedOrderPaymentType = selectOrderPaymentType!!
            orderCheckoutViewModel?.selectedProvider = OvfPaymentProvider.RAKUTENPAY

            toggleDonationView(false)
        }
    }

    private fun setDefaultNationalLaunchBagQuantityIfNeeded(
        isNeedToSetNationalLaunchToOneByDefault: Boolean
    ) {
        // bag type 3: national launch bags
        val isNationalLaunchBag = orderCheckoutViewModel?.bagManager?.bagData?.bagType == BagManager.BagType.NATIONAL_LAUNCH
        // Either the caller or the bag view's own flag can request the default quantity of one.
        // The request applies only when bagType is NATIONAL_LAUNCH.
        val needToSetNationalLaunchToOneByDefault =
            isNeedToSetNationalLaunchToOneByDefault || orderReviewBinding.pickUpTypeLayoutInclude.bagView.isNeedToSetNationalLaunchToOneByDefault
        if (isNationalLaunchBag && needToSetNationalLaunchToOneByDefault) {
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.setNationalLaunchBagToOneByDefault()
        }
    }

    private fun setDefaultPlasticBagQuantityIfNeeded(
        isNeedToSetPlasticToOneByDefault: Boolean
    ) {
        // bag type 2: plastic bags
        val isPlasticBag = orderCheckoutViewModel?.bagManager?.bagData?.bagType == BagManager.BagType.PLASTIC
        // Same rule for plastic bags: the caller's or the bag view's flag, applied only when
        // bagType is PLASTIC.
        val needToSetPlasticSmallToOneByDefault =
            isNeedToSetPlasticToOneByDefault || orderReviewBinding.pickUpTypeLayoutInclude.bagView.isNeedToSetPlasticToOneByDefault
        if (isPlasticBag && needToSetPlasticSmallToOneByDefault) {
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.setSmallPlasticBagToOneByDefault()
        }
    }

    private fun setEnable(isEnable: Boolean, vararg views: View) {
        views.forEach {
            it.isEnabled = isEnable
        }
    }

    /**
     * Disabled views are drawn at half opacity, and enabled views at full opacity.
     */
    private fun setEnableAlpha(isEnable: Boolean, vararg views: View) {
        views.forEach {
            it.alpha = if (isEnable) 1f else 0.5f
        }
    }

    /**
     * Observer of canUseGooglePay. Here a missing or unparseable config counts as disabled, unlike
     * initPaymentsStatus, where a missing flag counts as enabled. For example, a null config with
     * available true leaves Google Pay disabled. The promotion is hidden when disabled but never
     * shown from here.
     */
    private fun setGooglePayAvailable(available: Boolean) {
        val paymentConfigs = try {
            Gson().fromJson(RemoteConfigManager.getPaymentConfigs(),
                PaymentConfigs::class.java)
        } catch (e: Exception) {
            null
        }
        val isRemoteConfigEnable = paymentConfigs?.googlePay?.enable ?: false
        val isGooglePayEnable = isRemoteConfigEnable && available
        with (orderReviewBinding) {
            paymentMethodInclude.googlePayLayout?.apply {
                isEnabled = isGooglePayEnable

                if (selectOrderPickupType != null) {
                    paymentMethodInclude.ivGooglePaySel.alpha = if (isGooglePayEnable) 1f else 0.5f
                    paymentMethodInclude.googlePayTitle.alpha = if (isGooglePayEnable) 1f else 0.5f
                    paymentMethodInclude.googlePayIcon.alpha = if (isGooglePayEnable) 1f else 0.5f
                }

                paymentMethodInclude.googlePayRemind.visibility =
                    if (isGooglePayEnable) View.GONE else View.VISIBLE
            }

            if (!isGooglePayEnable) {
                paymentMethodInclude.googlePayPromotionLayout.visibility = View.GONE
            }
        }
    }

    private fun setViewIsSelected(isSelected: Boolean, vararg views: View) {
        views.forEach {
            it.isSelected = isSelected
        }
    }

    /**
     * The flag is set first, so showBags works afterwards even if the user cancels. National
     * launch takes precedence over plastic, and both use BuyPlasticBagsDialog with a
     * national-launch flag. Other bag types get a two-button alert that runs the matching action.
     */
    internal fun showBagFeeDialog(
        isPlastic: Boolean,
        isNationalLaunch: Boolean,
        confirmAction: () -> Unit,
        cancelAction: () -> Unit
    ) {
        hasBeenShowedBagsDialog = true

        if (isNationalLaunch) {
            BuyPlasticBagsDialog.show(
                supportFragmentManager,
                true,
                confirmAction,
                cancelAction
            )
            return
        }

        if (isPlastic) {
            BuyPlasticBagsDialog.show(
                supportFragmentManager,
                false,
                confirmAction,
                cancelAction
            )
            return
        }

        DialogUtils.showTwoButtonsAlertDialog(
            this,
            getString(R.string.checkout_bags_dialog_title),
            getString(R.string.checkout_bags_dialog_note),
            getString(R.string.checkout_bags_dialog_confirm),
            {
                confirmAction()
            },
            getString(R.string.checkout_bags_dialog_cancel),
            {
                cancelAction()
            }
        )
    }

    /**
     * Does nothing before the bag-fee dialog has been shown. A NATIONAL_LAUNCH bag type gets its
     * own layout and setup. Any other type shows the regular layout, telling it whether the bags
     * are plastic.
     */
    private fun showBags() {
        if (hasBeenShowedBagsDialog) {
            if (orderCheckoutViewModel?.bagManager?.bagData?.bagType == BagManager.BagType.NATIONAL_LAUNCH) {
                orderReviewBinding.pickUpTypeLayoutInclude.bagView.showNationalLaunchBagsLayout()
                initNationalLaunchBags()
                return
            }

            val isBagTypePlastic = orderCheckoutViewModel?.bagManager?.bagData?.bagType == BagManager.BagType.PLASTIC
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.bagsLayoutVisible(isBagTypePlastic)
            initBags()
        }
    }

    /**
     * The flag is cleared as soon as the dialog is shown, so the next curbside choice skips it
     * even before this one is dismissed.
     */
    private fun showCurbsideFulfillmentDialog() {
        val message = getString(R.string.checkout_reception_curbside_alert)
        DialogUtils.showOneButtonAlertDialog(this, "", message, "OK", {
            toggleBags(true)
        })
        isShowCurbsideHintDialog = false
    }

    /**
     * Confirming sets donationSize to 0 and donationSelected to -1, so no amount is highlighted.
     * It then removes the donation line from the cart, which may close the screen if nothing else
     * remains, and runs onNext. Cancelling only dismisses the dialog, and onNext does not run.
     */
    private fun showDeleteDonationDialog(onNext: () -> Unit = {}) {
        val title = getString(R.string.dialog_donation_remove_title)
        val message = getString(R.string.dialog_donation_remove_content)
        val positiveText = getString(R.string.remove_donation)
        val negativeText = getString(R.string.dialog_cancel)
        DialogUtils.showTwoButtonsAlertDialog(this, title, message, positiveText, {
            orderCheckoutViewModel?.apply {
                donationSize = 0
                donationSelected = -1
            }
            donationAmountAdapter.notifyDataSetChanged()
            orderCheckoutViewModel?.getDonationOrderItemFromCart()?.let { removeCartItem(it) }
            onNext()
        }, negativeText)
    }

    /**
     * On OK, everything the order depends on is cleared: the SDK's full order, the cached cart and
     * CLR ids, and Cart. GoHomeEvent is posted and MyApplication.isGoHome is set before this
     * screen finishes.
     */
    private fun showInvalidDayPartDialog() {
        DialogUtils.showOneButtonAlertDialog(
            this,
            R.string.checkout_invalid_daypart,
            null,
            R.string.common_ok
        ) {
            DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
            OverFlowCache.clearCartItem()
            OverFlowCache.clearClrOfferIds()
            Cart.sharedInstance().clearCart()
            EventBus.getDefault().post(GoHomeEvent())
            MyApplication.isGoHome = true
            finish()
        }
    }

    /**
     * Acts only on product code 8040. The amount is Decimal.mul of the quantity and the eat-in
     * price. Its maxKeepTwoDecimalDown form is then looked up in donationAmounts, so a match with
     * the third string gives donationSelected 2, and no match gives -1.
     */
    private fun updateDonationSize(orderItem: OrderItem, quantity: Int) {
        if (orderItem.productCode == 8040) {
            orderCheckoutViewModel?.donationSize = quantity
            val amount = Decimal.mul(quantity.toString(), (orderCheckoutViewModel?.donationProduct?.doubleEatInPrice ?: 0.0).toString())
            orderCheckoutViewModel?.donationSelected = Decimal.maxKeepTwoDecimalDown(amount).let {
                orderCheckoutViewModel?.donationAmounts?.indexOf(it)
            } ?: -1
            donationAmountAdapter.notifyDataSetChanged()
        }
    }

    /**
     * tag comes back as the request code in onActivityResult. Closing the dialog cancels a pending
     * add-card login. Re-login and registration both open LoginActivity, each with its own event
     * id.
     */
    private fun showLoginDialog(tag: Int = TAG_TO_LOGIN) {
        supportFragmentManager?.also {
            NotLoginDialogFragment.show(it, object : NotLoginDialogFragment.OnButtonClickListener {
                override fun onClickClose() {
                    isToLogin = false
                }

                override fun onClickReLogin() {
                    val intent = Intent(this@OrderCheckoutActivity, LoginActivity::class.java)
                    intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail))
                    startActivityForResult(intent, tag)
                }

                override fun onClickRegister() {
                    val intent = Intent(this@OrderCheckoutActivity, LoginActivity::class.java)
                    intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail))
                    startActivityForResult(intent, tag)
                }
            })
        }
    }

    private fun showMsgPopup() {
        DialogUtils.showGeneralErrorDialog(
            this,
            getString(R.string.credit_cards_limit_title),
            getString(R.string.credit_cards_limit_content)
        )
    }

    /**
     * Pushes each existing bag item's quantity and maximum to the bag view, skipping null items.
     * The national-launch bag is included.
     */
    private fun updateBagsQuantity() {
        orderCheckoutViewModel?.smallOrderItem?.let {
            val maxQuantity = getMaxQuantity(it)
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.updateSmallQuantity(it.quantity, maxQuantity)
        }

        orderCheckoutViewModel?.largeOrderItem?.let {
            val maxQuantity = getMaxQuantity(it)
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.updateLargeQuantity(it.quantity, maxQuantity)
        }

        orderCheckoutViewModel?.smallPlasticOrderItem?.let {
            val maxQuantity = getMaxQuantity(it)
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.updateSmallQuantity(it.quantity, maxQuantity, true)
        }
        updateNationalLaunchBagsQuantity()
    }
    /**
     * Plays the thank-you animation over the donation image at pos. An empty Cart is refilled from
     * OverFlowCache.cartItem first, which also changes Cart. Nothing plays unless the feature is
     * enabled and some cart item's code is in its productCodes list.
     */
    private fun startDonationAnim(pos: Int) {
        var cartItem = Cart.sharedInstance().orderItems
        if (cartItem.isEmpty()) {
            cartItem = OverFlowCache.cartItem
            Cart.sharedInstance().orderItems = cartItem
        }

        val productCodes = RemoteConfigManager.getDonationThankYou().productCodes()
        var hasDonationItem = false
        for (cart in cartItem) {
            // productCodes holds strings, so each product code is converted with toString before
            // the lookup.
            if (productCodes.contains(cart.productCode.toString())) {
                hasDonationItem = true
            }
        }
        val enable = RemoteConfigManager.getDonationThankYou().enabled
        if (!hasDonationItem || enable != true) {
            return
        }

        val dst = orderReviewBinding.donationInclude.ivDonationAnim10
        val fifty = orderReviewBinding.donationInclude.ivDonationAnim50
        val hum = orderReviewBinding.donationInclude.ivDonationAnim100
        val hasThousand = orderReviewBinding.donationInclude.ivDonationAnim150
        val donationImgs = arrayListOf<ImageView>(dst, fifty, hum, hasThousand)
        // pos is the donation grid position, so the Nth image pairs with the Nth amount. A pos
        // outside 0..3, such as -1, hides every image and loads nothing.
        donationImgs.forEachIndexed { index, value ->
            value.visibility = if (index == pos) View.VISIBLE else View.GONE
        }

        // The previous animation is stopped before a new one starts.
        gifDraw?.stop()
        if(pos in 0 until donationImgs.size) {
            val dstImg = donationImgs[pos]
            val gif = if (RemoteConfigManager.getDonationThankYou().isMcHappyDay()) {
                R.drawable.gif_donation_mchappy
            } else {
                R.drawable.gif_donation_usual
            }
            ImageUtil.loadGifNoCache(gif, dstImg,1) { gifDrawable ->
                gifDraw = gifDrawable

                // When the animation ends, its image is hidden on the UI thread, since the
                // callback's thread is not assumed.
                gifDrawable?.registerAnimationCallback(object : AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        runOnUiThread {
                            dstImg.visibility = View.GONE
                        }
                    }
                })
                gifDrawable?.start()
            }
        }
    }

    private fun toWebView(title: String, url: String) {
        WebPageManager.openRightCloseWebView(this, title, url)
    }

    /**
     * false hides the bags and removes the bag item. A NONE bag type does nothing. Bag data that
     * has already loaded is shown only if it has a product. Otherwise the bags are loaded, and a
     * result whose isLoadedSuccess is not false, including null, leads to showBags.
     */
    private fun toggleBags(isShow: Boolean) {
        if (!isShow) {
            hideBags()
            return
        }

        if (orderCheckoutViewModel?.bagManager?.bagData?.bagType == BagManager.BagType.NONE) {
            return
        }

        if (orderCheckoutViewModel?.bagManager?.bagData?.isLoadedSuccess() == true) {
            if (orderCheckoutViewModel?.bagManager?.bagData?.hasProduct() == true) {
                showBags()
            }
            return
        }

        orderCheckoutViewModel?.loadBags {
            if (orderCheckoutViewModel?.bagManager?.bagData?.isLoadedSuccess() != false) {
                // The load callback moves to the main thread before touching views, whatever
                // thread it arrives on.
                GlobalScope.launch(Dispatchers.Main) {
                    if (orderCheckoutViewModel?.bagManager?.bagData?.hasProduct() == true) {
                        showBags()
                    }
                }
            }
        }
    }

    /**
     * Hides the section and stops when it is not wanted or the feature is off. The grid is set up
     * once, then the selection is synced from the cart's donation line, and the section is
     * expanded when remote config asks for it.
     */
    private fun toggleDonationView(isShow: Boolean) {
        if (isShow && RemoteConfigManager.getDonationAtCheckout().enabled == true) {
            orderReviewBinding.donationInclude.root.visibility = View.VISIBLE
        } else {
            orderReviewBinding.donationInclude.root.visibility = View.GONE
            return
        }

        // 是否要重新 render UI
        val shouldRefreshUI = donationAmountAdapter.data.isNullOrEmpty()
        // An empty adapter means the grid was never set up, so its four-column layout and amounts
        // are applied now. If donationAmounts is null or empty, this repeats on every call.
        if (shouldRefreshUI) {
            // adapter init
            orderReviewBinding.donationInclude.donationAmountRv.apply {
                layoutManager = GridLayoutManager(this@OrderCheckoutActivity, 4)
                adapter = donationAmountAdapter
            }
            donationAmountAdapter.setNewData(orderCheckoutViewModel?.donationAmounts)
        }

        // update donation size
        orderCheckoutViewModel?.getDonationOrderItemFromCart()?.also {
            updateDonationSize(it, it.quantity)
        }

        // open expand part
        val shouldExpand = RemoteConfigManager.getDonationAtCheckout().expanded == true
        toggleDonationExpand(shouldExpand)
    }

    private fun toggleDonationExpand(isVisiable: Boolean) {
        orderReviewBinding.donationInclude.llExpand.visibility =
            if (isVisiable) View.VISIBLE else View.GONE

        // Expanding also counts as viewed for tracking, and trackDonationViewed limits that to one
        // event.
        orderReviewBinding.donationInclude.ivDonationToggle.setImageResource(
            if (isVisiable) {
                // 只有真有露出才算 viewed
                trackDonationViewed()
                R.drawable.ic_donation_minus
            } else {
                R.drawable.ic_donation_plus
            }
        )
    }

    /**
     * Tracks a payment type only when no payment layout is selected yet, so only the first choice
     * on the screen is reported. The click handlers call this before their selected* method for
     * that reason.
     */
    private fun trackAddPaymentType(orderPaymentType: OrderPaymentType) {
        if (orderReviewBinding.paymentMethodInclude.cardLayout.isSelected ||
            orderReviewBinding.paymentMethodInclude.payPayLayout.isSelected ||
            orderReviewBinding.paymentMethodInclude.dPayLayout.isSelected ||
            orderReviewBinding.paymentMethodInclude.rPayLayout.isSelected ||
            orderReviewBinding.paymentMethodInclude.auPayLayout.isSelected ||
            orderReviewBinding.paymentMethodInclude.googlePayLayout.isSelected
        ) {
            return
        }

        TrackUtil.addPaymentInfo(orderPaymentType)
    }

    private fun trackDonationViewed() {
        if (!isTrackedDonationViewed) {
            TrackUtil.donationViewed()
            isTrackedDonationViewed = true
        }
    }

    /**
     * Rebinds the list only for limited items whose new quantity is exactly one below the limit.
     * For example, with a limit of 3, going from 3 to 2 rebinds, but going from 2 to 1 does not.
     */
    private fun updateLimitedOrdersWhenDecrease(orderItem: OrderItem, curQuantity: Int) {
        val olj = OrderLimitJob
        if (olj.hasOrderLimit(orderItem)) {
            val limitMax = olj.getItemMaxQuantityInCart(orderItem, curQuantity, CartConstants.maxIndividualItemsCount)
            if (curQuantity + 1 == limitMax) {
                orderListAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Any limited item that reaches its maximum causes a rebind, so its row reflects the limit.
     */
    private fun updateLimitedOrdersWhenIncrease(orderItem: OrderItem) {
        if (OrderLimitJob.hasOrderLimit(orderItem)) {
            orderListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Same push as updateBagsQuantity, for the national-launch bag item only.
     */
    private fun updateNationalLaunchBagsQuantity() {
        orderCheckoutViewModel?.plasticNationalLaunchOrderItem?.let { orderItem ->
            val maxQuantity = getMaxQuantity(orderItem)
            orderReviewBinding.pickUpTypeLayoutInclude.bagView
                    .updateNationalLaunchQuantity(orderItem.quantity, maxQuantity)
        }
    }

    /**
     * Without connectivity nothing is updated and callBack receives false.
     */
    private fun updateOrderItem(orderItem: OrderItem, callBack: (Boolean) -> Unit) {
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            val cart = Cart.sharedInstance()
            // UPDATED refreshes the total before the callback. ITEM_NOT_FOUND reports false
            // without a dialog. Any other result shows its message and then reports false.
            val resultType: CartResultType = cart.update(orderItem)
            when (resultType) {
                CartResultType.UPDATED -> {
                    updateTotalAmount()
                    callBack(true)
                }
                CartResultType.ITEM_NOT_FOUND -> {
                    callBack(false)
                }
                else -> {
                    showErrorMessageDialog(resultType.resultMessage)
                    callBack(false)
                }
            }
        } else {
            callBack(false)
        }
    }

    private fun updateOrderListAndTotalAmount() {
        updateTotalAmount()
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
    }

    /**
     * This layout must generate ActivityOrderCheckoutNewBinding, the type initViews casts the
     * binding to.
     */
    override fun getLayoutResId(): Int = R.layout.activity_order_checkout_new

    /**
     * Also hides the screen's own loading container.
     */
    override fun hideLoadingSpinner() {
        super.hideLoadingSpinner()
        orderReviewBinding.loadingContainer.hide()
    }

    override fun initViews(binding: ViewDataBinding) {
        // The store arrives as protobuf bytes from start. A missing extra leaves apiStoreData
        // null.
        val storeBytes = intent.getByteArrayExtra(PARAM_NAME_STORE)
        val apiStoreData = storeBytes?.let { McdApi.Store.parseFrom(it) }
        val menu = Cart.sharedInstance().currentMenu

        checkoutReceptionViewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(CheckoutReceptionViewModel::class.java)

        mmrCheckoutViewModel = ViewModelProvider(this,
                jp.co.ralnotra.android.kotlinx.ViewModelFactory {
                    createMopCheckoutViewModel(this)
                }).get(MopCheckoutViewModel::class.java).also { it.delegate = this }
        // Registered here and unregistered in onDestroy. onRefreshCardEvent is the subscriber.
        EventBus.getDefault().register(this)
        orderReviewBinding = binding as ActivityOrderCheckoutNewBinding
        storeViewModel = StoreViewModel.newInstanceOfDefaultStore()

        orderReviewBinding.mcdToolBar.setTitle(getString(R.string.checkout_title)).setFinishActivity(this)
        orderCheckoutViewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(OrderCheckoutViewModel::class.java)
        orderCheckoutViewModel?.apiStore = apiStoreData
        orderCheckoutViewModel?.menu = menu
        orderCheckoutViewModel?.mmrViewModel = mmrCheckoutViewModel
        // A true result opens the check-in screen. A false result clears the pickup type and card
        // stored in Cart.
        orderCheckoutViewModel?.isOrderSubmitted?.observe(this, Observer { submitted ->
            handleCheckoutConfirm(this, submitted)
        })

        orderCheckoutViewModel?.cardList?.observe(this, Observer { handleCardList(this, it) })

        orderCheckoutViewModel?.canUseGooglePay?.observe(this, Observer {
            setGooglePayAvailable(it)
        })

        orderCheckoutViewModel?.clrReservationAlreadyExistsError?.observe(this, Observer { showCheckoutAlert(this, it) })

        if (AuthenticationManager.isLoggedIn()) {
            orderCheckoutViewModel?.loadCardList()
        }
        // Also handed to the base activity as baseViewModel.
        baseViewModel = orderCheckoutViewModel
        orderReviewBinding.rvOrderList.isNestedScrollingEnabled = false
        orderReviewBinding.paymentMethodInclude.rvCardList.isNestedScrollingEnabled = false
        // The card and pickup type chosen earlier are restored from Cart. checkStatus uses them in
        // onResume, and handleCardList later replaces the card id with the first card's id.
        selectedCardId = Cart.sharedInstance().selectedCardId
        selectOrderPickupType = Cart.sharedInstance().selectedOrderPickupType

        orderReviewBinding.pickUpTypeLayoutInclude.dtLayout.visibility = View.VISIBLE
        orderReviewBinding.pickUpTypeLayoutInclude.dtLine.visibility = View.VISIBLE

        orderReviewBinding.donationInclude.tvDonationDetails.apply {
            this.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            this.paint.isAntiAlias = true
        }

        // The donation product is loaded only when the feature is enabled. addDonations and
        // updateDonationSize read its eat-in price.
        if (RemoteConfigManager.getDonationAtCheckout().enabled == true) {
            // load the donation product
            orderCheckoutViewModel?.loadDonationProduct()
        }

        initStore()
        initCard()
        // Must precede initListener so orderListAdapter exists when its child-click listener is
        // attached.
        initOrderList()
        initListener()
        // Applies the enabled states at once. The pickup type restored above decides whether the
        // payment rows are also dimmed.
        initPaymentsStatus()
        @Suppress("DEPRECATION")
        TrackUtil.beginCheckout()
        SnowplowTracker.trackSelectCheckout()
        orderReviewBinding.pickUpTypeLayoutInclude.tvReceptionCounter.text = MopUtil.getCheckoutReceptionCounterText()
        // Remote config can hide PayPay completely.
        if (RemoteConfigManager.skipPayPay()) {
            orderReviewBinding.paymentMethodInclude.payPayLayout.visibility = View.GONE
        }

        orderReviewBinding.mmrOptIn.apply {
            setBonusPoints(mmrCheckoutViewModel?.bonus)
            setToProtocolWeb {
                openMmrTermsPage(this@OrderCheckoutActivity)
            }
            setOnOptInCheckedListener {
                trackMmrOptIn()
            }
        }
        orderReviewBinding.mmrRestricted.setOnLearnMoreClick {
            onMmrRestrictedClick(this)
        }
    }

    /**
     * The cart total is cut to an Int before formatting, so any fractional part is dropped.
     */
    private fun updateTotalAmount() {
        val amountFormatted = CommonUtils.getFormattedAmount(Cart.sharedInstance().totalCartAmount.toInt())
        orderReviewBinding.tvTotalAmount.text = "$amountFormatted"
    }

    /**
     * Remote config can skip the check, and a missing store view model also passes. A non-null
     * isInMopOpeningHours result decides directly. Otherwise breakfast and day menus follow their
     * enabled flags, and any other menu type passes. For example, a null opening-hours result with
     * BREAKFAST and breakfast disabled gives false, which is recorded.
     */
    private fun validDayPart(): Boolean {
        if (RemoteConfigManager.skipCheckDayPart()) {
            return true
        }
        val viewModel = storeViewModel ?: return true
        val store = viewModel.store
        val inMopOpeningHours = store.isInMopOpeningHours()
        val b = if (inMopOpeningHours != null) {
            inMopOpeningHours
        } else {
            val menu = Cart.sharedInstance().selectedMenuType
            when (menu) {
                MenuType.BREAKFAST -> viewModel.isBreakfastMenuEnabled
                MenuType.DAY -> viewModel.isRegularMenuEnabled
                else -> true
            }
        }
        if (!b) {
            // The recorded current time is in the Asia/Tokyo zone.
            record(Cart.sharedInstance().selectedMenuType.raw, store.openingHours.toString(), DateTime.now(DateTimeZone.forID("Asia/Tokyo")).toString())
        }
        return b
    }

    /**
     * The three checks are independent. A successful login reloads the cards. The waiting screen's
     * continue action submits the order, and a missing extra gives -1 and does nothing. A
     * successful login for favorites toggles the favorite.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAG_TO_LOGIN && resultCode == RESULT_OK) {
            if (AuthenticationManager.isLoggedIn()) {
                orderCheckoutViewModel?.loadCardList()
            }
        }
        if (requestCode == CheckoutWaitingActivity.REQ_CODE && resultCode == RESULT_OK) {
            // An "action" extra of 1 asks for the order to be submitted
            val action = data?.getIntExtra("action", -1)
            if (action == CheckoutWaitingActivity.ACTION_CONTINUE_WITH_ORDER)
                checkAndSubmitOrder()
        }
        if (requestCode == TAG_TO_LOGIN_FAVORITE && resultCode == RESULT_OK) {
            storeViewModel?.toggleFavorite()
        }
    }

    /**
     * Unregisters from EventBus before the base class tears down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The binding variable is assigned again so the layout picks up the new location.
     */
    override fun onLocationCallBack(currentLocation: LatLng?) {
        super.onLocationCallBack(currentLocation)
        storeViewModel?.currentLocation?.value = currentLocation
        orderReviewBinding.storeViewModel = storeViewModel
    }

    /**
     * Delivered on the main thread after a card is added. The number, expiry and isAddCard flag
     * stored here let handleCardList preselect that card once the reload arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCardEvent(event: RefreshCardEvent) {
        isAddCard = true
        selectedCardNumber = event.cardNumber ?: ""
        selectedCardExpiry = event.cardExpiry ?: ""
        orderCheckoutViewModel?.loadCardList()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        // Each resume reloads the MMR data and re-syncs the total, the list and the button states
        // from Cart, so changes made while another screen was on top show up. The end-time alert
        // check also runs again.
        super.onResume()
        mmrCheckoutViewModel?.loadData()
        val total = CommonUtils.getFormattedAmount(Cart.sharedInstance().totalCartAmount.toInt())
        orderReviewBinding.tvTotalAmount.text = total.toString()
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
        checkStatus()
        TrackUtil.checkout(this)
        checkShowCheckoutAlert()
        if (AuthenticationManager.isLoggedIn()) {
            storeViewModel?.checkFavoriteStatus()
        }
    }

    /**
     * Also shows the screen's own loading container.
     */
    override fun showLoadingSpinner() {
        super.showLoadingSpinner()
        orderReviewBinding.loadingContainer.show()
    }

    /**
     * Three mutually exclusive views. The opt-in widget shows when restricted mode is off, the
     * state is known and the user is not opted in. The restricted banner shows in restricted mode
     * when the user is not opted in or the state is null. The after-opt-in view shows when the
     * user is opted in. For example, a null state outside restricted mode hides all three.
     */
    override fun vmShowMMRBanner(state: MMRState?, error: String?) {
        val isRestrictedMode = RemoteConfigManager.isMMRRestrictedMode()
        val showOptIn = !isRestrictedMode && state != null && !state.isOptedIn

        val showOptedIn = state != null && state.isOptedIn

        with(orderReviewBinding.mmrOptIn) {
            visibility = if (showOptIn) View.VISIBLE else View.GONE
            if (state != null) setIsOptIn(state.isOptedIn)
            setBonusPoints(mmrCheckoutViewModel?.bonus)
        }

        orderReviewBinding.mmrRestricted.apply {
            visibility = if (isRestrictedMode && (state == null || !state.isOptedIn)) View.VISIBLE else View.GONE
        }

        orderReviewBinding.mmrAfterOptInView.apply {
            visibility = if (showOptedIn) View.VISIBLE else View.GONE
            setBonusPoints(mmrCheckoutViewModel?.bonus)
        }
    }

    /**
     * Delegate hook that gives the MMR view model the email from the stored user config.
     */
    override fun vmGetEmail(): String? {
        return ContentsManager.Preference.getUserConfig().email
    }

    /**
     * Delegate hook that reports the login state to the MMR view model.
     */
    override fun vmIsAuthed(): Boolean {
        return AuthenticationManager.isLoggedIn()
    }
}
