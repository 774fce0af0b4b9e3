/*
 * Backs the order checkout screen: it mirrors the shared Cart into LiveData, loads saved cards and
 * bag products, and turns the cart into a create-order request. Submission runs submitOrder, then
 * createOrder, which gets a TID token (and, for MopCheckoutViewModel, an offers token), then
 * doCreateOrder builds the input and createOrderWithInput sends it. Every step of that chain that
 * ends the flow hides the spinner and re-enables the button that submitOrder disabled. Most state
 * is shared through Cart.sharedInstance(), and apiStore and menu must be set before the loaders or
 * submission can reach the network. Donation handling keeps one donation line in the cart and
 * updates it in place rather than adding duplicates.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.annotation.SuppressLint
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.orders.models.Card
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.OrderCache
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.mds.DeliveryCheckoutViewModel
import jp.co.ralnotra.android.model.clr.CLRError
import jp.co.ralnotra.android.overflow.model.ComboItemData
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.buildCreateOrderInput
import jp.co.ralnotra.android.overflow.model.cards
import jp.co.ralnotra.android.overflow.model.toOrder
import jp.co.ralnotra.android.overflow.network.repositorys.CreditCardRepository
import jp.co.ralnotra.android.overflow.network.repositorys.OrderRepository
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.common.OvfPaymentProvider
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MopCheckoutViewModel
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.models.ComboItemData as MmrComboItemData
import jp.co.ralnotra.android.view.mop.utils.BagManager
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.model.proto.McdPay
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Checkout view model that the UI observes; it extends GooglePayViewModel, so its useGooglePay
 * signal is what submitOrder posts for card-less Google Pay on delivery checkouts.
 */
open class OrderCheckoutViewModel : GooglePayViewModel() {
    val totalCartAmount = MutableLiveData<String>()
    val totalCartItemsCount = MutableLiveData<String>()
    val isSubmitOrderButtonEnabled = MutableLiveData<Boolean>()
    val isOrderSubmitted = MutableLiveData<Boolean>()
    val cardList = MutableLiveData<List<Card>>()
    /**
     * Holds a title and message pair, posted only when order preparation fails with a CLRError of
     * status 409.
     */
    val clrReservationAlreadyExistsError = MutableLiveData<LiveEvent<Pair<String, String>>>()

    var apiStore: McdApi.Store? = null
    var bagManager: BagManager? = null

    /**
     * These four fields hold cart items found by checkBagsInCart under product codes 6275, 6276,
     * 5981 and 6185, in that order.
     */
    var smallOrderItem: OrderItem? = null
    var largeOrderItem: OrderItem? = null
    var smallPlasticOrderItem: OrderItem? = null
    var plasticNationalLaunchOrderItem: OrderItem? = null

    var menu: Menu? = null

    var selectedProvider: OvfPaymentProvider? = null
    var selectedCardId: String? = null
    var mmrViewModel: MMRBaseCheckoutViewModel? = null

    var donationProduct: Product? = null
    var donationSize = 0

    /**
     * Uses .value, so it must run on the main thread; the cart total is truncated with toInt
     * before formatting.
     */
    fun updateCartData() {
        totalCartAmount.value = CommonUtils.getFormattedAmount(
            Cart.sharedInstance().totalCartAmount.toInt(),
        )
        totalCartItemsCount.value = Cart.sharedInstance().totalCartItemsCount.toString()
        updateIsSubmitOrderButtonEnabledStatus()
    }

    /**
     * Enabled only when the cart has at least one item and no loading display is shown; a null
     * loading flag counts as not loading.
     */
    private fun updateIsSubmitOrderButtonEnabledStatus() {
        isSubmitOrderButtonEnabled.postValue(
            Cart.sharedInstance().totalCartItemsCount > 0 && BaseViewModel.isLoadingDisplay
                .value != true,
        )
    }

    /**
     * A null item returns ITEM_NOT_FOUND and leaves the cart untouched; otherwise the cart's own
     * result is passed back.
     */
    fun addBagToCart(orderItem: OrderItem?): CartResultType {
        return if (orderItem == null) { // non-exist order Item
            CartResultType.ITEM_NOT_FOUND
        } else {
            Cart.sharedInstance().addToCart(orderItem)
        }
    }

    @SuppressLint("CheckResult")
    fun submitOrder(button: View? = null) {
        // The button is disabled and the spinner shown up front, so every later failure branch has
        // to undo both.
        button?.isEnabled = false
        loadingSpinnerEvent.postValue(LiveEvent(true))

        // if its google pay then
        if (selectedProvider == null) {
            // With no external provider the saved card id is used, or an empty string when none
            // was chosen.
            createOrder(button, selectedCardId ?: "")
        } else when (selectedProvider) {
            // Only a DeliveryCheckoutViewModel with a non-free order hands off to Google Pay; a
            // free order, or any other subclass, creates the order straight away without a card id
            // or token.
            OvfPaymentProvider.GOOGLEPAY -> if (this is DeliveryCheckoutViewModel && !Cart.sharedInstance().isFreeOrder()) {
                useGooglePay.postValue(true)
            } else {
                createOrder(button)
            }
            else -> createOrder(button)
        }
    }

    open fun loadCardList() {
        loadingSpinnerEvent.postValue(LiveEvent(true))
        viewModelScope.launch {
            // On success the card list comes from a GetCardInfosOutput; on failure the list is
            // posted as null, and a message is shown only for a NetworkError that carries a
            // description.
            when (val results = CreditCardRepository.getCards()) {
                is Results.Success -> {
                    loadingSpinnerEvent.postValue(LiveEvent(false))
                    cardList.postValue((results.data as McdPay.GetCardInfosOutput).cards)
                }

                is Results.Failure -> {
                    (results.error as? Errors.NetworkError)?.desc?.let {
                        BaseViewModel.errorMessage.value = it
                    }
                    cardList.postValue(null)
                    loadingSpinnerEvent.postValue(LiveEvent(false))
                }
            }
        }
    }

    fun loadBags(loadResult: () -> Unit) {
        loadingSpinnerEvent.postValue(LiveEvent(true))
        // Runs on the IO dispatcher, so loadResult is invoked off the main thread in every branch.
        viewModelScope.launch(Dispatchers.IO) {
            // Without a store the coroutine ends here, after loadResult runs and the spinner is hidden.
            val store = apiStore?.store ?: run {
                loadResult.invoke()
                loadingSpinnerEvent.postValue(LiveEvent(false))
                return@launch
            }

            // load product outage
            when (val result = StoreRepository.getProductOutage(store)) {
                is Results.Failure -> {
                    loadResult.invoke()
                    loadingSpinnerEvent.postValue(LiveEvent(false))
                }

                is Results.Success -> {
                    // The outage data is stored on the menu before BagManager is built from it; on
                    // failure bagManager keeps its previous value.
                    menu?.productOutage = result.data as McdApi.ProductOutage
                    bagManager = BagManager(
                        menu,
                        listOf(1, 3, 2),
                    )

                    loadResult.invoke()
                    loadingSpinnerEvent.postValue(LiveEvent(false))
                }
            }
        }
    }

    /**
     * Builds a plain single-product line at the eat-in price; a missing cart name becomes an empty
     * string.
     */
    fun productToOrderItem(product: Product, quantity: Int): OrderItem {
        return OrderItem(
            quantity,
            product.doubleEatInPrice,
            false,
            null,
            null,
            false,
            product.code,
            product.localisedName?.cartName ?: "",
            null,
            true,
            product,
            null,
            null,
            null,
        )
    }

    /**
     * isRetry is true by default; the retry path passes false so a failed create is retried at
     * most once.
     */
    protected open fun createOrder(
        button: View? = null,
        cardId: String = "",
        googlePayToken: String = "",
        isRetry: Boolean = true
    ) {
        viewModelScope.launch {
            val mmr = mmrViewModel
            // The MopCheckoutViewModel path gets both the TID and offers tokens from
            // prepareCreateOrder's callback; any other view model only loads a TID token and sends
            // no offers token.
            if (mmr is MopCheckoutViewModel && apiStore != null) {
                mmr.prepareCreateOrder(apiStore!!) { tidToken, offersToken, error ->
                    if (error != null) {
                        // A 409 CLRError means a reservation already exists and gets its own
                        // event; every other error shows the generic response dialog.
                        if (error is CLRError && error.status == 409) {
                            clrReservationAlreadyExistsError.postValue(
                                LiveEvent(
                                    Pair(
                                        MopUtil.getString(R.string.clr_reservation_already_exists_title),
                                        MopUtil.getString(R.string.clr_reservation_already_exists_message),
                                    ),
                                ),
                            )
                        } else {
                            showErrorDialog(MopUtil.getString(R.string.common_error_response))
                        }
                        loadingSpinnerEvent.postValue(LiveEvent(false))
                        button?.isEnabled = true
                    } else {
                        doCreateOrder(
                            button,
                            cardId,
                            googlePayToken,
                            tidToken,
                            offersToken,
                            isRetry
                        )
                    }
                }
            } else {
                // Without a view model or a store the token stays null, so the order is not sent
                // and the generic error is shown.
                val tidToken = if (mmr != null && apiStore != null) mmr.loadTIDToken(apiStore!!, true) else null
                if (tidToken == null) {
                    showErrorDialog(MopUtil.getString(R.string.common_error_response))
                    loadingSpinnerEvent.postValue(LiveEvent(false))
                    button?.isEnabled = true
                    return@launch
                }

                doCreateOrder(button, cardId, googlePayToken, tidToken, null, isRetry)
            }
        }
    }

    private fun createOrderWithInput(
        button: View? = null,
        orderInput: McdOrder.CreateOrderInput,
        isRetry: Boolean
    ) {
        apiStore?.let {
            viewModelScope.launch {
                // Runs on viewModelScope's default dispatcher, which lets the success and failure
                // branches set isOrderSubmitted with .value.
                when (val results = OrderRepository.createOrder(it, orderInput)) {
                    is Results.Success -> {
                        Cart.sharedInstance().cacheHasHappyMeal(false)
                        val output = results.data as McdOrder.CreateOrderOutput
                        output.order.toOrder()
                        // The created order is cached and the SDK's full order items are set from
                        // the cart before isOrderSubmitted turns true.
                        OverFlowCache.saveOverFlowOrder(output.order)
                        DorreriaOrderPay.sharedInstance().configurationProvider.fullOrderItems =
                            Cart.sharedInstance().orderItems
                        loadingSpinnerEvent.postValue(LiveEvent(false))
                        isOrderSubmitted.value = true
                        button?.isEnabled = true
                    }

                    is Results.Failure -> {
                        // On NetworkError code 24 with isRetry still true, the whole flow restarts
                        // from createOrder with a fresh token and isRetry false; the spinner stays
                        // up and the button stays disabled in the meantime.
                        if ((results.error as? Errors.NetworkError)?.code == 24 && isRetry) {
                            // retry once on error code 24
                            createOrder(
                                button,
                                selectedCardId ?: "",
                                isRetry = false
                            )
                        } else {
                            (results.error as? Errors.NetworkError)?.desc?.let {
                                showErrorDialog(it)
                            }
                            loadingSpinnerEvent.postValue(LiveEvent(false))
                            isOrderSubmitted.value = false
                            button?.isEnabled = true
                        }
                    }
                }
            }
        }
    }

    private fun doCreateOrder(
        button: View? = null,
        cardId: String = "",
        googlePayToken: String = "",
        userPosIdToken: String?,
        offersToken: String? = null,
        isRetry: Boolean
    ) {
        // Pickup mapping: TAKE_OUT gives TAKE_OUT with the front counter, CURB_SIDE gives TAKE_OUT
        // with curbside, DRIVE_THRU gives TAKE_OUT with drive-thru pickup, EAT_IN_TABLE_SERVICE
        // gives EAT_IN with table service, and any other value keeps EAT_IN with the front
        // counter.
        var orderType = OrderType.EAT_IN // default
        var pickupType = OvfOrderPickupType.FRONT_COUNTER

        when (Cart.sharedInstance().selectedOrderPickupType) {
            OrderPickupType.TAKE_OUT -> orderType = OrderType.TAKE_OUT
            OrderPickupType.CURB_SIDE -> {
                orderType = OrderType.TAKE_OUT
                pickupType = OvfOrderPickupType.CURB_SIDE
            }
            OrderPickupType.DRIVE_THRU -> {
                orderType = OrderType.TAKE_OUT
                pickupType = OvfOrderPickupType.DT_PICKUP
            }
            OrderPickupType.EAT_IN_TABLE_SERVICE -> pickupType = OvfOrderPickupType.TABLE_SERVICE
            else -> {}
        }

        apiStore?.let {
            val createOrderInput =
                buildCreateOrderInput(
                    it,
                    Cart.sharedInstance().orderItems as MutableList<OrderItem>,
                    orderTpe = orderType,
                    pickupType = pickupType,
                    creditCardId = cardId,
                    googlePayToken = googlePayToken,
                    totalCartAmount = Cart.sharedInstance().totalCartAmount.toInt(),
                    externalProvider = selectedProvider,
                    hasNotification = NotificationManagerCompat.from(MyApplication.getContext()).areNotificationsEnabled(),
                    userPosIdToken = userPosIdToken,
                    offersToken = offersToken,
                )
            createOrderWithInput(button, createOrderInput, isRetry)
        }
    }

    /**
     * Fetches only while donationProduct is null, and callBack runs only after such a fetch; if
     * the product is already loaded, callBack is not called. A null menu leaves the product null,
     * so the next call tries again.
     */
    fun loadDonationProduct(callBack: () -> Unit = {}) {
        if (donationProduct == null) {
            viewModelScope.launch(Dispatchers.Main) {
                // The lookup runs on IO, while the assignment and the callback happen back on
                // Main.
                donationProduct = withContext(Dispatchers.IO) {
                    menu?.getFullProduct("8040")
                }

                callBack.invoke()
            }
        }
    }

    fun addDonationProd(
        quantity: Int,
        callResult: (OrderItem, CartResultType) -> Unit
    ) {
        // When donationProduct is null nothing happens and callResult is never called.
        viewModelScope.launch(Dispatchers.Main) {
            donationProduct?.let {
                val cartItem = setDonationOrderItem(it, quantity)
                callResult(cartItem, addDonationToCart(cartItem))
            }
        }
    }

    /**
     * If a donation line is already in the cart, it is copied with only the quantity changed,
     * keeping its id, price and other fields; otherwise a fresh line is built from the product.
     */
    private fun setDonationOrderItem(donationProduct: Product, quantity: Int): OrderItem {
        val lastAddedItem = getDonationOrderItemFromCart()
        return lastAddedItem?.let {
            OrderItem(
                quantity,
                it.unitPrice,
                it.isRepeatableOffer,
                it.offerId,
                it.offerInstanceUniqueId,
                it.shouldBeBaseItem,
                it.productCode,
                it.productName,
                it.items,
                it.isShowingInCart,
                it.product,
                it.offer,
                it.productDetailsData,
                it.cartVariables,
                it.id,
                it.grillItems
            )
        } ?: productToOrderItem(
            donationProduct,
            quantity,
        )
    }

    /**
     * A null item returns FAILED; an existing donation line is updated rather than added, so the
     * cart holds at most one line for code 8040 through this path.
     */
    private fun addDonationToCart(orderItem: OrderItem?): CartResultType {
        return if (orderItem == null) {
            CartResultType.FAILED
        } else {
            if (getDonationOrderItemFromCart() != null) {
                Cart.sharedInstance().update(orderItem)
            } else {
                Cart.sharedInstance().addToCart(orderItem)
            }
        }
    }

    // donation product code 8040
    fun getDonationOrderItemFromCart(): OrderItem? {
        return Cart.sharedInstance().orderItems.find { it.productCode == 8040 }
    }

    /**
     * Computed once on first access; if donationProduct is still null then, "10" is the unit price
     * for good. With a unit price of 10, the four inputs are 1×10, 5×10, 10×10 and 15×10, each
     * passed through Decimal.maxKeepTwoDecimalDown.
     */
    val donationAmounts by lazy {
        val unitPrci = donationProduct?.doubleEatInPrice?.toString() ?: "10"
        arrayListOf<String>(
            Decimal.maxKeepTwoDecimalDown(Decimal.mul("1", unitPrci)),
            Decimal.maxKeepTwoDecimalDown(Decimal.mul("5", unitPrci)),
            Decimal.maxKeepTwoDecimalDown(Decimal.mul("10", unitPrci)),
            Decimal.maxKeepTwoDecimalDown(Decimal.mul("15", unitPrci)),
        )
    }

    /**
     * Starts at -1, outside the indices 0 to 3 of donationAmounts.
     */
    var donationSelected = -1

    // for ignore product to save
    fun savePreOrderProduct(orderList: List<OrderItem> = Cart.sharedInstance().orderItems) {
        // save last order's product
        try {
            // first item not in the ignore products list
            orderList.firstOrNull {
                // The ignore list is matched against the product code as a string, so it holds
                // codes written as text.
                !RemoteConfigManager.getIgnoreLastOrderProducts().contains(it.productCode.toString())
            }?.let {
                // Only the first non-ignored item is saved, and the first matching branch wins;
                // for the combo item data types, the code and image come from itemProduct and may
                // be null.
                when (val product = it.product) {
                    is ProductCombo -> {
                        OrderCache.savePreProduct(
                            product.code.toString(),
                            product.images?.getOrNull(0) ?: ""
                        )
                    }

                    is Product -> {
                        OrderCache.savePreProduct(
                            product.code.toString(),
                            product.images?.getOrNull(0) ?: ""
                        )
                    }

                    is ComboItemData -> {
                        OrderCache.savePreProduct(
                            product.itemProduct?.code?.toString(),
                            product.itemProduct?.images?.getOrNull(0) ?: ""
                        )
                    }

                    is MmrComboItemData -> {
                        OrderCache.savePreProduct(
                            product.itemProduct?.code?.toString(),
                            product.itemProduct?.images?.getOrNull(0) ?: ""
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    // check product if exist in cart
    fun checkBagsInCart() {
        // When a code is in the cart, the field points at that cart item; when it is not, the item
        // the field held before has its quantity set to 0 and the reference is kept.
        Cart.sharedInstance().orderItems.find { it.productCode == 6275 }?.let {
            smallOrderItem = it
        } ?: run {
            smallOrderItem?.quantity = 0
        }

        Cart.sharedInstance().orderItems.find { it.productCode == 6276 }?.let {
            largeOrderItem = it
        } ?: run {
            largeOrderItem?.quantity = 0
        }

        Cart.sharedInstance().orderItems.find { it.productCode == 5981 }
            ?.let {
                smallPlasticOrderItem = it
            } ?: run {
            smallPlasticOrderItem?.quantity = 0
        }

        Cart.sharedInstance().orderItems.find { it.productCode == 6185 }
            ?.let {
                plasticNationalLaunchOrderItem = it
            } ?: run {
            plasticNationalLaunchOrderItem?.quantity = 0
        }
    }
}
