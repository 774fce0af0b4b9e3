/*
 * Runs the checkout screen for the current cart. The customer picks a pickup type, then a payment
 * method and card, may add paper bags, edits item quantities and submits. The choices stay in this
 * activity's fields until submit, when they are copied into the shared Cart singleton and
 * OrderReviewViewModel.submitOrder is called. The ViewModel's isOrderSubmitted LiveData then
 * either opens OrderConfirmActivity or clears the Cart selections. Cards come from the ViewModel's
 * cardList LiveData, which is reloaded after a login result or a RefreshCardEvent from the
 * EventBus registered in initViews. checkStatus recomputes which pickup options, payment area and
 * submit button are enabled, and most selection handlers call it again after they change state.
 */
package jp.co.ralnotra.android.view.mop.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.orders.models.Card
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderReviewBinding
import jp.co.ralnotra.android.event.GoHomeEvent
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.event.home.RefreshOrderEvent
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.kotlinx.isPlxOffer
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.cardAdd.CardAddActivity
import jp.co.ralnotra.android.view.mop.commons.CardProvider
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment
import jp.co.ralnotra.android.view.mop.event.RefreshCardEvent
import jp.co.ralnotra.android.view.mop.order.orderConfirm.OrderConfirmActivity
import jp.co.ralnotra.android.view.mop.order.orderReview.OrderReviewViewModel
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsActivity
import jp.co.ralnotra.android.view.mop.store.StoreViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.OffersManager
import jp.co.ralnotra.android.view.mop.utils.Utils
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class OrderReviewActivity : BaseAppCompatActivity() {

    private lateinit var orderReviewBinding: ActivityOrderReviewBinding
    /**
     * Nullable, so every use goes through a safe call. It is assigned once in initViews through
     * ViewModelProviders with a ViewModelFactory built from this activity.
     */
    private var orderReviewViewModel: OrderReviewViewModel? = null
    /**
     * Created from StoreViewModel.newInstanceOfDefaultStore in initViews. When it is null,
     * checkStatus treats every pickup option as unavailable, validDayPart passes, and toggleBags
     * loads no bags.
     */
    private var storeViewModel: StoreViewModel? = null

    /**
     * Null until the user taps a pickup option or Cart already holds one (copied in initViews).
     * While it is null, checkStatus masks the payment and order list area, and submit stops with
     * an error dialog.
     */
    private var selectOrderPickupType: OrderPickupType? = null
    /**
     * Null until one of the three payment layouts is clicked, either by the user or by
     * initLastPayment through performClick. It is written to Cart only on submit.
     */
    private var selectOrderPaymentType: OrderPaymentType? = null
    /**
     * An empty string means no card is chosen. Each card row compares its cardId with this value
     * to decide whether its check mark is shown.
     */
    private var selectedCardId = ""
    /**
     * Request code used when the login dialog opens LoginActivity. onActivityResult matches on it
     * to reload the card list after a successful login.
     */
    val TAG_TO_LOGIN = 17

    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    private var cardListAdapter: BaseQuickAdapter<Card, BaseViewHolder>? = null
    /**
     * Set by onRefreshCardEvent so that the next card list delivery selects the last card instead
     * of the first. The observer then resets it.
     */
    private var isAddCard = false
    /**
     * Set when Add Card is tapped while logged out. If the card list that arrives later is empty,
     * CardAddActivity opens once and the flag clears.
     */
    private var isToLogin = false

    /**
     * The curbside hint dialog appears only on the first curbside tap in this activity's lifetime;
     * showCurbsideFulfillmentDialog clears this flag.
     */
    private var isShowCurbsideHintDialog = true
    /**
     * Set by showBagFeeDialog. showBags does nothing until the fee dialog has been shown at least
     * once.
     */
    private var hasBeenShowedBagsDialog = false

    /**
     * Scratch list that SaveOfferLocally refills from Cart and serializes with Gson. It is cleared
     * first, so it never carries items from an earlier call.
     */
    @Transient
    var orderItemList: MutableList<OrderItem> = ArrayList()

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_review
    }

    override fun initViews(binding: ViewDataBinding) {
        // Registered first so onRefreshCardEvent can receive events while the screen exists. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        this.orderReviewBinding = binding as ActivityOrderReviewBinding
        this.storeViewModel = StoreViewModel.newInstanceOfDefaultStore()
        orderReviewBinding.mcdToolBar.setTitle(getString(R.string.checkout_title))
            .setFinishActivity(this)

        this.orderReviewViewModel =
            ViewModelProviders.of(this, ViewModelFactory(this)).get(OrderReviewViewModel::class.java)
        this.orderReviewViewModel?.let {
            // Runs on every new value of the submit result. True means the order went through;
            // false means the pickup type and card stored in Cart at submit time are cleared
            // again.
            it.isOrderSubmitted.observe(this@OrderReviewActivity, Observer<Boolean> { isSubmtted ->
                if (isSubmtted) {
                    // Offers and cart items must be persisted before the cart moves on. This runs
                    // before the confirm screen starts and before this activity finishes.
                    SaveOfferLocally()
                    EventBus.getDefault().post(RefreshOrderEvent())
                    val intent = Intent(this@OrderReviewActivity, OrderConfirmActivity::class.java)
                    intent.putExtra(
                        "selectedOrderPickupType",
                        selectOrderPickupType
                    )
                    startActivityForResult(intent, Activity.RESULT_OK)
                    finish()
                } else {
                    Cart.sharedInstance().clearOrderPickupTypeAndCard()
                }
            })
        }
        orderReviewViewModel?.let {
            // A null or empty list shows the supported-cards panel instead of the list title. A
            // non-empty list chooses the card: the last one right after an add, otherwise the
            // first. For example, with cards [A, B] and isAddCard true, B is selected; a null
            // cardId becomes "".
            it.cardList?.observe(this, Observer<List<Card>> { cardList ->
                if (cardList.isNullOrEmpty()) {
                    orderReviewBinding.supportedCardsLayout.root.visibility = View.VISIBLE
                    orderReviewBinding.rvCardListTitle.visibility = View.GONE
                    // Only the flow that began with Add Card while logged out jumps straight to
                    // CardAddActivity here. A normal empty list just shows the panel.
                    if (isToLogin) {
                        CardAddActivity.start(this)
                        isToLogin = false
                    }
                } else {
                    orderReviewBinding.supportedCardsLayout.root.visibility = View.GONE
                    orderReviewBinding.rvCardListTitle.visibility = View.VISIBLE
                    selectedCardId = if (isAddCard) {
                        isAddCard = false
                        cardList.last().cardId ?: ""
                    } else {
                        cardList.first().cardId ?: ""
                    }
                    cardListAdapter?.setNewData(cardList)
                    checkStatus()
                }
            })
        }
        // Cards are requested only for a logged-in user. Otherwise the list stays empty until a
        // login result or a card event triggers loadCardList.
        if (AuthenticationManager.isLoggedIn()) {
            orderReviewViewModel?.loadCardList()
        }
        setBaseViewModel(orderReviewViewModel)
        orderReviewBinding.rvOrderList.isNestedScrollingEnabled = false
        orderReviewBinding.rvCardList.isNestedScrollingEnabled = false
        // Restores earlier choices from Cart. The card list observer registered above can still
        // replace selectedCardId when the list arrives afterwards, because it always picks the
        // first or last card.
        selectedCardId = Cart.sharedInstance().selectedCardId
        selectOrderPickupType = Cart.sharedInstance().selectedOrderPickupType
        // 初始化门店数据
        initStore()
        // 初始化信用卡列表
        initCard()
        // 初始化订单列表
        initOrderList()
        // 初始化事件监听
        initListener()

        // Reports the start of checkout once per creation of the screen. onResume reports
        // TrackUtil.checkout separately on every resume.
        TrackUtil.beginCheckout()

        orderReviewBinding.pickUpTypeLayoutInclude.tvReceptionCounter.text =
            MopUtil.getCheckoutReceptionCounterText()

        // Remote config can hide the PayPay option. Its click listener is still attached, but the
        // hidden layout cannot be tapped.
        if (RemoteConfigManager.skipPayPay()) {
            orderReviewBinding.payPayLayout.visibility = View.GONE
        }
    }

    /**
     * Binds the store to the layout and then asks for location permission. A location, when one
     * arrives, comes back through onLocationCallBack, which rebinds the store.
     */
    private fun initStore() {
        storeViewModel?.let {
            orderReviewBinding.storeViewModel = it
            checkLocationPermission()
        }
    }

    private fun initCard() {
        // The adapter starts with no data; the cardList observer fills it with setNewData. The
        // check mark depends on selectedCardId, so any change to that field needs a
        // notifyDataSetChanged before the marks redraw.
        cardListAdapter = object :
            BaseQuickAdapter<Card, BaseViewHolder>(R.layout.layout_order_review_card_item, null) {
            override fun convert(helper: BaseViewHolder, card: Card?) {
                card?.let {
                    // A card without a number keeps whatever number text and icon the recycled row
                    // already showed. The provider icon is set only when the number maps to a
                    // provider that has a drawable.
                    it.cardNumber?.let { cardNumber ->
                        val cardProvider =
                            CardProvider.getCardProviderByNumber(cardNumber)
                        helper.setText(
                            R.id.tvCardNumber,
                            CommonUtils.addMaskToCardNumber(cardNumber)
                        )
                        if (cardProvider != null) {
                            val ivCardProvider = cardProvider.drawable
                            if (ivCardProvider != null) {
                                helper.setImageDrawable(R.id.ivCardDrawable, ivCardProvider)
                            }
                        }
                    }
                    helper.setText(R.id.tvCardExpireDate, it.cardExpiry)
                    helper.getView<ImageView>(R.id.ivCardCheck).isSelected =
                        it.cardId == selectedCardId
                }
            }
        }
        cardListAdapter?.bindToRecyclerView(orderReviewBinding.rvCardList)
    }

    /**
     * Empty until onResume supplies Cart.orderItems through setNewData. Row child clicks are
     * handled in initListener.
     */
    private fun initOrderList() {
        orderReviewBinding.rvOrderList.isNestedScrollingEnabled = false
        orderListAdapter = OrderReviewItemAdapter()
        orderListAdapter?.bindToRecyclerView(orderReviewBinding.rvOrderList)
    }

    /**
     * Syncs the ViewModel's bag items with the cart and copies their quantities to the counters.
     * It then shows both bag rows, enabling only the sizes the store offers and dimming missing
     * ones to 0.5 alpha. Finally it attaches the plus and minus listeners. setOnClickListener
     * replaces any earlier listener, so repeated calls do not stack handlers.
     */
    private fun initBags() {
        orderReviewViewModel?.checkBagsInCart()
        updateBagsQuantity()
        orderReviewViewModel?.bagData?.let { bagProduct ->
            orderReviewBinding.pickUpTypeLayoutInclude.let {
                serVisible(
                    arrayOf<View>(
                        it.smallBagLayout,
                        it.largeBagLayout,
                    ), true
                )
            }
            // The price label uses the product's eat-in price. A missing size keeps its previous
            // price text but is disabled and dimmed.
            bagProduct.small?.let {
                orderReviewBinding.pickUpTypeLayoutInclude.smallBagLayout.isEnabled = true
                orderReviewBinding.pickUpTypeLayoutInclude.smallBagLayout.alpha = 1F
                orderReviewBinding.pickUpTypeLayoutInclude.tvSmallProductPrice.text =
                    Utils.getStringFromDouble(it.doubleEatInPrice)
            } ?: run {
                orderReviewBinding.pickUpTypeLayoutInclude.smallBagLayout.isEnabled = false
                orderReviewBinding.pickUpTypeLayoutInclude.smallBagLayout.alpha = 0.5f
            }
            bagProduct.large?.let {
                orderReviewBinding.pickUpTypeLayoutInclude.largeBagLayout.isEnabled = true
                orderReviewBinding.pickUpTypeLayoutInclude.largeBagLayout.alpha = 1F
                orderReviewBinding.pickUpTypeLayoutInclude.tvLargeProductPrice.text =
                    Utils.getStringFromDouble(it.doubleEatInPrice)
            } ?: run {
                orderReviewBinding.pickUpTypeLayoutInclude.largeBagLayout.isEnabled = false
                orderReviewBinding.pickUpTypeLayoutInclude.largeBagLayout.alpha = 0.5f
            }
        }
        // Acts only when the ViewModel already holds a small-bag order item. With isBags true,
        // deductQuantity removes the bag at quantity 1 without asking for confirmation.
        orderReviewBinding.pickUpTypeLayoutInclude.ivSmallMinusQuantity.setOnClickListener {
            orderReviewViewModel?.smallOrderItem?.let {
                deductQuantity(
                    orderReviewBinding.pickUpTypeLayoutInclude.tvSmallQuantity,
                    orderReviewBinding.pickUpTypeLayoutInclude.ivSmallMinusQuantity,
                    orderReviewBinding.pickUpTypeLayoutInclude.ivSmallPlusQuantity,
                    it, true
                )
            }
        }
        orderReviewBinding.pickUpTypeLayoutInclude.ivSmallPlusQuantity.setOnClickListener {
            orderReviewBinding.pickUpTypeLayoutInclude.let {
                // A displayed "0" means this bag is not in the cart, so the tap creates a new
                // order item of quantity 1 through addToCart. Any other count increments the
                // existing item, so "1" becomes "2" through addQuantity.
                if (it.tvSmallQuantity.text.toString() == "0") {
                    orderReviewViewModel?.bagData?.apply {
                        small?.let { product ->
                            addToCart(product) { orderItem, isSuccess ->
                                orderReviewViewModel?.smallOrderItem = orderItem
                                if (isSuccess) {
                                    orderReviewBinding.pickUpTypeLayoutInclude.tvSmallQuantity.text = "1"
                                    orderReviewBinding.pickUpTypeLayoutInclude.ivSmallMinusQuantity.alpha = 1F
                                }
                            }
                        }
                    }
                } else {
                    orderReviewViewModel?.smallOrderItem?.let { orderItem ->
                        addQuantity(
                            orderReviewBinding.pickUpTypeLayoutInclude.tvSmallQuantity,
                            orderReviewBinding.pickUpTypeLayoutInclude.ivSmallMinusQuantity,
                            orderReviewBinding.pickUpTypeLayoutInclude.ivSmallPlusQuantity,
                            orderItem, true
                        )
                    }
                }
            }
        }
        // Mirrors the small-bag minus handler for the large bag, using the ViewModel's
        // largeOrderItem.
        orderReviewBinding.pickUpTypeLayoutInclude.ivLargeMinusQuantity.setOnClickListener {
            orderReviewViewModel?.largeOrderItem?.let {
                deductQuantity(
                    orderReviewBinding.pickUpTypeLayoutInclude.tvLargeQuantity,
                    orderReviewBinding.pickUpTypeLayoutInclude.ivLargeMinusQuantity,
                    orderReviewBinding.pickUpTypeLayoutInclude.ivLargePlusQuantity,
                    it, true
                )
            }
        }
        orderReviewBinding.pickUpTypeLayoutInclude.ivLargePlusQuantity.setOnClickListener {
            orderReviewBinding.pickUpTypeLayoutInclude.let {
                // Same as the small-bag rule: "0" adds a fresh large-bag item through addToCart,
                // and any other count goes through addQuantity on the stored largeOrderItem.
                if (it.tvLargeQuantity.text.toString() == "0") {
                    orderReviewViewModel?.bagData?.apply {
                        large?.let { product ->
                            addToCart(product) { orderItem, isSuccess ->
                                orderReviewViewModel?.largeOrderItem = orderItem
                                if (isSuccess) {
                                    orderReviewBinding.pickUpTypeLayoutInclude.tvLargeQuantity.text = "1"
                                    orderReviewBinding.pickUpTypeLayoutInclude.ivLargeMinusQuantity.alpha = 1F
                                }
                            }
                        }
                    }
                } else {
                    orderReviewViewModel?.largeOrderItem?.let { orderItem ->
                        addQuantity(
                            orderReviewBinding.pickUpTypeLayoutInclude.tvLargeQuantity,
                            orderReviewBinding.pickUpTypeLayoutInclude.ivLargeMinusQuantity,
                            orderReviewBinding.pickUpTypeLayoutInclude.ivLargePlusQuantity,
                            orderItem, true
                        )
                    }
                }
            }
        }
    }

    private fun initListener() {
        orderReviewBinding.btCancel.setOnClickListener {
            TrackUtil.checkoutCancelOrder()
            finish()
        }

        // 提交成文，前置检查
        orderReviewBinding.btSubmit.setOnClickListener {
            if (!AuthenticationManager.isLoggedIn()) {
                showLoginDialog()
                return@setOnClickListener
            }
            if (!validDayPart()) {
                // When the cart's menu type is no longer served, OK discards the whole order. It
                // clears the SDK order and the Cart, posts GoHomeEvent(false), sets
                // MyApplication.isGoHome and closes the screen.
                DialogUtils.showOneButtonAlertDialog(this,
                    messageTextId = R.string.checkout_invalid_daypart,
                    okButtonTextId = R.string.common_ok,
                    okButtonClickAction = {
                        DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
                        Cart.sharedInstance().clearCart()
                        EventBus.getDefault().post(GoHomeEvent(false))
                        MyApplication.isGoHome = true
                        finish()
                    })
                return@setOnClickListener
            }
            if (selectOrderPickupType == null) {
                showErrorMessageDialog(getString(R.string.checkout_reception_title))
                return@setOnClickListener
            }
            if (selectOrderPaymentType == null) {
                showErrorMessageDialog(getString(R.string.checkout_payment_select_title))
                return@setOnClickListener
            }
            // Only the pickup type save reports success. The payment type and card id are assigned
            // either way. On failure the user sees a generic error and Crashlytics gets a
            // non-fatal record.
            val isSetSuccess =
                Cart.sharedInstance().setSelectedOrderPickupType(selectOrderPickupType!!)
            Cart.sharedInstance().selectedOrderPaymentType = selectOrderPaymentType!!
            Cart.sharedInstance().selectedCardId = selectedCardId
            if (isSetSuccess) {
                // When this check returns true, submission stops here; the lambda it receives lets
                // it close the screen.
                if (DialogUtils.isOnlyContainFreeProducts(this) { finish() }) {
                    return@setOnClickListener
                }
                // The outcome comes back asynchronously through isOrderSubmitted, observed in
                // initViews.
                orderReviewViewModel?.submitOrder(orderReviewBinding.btSubmit)
                TrackUtil.checkoutGoToConfirmOrder()
            } else {
                showErrorMessageDialog(getString(R.string.something_went_wrong_please_try_again))
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("CheckOut: Failed to save order pickup type"))
            }
        }

        // 点击信用卡，确认其他付款方式未被选择
        orderReviewBinding.cardLayout.setOnClickListener {
            // Must run before selectedCard. trackAddPaymentType reports only while no payment
            // layout is selected yet, and selectedCard selects one.
            trackAddPaymentType(OrderPaymentType.CREDIT_CARD)
            selectedCard()
            // If the card list has not loaded yet, tapping the card option retries the load for a
            // logged-in user.
            if (cardListAdapter?.data?.isEmpty() == true) {
                if (AuthenticationManager.isLoggedIn()) {
                    this.orderReviewViewModel?.loadCardList()
                }
            }
            checkStatus()
            TrackUtil.checkoutSelectPaymentType(OrderPaymentType.CREDIT_CARD)
        }

        orderReviewBinding.linePayLayout.setOnClickListener {
            trackAddPaymentType(OrderPaymentType.LINE_PAY)
            selectedLinePay()
            checkStatus()
            TrackUtil.checkoutSelectPaymentType(OrderPaymentType.LINE_PAY)
        }

        orderReviewBinding.payPayLayout.setOnClickListener {
            trackAddPaymentType(OrderPaymentType.PAY_PAY)
            selectedPayPay()
            checkStatus()
            TrackUtil.checkoutSelectPaymentType(OrderPaymentType.PAY_PAY)
        }

        // 监听订单项中的按钮点击事件
        orderListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val orderItem = adapter.getItem(position) as OrderItem
            val tvQuantity =
                adapter.getViewByPosition(orderReviewBinding.rvOrderList, position, R.id.tvQuantity)
            val ivPlusQuantity =
                adapter.getViewByPosition(
                    orderReviewBinding.rvOrderList,
                    position,
                    R.id.ivPlusQuantity
                )
            when (view.id) {
                R.id.ivMinusQuantity -> if (tvQuantity is TextView) {
                    deductQuantity(
                        tvQuantity,
                        null,
                        ivPlusQuantity as? ImageView,
                        orderItem
                    )
                }

                R.id.ivPlusQuantity -> if (tvQuantity is TextView) {
                    addQuantity(
                        tvQuantity,
                        null,
                        ivPlusQuantity as? ImageView,
                        orderItem
                    )
                }

                // Edit routing depends on the product type: combos open combo edit, products with
                // additional choices open the addition screen, and anything else opens single
                // edit. An item without a product does nothing.
                R.id.btnEditCombo -> {
                    val product = orderItem.product
                    if (product != null) {
                        if (product is ProductCombo) {
                            ProductDetailsActivity.startComboEdit(
                                this,
                                orderItem.id,
                                false
                            )
                        } else if (product is Product && product.additionalChoices.isNotEmpty()) {
                            ProductDetailsActivity.startAddition(
                                this,
                                null,
                                orderItem.id,
                                ""
                            )
                        } else {
                            ProductDetailsActivity.startSingleEdit(this, orderItem.id)
                        }
                    }
                }
            }
        }
        // 选择配送方式,检测可用的配送方式
        orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout.setOnClickListener {
            // Each pickup handler deselects the other three options and selects its own. It then
            // sets the type, rechecks enablement, tracks, restores the last payment method and
            // decides on bags. Bags are shown only for take-out and curbside.
            setViewIsSelected(
                false,
                orderReviewBinding.pickUpTypeLayoutInclude.takeOutLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.curbsideLayout
            )
            setViewIsSelected(
                true,
                orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout
            )
            orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout.isSelected = true
            selectOrderPickupType = OrderPickupType.EAT_IN_TABLE_SERVICE
            checkStatus()
            TrackUtil.checkoutType(TrackUtil.CheckOutType.TABLE)
            // Runs after the pickup type is set, so the payment area is already unmasked when
            // initLastPayment replays the stored payment click.
            initLastPayment()
            toggleBags(false)
        }

        orderReviewBinding.pickUpTypeLayoutInclude.takeOutLayout.setOnClickListener {
            setViewIsSelected(
                false,
                orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.curbsideLayout
            )
            setViewIsSelected(
                true,
                orderReviewBinding.pickUpTypeLayoutInclude.takeOutLayout
            )
            selectOrderPickupType = OrderPickupType.TAKE_OUT
            checkStatus()
            TrackUtil.checkoutType(TrackUtil.CheckOutType.TAKEOUT)
            initLastPayment()
            toggleBags(true)
        }
        orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterLayout.setOnClickListener {
            setViewIsSelected(
                false,
                orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.takeOutLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.curbsideLayout
            )
            setViewIsSelected(
                true,
                orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterLayout
            )
            selectOrderPickupType = OrderPickupType.EAT_IN_FRONT_COUNTER
            checkStatus()
            TrackUtil.checkoutType(TrackUtil.CheckOutType.COUNTER)
            initLastPayment()
            toggleBags(false)
        }
        orderReviewBinding.pickUpTypeLayoutInclude.curbsideLayout.setOnClickListener {
            setViewIsSelected(
                false,
                orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.takeOutLayout,
                orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterLayout
            )
            setViewIsSelected(
                true,
                orderReviewBinding.pickUpTypeLayoutInclude.curbsideLayout
            )
            selectOrderPickupType = OrderPickupType.CURB_SIDE
            checkStatus()
            initLastPayment()
            TrackUtil.checkoutType(TrackUtil.CheckOutType.CURBSIDE)
            // The first curbside tap shows the hint, and the dialog's button shows the bags. Later
            // taps show the bags directly.
            if (isShowCurbsideHintDialog) {
                showCurbsideFulfillmentDialog()
            } else {
                toggleBags(true)
            }
        }
        orderReviewBinding.tvAddCard.setOnClickListener {
            TrackUtil.checkoutAddNewCard()
            if (AuthenticationManager.isLoggedIn()) {
                // At most three saved cards. A missing list counts as zero: with 2 cards
                // CardAddActivity opens, with 3 the limit popup appears.
                if (orderReviewViewModel?.cardList?.value?.size ?: 0 < 3) {
                    CardAddActivity.start(this@OrderReviewActivity)
                } else {
                    showMsgPopup()
                }
            } else {
                // Remembered so that an empty card list delivered after login sends the user
                // straight to CardAddActivity.
                isToLogin = true
                showLoginDialog()
            }
        }
        // Selecting a row only changes selectedCardId; the adapter is then redrawn so exactly the
        // matching row shows the check mark.
        cardListAdapter?.setOnItemClickListener { adapter, _, position ->
            val card = adapter.getItem(position) as Card
            selectedCardId = card.cardId ?: ""
            adapter.notifyDataSetChanged()
            checkStatus()
        }

        // 为maskView添加点击事件，用于防止点击事件穿透
        orderReviewBinding.maskView.setOnClickListener {

        }

        // Reached when the bag fee dialog was cancelled. The button reveals both size rows, hides
        // itself and wires the bag counters.
        orderReviewBinding.pickUpTypeLayoutInclude.btChooseSizeAndQuantity.setOnClickListener {
            orderReviewBinding.pickUpTypeLayoutInclude.smallBagLayout.visibility = View.VISIBLE
            orderReviewBinding.pickUpTypeLayoutInclude.largeBagLayout.visibility = View.VISIBLE
            orderReviewBinding.pickUpTypeLayoutInclude.btChooseSizeAndQuantity.visibility = View.GONE
            initBags()
        }
    }

    /**
     * Acts only when no payment method has been chosen on this screen and the user is logged in.
     * The method stored in Cart is replayed through performClick, so tracking, selection and
     * checkStatus run as if the user had tapped it.
     */
    private fun initLastPayment() {
        if (selectOrderPaymentType == null && AuthenticationManager.isLoggedIn()) {
            if (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.CREDIT_CARD) {
                orderReviewBinding.cardLayout.performClick()
            } else if (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.LINE_PAY) {
                orderReviewBinding.linePayLayout.performClick()
            } else if (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.PAY_PAY) {
                orderReviewBinding.payPayLayout.performClick()
            }
        }
    }

    /**
     * Passes when remote config skips the check or there is no store. Otherwise the cart's menu
     * type must still be enabled at the store: a breakfast cart while breakfast is disabled fails,
     * and so does a day cart while the regular menu is disabled. Any other menu type passes.
     */
    private fun validDayPart(): Boolean {
        if (RemoteConfigManager.skipCheckDayPart() || storeViewModel == null) {
            return true
        }
        var result = true
        // Tokyo time is used only for the diagnostic record; the pass or fail result comes from
        // the store view model.
        val datetime = DateTime.now(DateTimeZone.forID("Asia/Tokyo"))
        when (Cart.sharedInstance().selectedMenuType) {
            MenuType.BREAKFAST -> if (!storeViewModel!!.isBreakfastMenuEnabled()) {
                record(
                    MenuType.BREAKFAST.raw,
                    storeViewModel!!.store.openingHours.toString(),
                    datetime.toString()
                )
                result = false
            }

            MenuType.DAY -> if (!storeViewModel!!.isRegularMenuEnabled()) {
                record(
                    MenuType.DAY.raw,
                    storeViewModel!!.store.openingHours.toString(),
                    datetime.toString()
                )
                result = false
            }
        }
        return result
    }

    /**
     * Sends a non-fatal Crashlytics record whose message carries the menu type, the store hours
     * and the current time, so a rejected day part can be inspected later.
     */
    private fun record(current_DayPart: String, open_hours: String, mop_now: String) {
        FirebaseCrashlytics.getInstance()
            .recordException(Throwable("validDayPart: current_DayPart = $current_DayPart  open_hours = $open_hours  mop_now = $mop_now"))
    }

    /**
     * The flag is cleared right after the dialog is shown, not when its button is pressed. Bags
     * appear only through the button action.
     */
    private fun showCurbsideFulfillmentDialog() {
        DialogUtils.showOneButtonAlertDialog(
            this@OrderReviewActivity,
            "",
            getString(R.string.checkout_reception_curbside_alert),
            "OK",
            buttonClickAction = {
                toggleBags(true)
            }
        )
        isShowCurbsideHintDialog = false
    }

    /**
     * The three payment selectors are mutually exclusive. Each one sets its own layout as selected
     * and clears the other two. Only the card option shows the card list.
     */
    private fun selectedCard() {
        orderReviewBinding.cardLayout.isSelected = true
        orderReviewBinding.linePayLayout.isSelected = false
        orderReviewBinding.payPayLayout.isSelected = false
        orderReviewBinding.cardListLayout.visibility = View.VISIBLE
        selectOrderPaymentType = OrderPaymentType.CREDIT_CARD
    }

    private fun selectedLinePay() {
        orderReviewBinding.linePayLayout.isSelected = true
        orderReviewBinding.payPayLayout.isSelected = false
        orderReviewBinding.cardLayout.isSelected = false
        orderReviewBinding.cardListLayout.visibility = View.GONE
        cardListAdapter?.notifyDataSetChanged()
        selectOrderPaymentType = OrderPaymentType.LINE_PAY
    }

    private fun selectedPayPay() {
        orderReviewBinding.payPayLayout.isSelected = true
        orderReviewBinding.cardLayout.isSelected = false
        orderReviewBinding.linePayLayout.isSelected = false
        orderReviewBinding.cardListLayout.visibility = View.GONE
        cardListAdapter?.notifyDataSetChanged()
        selectOrderPaymentType = OrderPaymentType.PAY_PAY
    }

    /**
     * Sets every given view to VISIBLE or GONE according to the flag; an empty array changes
     * nothing.
     */
    private fun serVisible(views: Array<View>, isVisible: Boolean) {
        for (view in views) {
            if (isVisible) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    private fun setViewIsSelected(isSelected: Boolean, vararg views: View) {
        for (view in views) {
            view.isSelected = isSelected
        }
    }

    /**
     * Pickup options are enabled from the store's offerings and dimmed when unavailable. Until a
     * pickup type is chosen, the mask covers the payment and order area and that area is disabled.
     */
    private fun checkStatus() {
        val isTableServiceOfferingEnabled =
            storeViewModel?.isTableServiceAvailable() ?: false
        setEnable(
            isTableServiceOfferingEnabled,
            orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout
        )
        val isFrontCounterEatInOfferingEnabled =
            storeViewModel?.isFrontCounterEatInAvailable() ?: false
        setEnable(
            isFrontCounterEatInOfferingEnabled,
            orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterLayout
        )
        val isCurbSideOfferingEnabled =
            storeViewModel?.isCurbSideAvailable() ?: false
        setEnable(
            isCurbSideOfferingEnabled,
            orderReviewBinding.pickUpTypeLayoutInclude.curbsideLayout
        )
        // maskView has an empty click listener, so while visible it absorbs taps meant for the
        // area under it.
        if (selectOrderPickupType != null) {
            orderReviewBinding.maskView.visibility = View.GONE
            setEnable(true, orderReviewBinding.payAndOrderListLayout)
        } else {
            orderReviewBinding.maskView.visibility = View.VISIBLE
            setEnable(false, orderReviewBinding.payAndOrderListLayout)
        }
        orderReviewBinding.btSubmit.isEnabled = (Cart.sharedInstance().orderItems.isNotEmpty()
                && AuthenticationManager.isLoggedIn()
                && selectOrderPickupType != null
                && selectOrderPaymentType == OrderPaymentType.CREDIT_CARD
                && selectedCardId.isNotEmpty())
                || selectOrderPaymentType == OrderPaymentType.LINE_PAY
                || selectOrderPaymentType == OrderPaymentType.PAY_PAY
    }

    /**
     * Enabled views get full alpha and disabled ones 0.5. The dimmed look of every view passed
     * here therefore always matches its enabled state.
     */
    private fun setEnable(isEnable: Boolean, vararg views: View) {
        for (view in views) {
            view.isEnabled = isEnable
            view.alpha = if (isEnable) 1f else 0.5f
        }
    }

    /**
     * Reads the current count from the text view, not from the order item, so the text must hold a
     * plain integer or toInt throws NumberFormatException. isBags selects the bag behaviour: no
     * removal confirmation and the bag counter reset to 0.
     */
    private fun deductQuantity(
        tvQuantity: TextView,
        ivMinusQuantity: ImageView?,
        ivPlusQuantity: ImageView?,
        orderItem: OrderItem,
        isBags: Boolean = false
    ) {
        val quantity = tvQuantity.text.toString().toInt()
        // At quantity 1, a bag is removed at once, its counter set to "0" and its minus button
        // dimmed. Any other item asks for confirmation, then removes it and resyncs the bag
        // counters.
        if (quantity == 1) {
            if (isBags) {
                removeCartItem(orderItem)
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                TrackUtil.removeFormCart(orderItem)
                tvQuantity.text = "0"
                ivMinusQuantity?.alpha = 0.5f
                orderItem.quantity = 0
            } else {
                DialogUtils.showTwoButtonsAlertDialog(context = this,
                    messageTextId = R.string.checkout_remove_confirmation,
                    okButtonTextId = R.string.checkout_remove_yes,
                    okButtonClickAction = {
                        removeCartItem(orderItem)
                        EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                        TrackUtil.removeFormCart(orderItem)
                        if (isBags) {
                            tvQuantity.text = "0"
                            ivMinusQuantity?.alpha = 0.5f
                            orderItem.quantity = 0
                        } else {
                            orderReviewViewModel?.checkBagsInCart()
                            updateBagsQuantity()
                        }
                    },
                    cancelButtonTextId = R.string.checkout_remove_no
                )
            }
        } else {
            // Never goes below 1 on this path: 3 becomes 2, and 2 becomes 1. The item's quantity
            // is set before the update and put back to the old value if the update fails.
            val finalQuantity = if (quantity - 1 > 1) quantity - 1 else 1
            orderItem.quantity = finalQuantity
            updateOrderItem(orderItem) {
                if (it) {
                    tvQuantity.text = finalQuantity.toString()
                    EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                    ivPlusQuantity?.alpha = 1f
                    if (isBags) {
                        // A bag changes the order list too, so the whole list and total are
                        // refreshed. A normal item only needs the bag counters resynced, in case
                        // it affects them.
                        updateOrderListAndTotalAmount()
                    } else {
                        orderReviewViewModel?.checkBagsInCart()
                        updateBagsQuantity()
                    }
                } else {
                    orderItem.quantity = quantity
                }
            }
        }
    }

    /**
     * Caps the count by item kind. A plain item (offerId null or 0) is capped at
     * maxIndividualItemsCount, a repeatable offer at maxIndividualOffersCount, and any other offer
     * at 1. For example, a non-repeatable offer at 1 stays 1, the update still runs, and the plus
     * button dims.
     */
    private fun addQuantity(
        tvQuantity: TextView,
        ivMinusQuantity: ImageView?,
        ivPlusQuantity: ImageView?,
        orderItem: OrderItem,
        isBags: Boolean = false
    ) {
        val quantity = tvQuantity.text.toString().toInt()
        val maxCount = if (orderItem.offerId == null || orderItem.offerId == 0) {
            CartConstants.maxIndividualItemsCount
        } else {
            if (orderItem.offer?.isRepeatable == true) {
                CartConstants.maxIndividualOffersCount
            } else {
                1
            }
        }

        val finalQuantity = if ((quantity + 1) > maxCount) maxCount else quantity + 1
        orderItem.quantity = finalQuantity
        updateOrderItem(orderItem) {
            if (it) {
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                TrackUtil.addToCart(orderItem)
                tvQuantity.text = finalQuantity.toString()
                // The plus button dims only when the new count reaches the cap. Nothing on this
                // path raises it back to full alpha; only deductQuantity does that.
                if (finalQuantity == maxCount) {
                    ivPlusQuantity?.alpha = 0.5f
                }
                if (isBags) {
                    updateOrderListAndTotalAmount()
                    ivMinusQuantity?.alpha = 1f
                } else {
                    orderReviewViewModel?.checkBagsInCart()
                    updateBagsQuantity()
                }
            } else {
                // A failed update restores the quantity held before the tap, so the item matches
                // the unchanged counter text.
                orderItem.quantity = quantity
            }
        }
    }

    /**
     * Builds a quantity-1 order item from the bag product and adds it through the ViewModel.
     * UPDATED refreshes the list and total and reports success. FAILED shows its message. Any
     * other result, including a null result, invokes no callback.
     */
    private fun addToCart(product: Product, addResult: (OrderItem?, Boolean) -> Unit) {
        val orderItem = orderReviewViewModel?.productToOrderItem(product, 1)
        var cartResultType: CartResultType? = orderReviewViewModel?.addBagToCart(orderItem)
        if (cartResultType == CartResultType.UPDATED) {
            updateOrderListAndTotalAmount()
            addResult(orderItem, true)
        }
        if (cartResultType == CartResultType.FAILED) {
            showErrorMessageDialog(cartResultType.resultMessage)
        }
    }

    /**
     * The cart total is truncated with toInt before formatting, so a total of 330.9 displays as
     * 330.
     */
    private fun updateTotalAmount() {
        val totalAmount = Cart.sharedInstance().totalCartAmount
        orderReviewBinding.tvTotalAmount.text =
            CommonUtils.getFormattedAmount(totalAmount.toInt()).toString()
    }

    /**
     * Removes the item from Cart and redraws the list. If the adapter then holds no rows, the
     * checkout screen closes; otherwise only the total is refreshed.
     */
    private fun removeCartItem(orderItem: OrderItem) {
        Cart.sharedInstance().removeFromCart(orderItem)
        orderListAdapter?.notifyDataSetChanged()
        if (orderListAdapter?.data?.isEmpty() == true) {
            finish()
        } else {
            updateTotalAmount()
        }
    }

    private fun updateOrderListAndTotalAmount() {
        updateTotalAmount()
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
    }

    /**
     * Writes to Cart only when the device is online; offline it reports false without touching the
     * cart. UPDATED refreshes the total and reports true. ITEM_NOT_FOUND reports false silently.
     * Any other result shows its message and reports false. Callers rely on false to roll back the
     * quantity.
     */
    private fun updateOrderItem(orderItem: OrderItem, callBack: (Boolean) -> Unit) {
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            val cartResultType = Cart.sharedInstance().update(orderItem)
            when (cartResultType) {
                CartResultType.UPDATED -> {
                    updateTotalAmount()
                    callBack(true)
                }

                CartResultType.ITEM_NOT_FOUND -> callBack(false)

                else -> {
                    showErrorMessageDialog(cartResultType.resultMessage)
                    callBack(false)
                }
            }
        } else {
            callBack(false)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        updateTotalAmount()
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
        checkStatus()
        TrackUtil.checkout(this)
    }

    private fun showMsgPopup() {
        val title = getString(R.string.credit_cards_limit_title)
        val detail = getString(R.string.credit_cards_limit_content)
        DialogUtils.showGeneralErrorDialog(this, title, detail)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCardEvent(event: RefreshCardEvent) {
        isAddCard = true
        orderReviewViewModel?.loadCardList()
    }

    /**
     * Shows the screen's own loading container in addition to whatever the base class does.
     */
    override fun showLoadingSpinner() {
        super.showLoadingSpinner()
        orderReviewBinding.loadingContainer.show()
    }

    override fun hideLoadingSpinner() {
        super.hideLoadingSpinner()
        orderReviewBinding.loadingContainer.hide()
    }

    /**
     * Hiding is immediate. Showing uses bag data already loaded successfully, if it has products;
     * otherwise bags are loaded for the store first. After a load with products, the fee dialog
     * decides the layout. Confirm reveals the bag section and its rows; cancel reveals the section
     * with only the choose-size button.
     */
    private fun toggleBags(isShow: Boolean) {
        if (!isShow) {
            hideBags()
        } else {
            if (orderReviewViewModel?.bagData?.isLoadedSuccess() == true) {
                if (orderReviewViewModel?.bagData?.hasProduct() == true) {
                    showBags()
                }
            } else {
                storeViewModel?.let {
                    orderReviewViewModel?.loadBags(it.storeId, {
                        // A failed load leaves the bag section as it was; the next take-out or
                        // curbside tap tries the load again.
                        if (orderReviewViewModel?.bagData?.isLoadedSuccess() == false) {
                            return@loadBags
                        }
                        if (orderReviewViewModel?.bagData?.hasProduct() == true) {
                            showBagFeeDialog({
                                orderReviewBinding.pickUpTypeLayoutInclude.bagsLayout.visibility =
                                    View.VISIBLE
                                initBags()
                            }, {
                                orderReviewBinding.pickUpTypeLayoutInclude.bagsLayout.visibility =
                                    View.VISIBLE
                                orderReviewBinding.pickUpTypeLayoutInclude.btChooseSizeAndQuantity.visibility =
                                    View.VISIBLE
                            })
                        }
                    })

                }
            }
        }
    }

    private fun hideBags() {
        orderReviewBinding.pickUpTypeLayoutInclude.bagsLayout.visibility = View.GONE
    }

    /**
     * Requires the fee dialog to have been shown earlier, so already-loaded bags never appear
     * before the customer has seen the fee notice.
     */
    private fun showBags() {
        if (!hasBeenShowedBagsDialog) return
        orderReviewBinding.pickUpTypeLayoutInclude.bagsLayout.visibility = View.VISIBLE
        initBags()
    }

    /**
     * The flag is set before the dialog opens, so showBags is allowed afterwards whichever button
     * is pressed.
     */
    private fun showBagFeeDialog(confirmAction: () -> Unit, cancelAction: () -> Unit) {
        hasBeenShowedBagsDialog = true
        DialogUtils.showTwoButtonsAlertDialog(
            this@OrderReviewActivity,
            getString(R.string.checkout_bags_dialog_title),
            getString(R.string.checkout_bags_dialog_note),
            getString(R.string.checkout_bags_dialog_confirm),
            { confirmAction() },
            getString(R.string.checkout_bags_dialog_cancel),
            { cancelAction() },
        )
    }

    /**
     * Copies each stored bag item's quantity into its counter and dims the minus button at zero. A
     * size with no stored item keeps its current text.
     */
    private fun updateBagsQuantity() {
        orderReviewViewModel?.smallOrderItem?.let { smallOrderItem ->
            orderReviewBinding.pickUpTypeLayoutInclude.tvSmallQuantity.text =
                smallOrderItem.quantity.toString()
            orderReviewBinding.pickUpTypeLayoutInclude.ivSmallMinusQuantity.alpha =
                if (smallOrderItem.quantity != 0) 1f else 0.5f
        }
        orderReviewViewModel?.largeOrderItem?.let { largeOrderItem ->
            orderReviewBinding.pickUpTypeLayoutInclude.tvLargeQuantity.text =
                largeOrderItem.quantity.toString()
            orderReviewBinding.pickUpTypeLayoutInclude.ivLargeMinusQuantity.alpha =
                if (largeOrderItem.quantity != 0) 1f else 0.5f
        }
    }

    /**
     * Reports payment info only for the first payment choice, while none of the three layouts is
     * selected. Later switches between methods are not reported here.
     */
    private fun trackAddPaymentType(orderPaymentType: OrderPaymentType) {
        if (!orderReviewBinding.cardLayout.isSelected
            && !orderReviewBinding.linePayLayout.isSelected
            && !orderReviewBinding.payPayLayout.isSelected
        ) {
            TrackUtil.addPaymentInfo(orderPaymentType)
        }
    }


    /**
     * Pushes the location into the store view model's LiveData and rebinds it so the layout
     * reflects the new value. A null location is stored as well.
     */
    override fun onLocationCallBack(currentLocation: LatLng?) {
        super.onLocationCallBack(currentLocation)
        storeViewModel?.currentLocation?.value = currentLocation
        orderReviewBinding.storeViewModel = storeViewModel
    }

    /**
     * Persists two JSON strings with commit, which writes synchronously and replaces earlier
     * values. The first maps the unique id of each non-repeatable PLX offer to false. The second
     * is the full cart item list. Duplicate offers collapse into one key, and LinkedHashMap keeps
     * them in cart order.
     */
    private fun SaveOfferLocally() {
        val couponList: MutableMap<String, Boolean> = LinkedHashMap()
        orderItemList.clear()
        orderItemList.addAll(Cart.sharedInstance().orderItems)
        orderItemList.forEach { item ->
            item?.offer?.apply {
                if (!isRepeatable && isPlxOffer) {
                    couponList[OffersManager.getUniqId(this)] = false
                }
            }
        }
        // If the application context is null, the safe calls skip the write and nothing is saved.
        val sharedPrefFile =
            DorreriaOrderPay.sharedInstance().app.applicationContext?.getSharedPreferences(
                "COUPON_LIST",
                Context.MODE_PRIVATE
            )
        val gson = Gson()
        val json: String = gson.toJson(couponList)
        val prefsEditor = sharedPrefFile?.edit()
        prefsEditor?.putString("COUPON_LIST_ITEM", json)
        prefsEditor?.commit()

        val sharedPrefFile1 =
            DorreriaOrderPay.sharedInstance().app.applicationContext?.getSharedPreferences(
                "ORDER_ITEM_LIST",
                Context.MODE_PRIVATE
            )
        val gson1 = Gson()
        val json1: String = gson1.toJson(orderItemList)
        val prefsEditor1 = sharedPrefFile1?.edit()
        prefsEditor1?.putString("ORDER_ITEM_LIST_ITEM", json1)
        prefsEditor1?.commit()
    }

    /**
     * Only the login request code is handled. A successful login reloads the cards; a cancelled or
     * failed one leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            TAG_TO_LOGIN -> {
                if (resultCode == Activity.RESULT_OK && AuthenticationManager.isLoggedIn()) {
                    this.orderReviewViewModel?.loadCardList()
                }
            }
        }
    }

    /**
     * Both the re-login and register buttons open LoginActivity with TAG_TO_LOGIN and differ only
     * in the event id passed. Close does nothing.
     */
    private fun showLoginDialog() {
        supportFragmentManager?.let { fragmentManager ->
            NotLoginDialogFragment.show(
                fragmentManager,
                object : NotLoginDialogFragment.OnButtonClickListener {
                    override fun onClickClose() {
                    }

                    override fun onClickReLogin() {
                        val intent = Intent(
                            this@OrderReviewActivity,
                            LoginActivity::class.java
                        )
                        intent.putExtras(
                            LoginActivity.newStartActivityBundleFromCheckout(
                                AuthEvent.EventId.goReLoginMail
                            )
                        )
                        startActivityForResult(
                            intent,
                            TAG_TO_LOGIN
                        )
                    }

                    override fun onClickRegister() {
                        val intent = Intent(
                            this@OrderReviewActivity,
                            LoginActivity::class.java
                        )
                        intent.putExtras(
                            LoginActivity.newStartActivityBundleFromCheckout(
                                AuthEvent.EventId.goRegisterMail
                            )
                        )
                        startActivityForResult(
                            intent,
                            TAG_TO_LOGIN
                        )
                    }

                })
        }
    }

    /**
     * Unregisters before the base teardown so no EventBus event reaches the activity while it is
     * being destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
