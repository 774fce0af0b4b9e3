/*
 * Keeps an in-memory shopping cart of OrderItem lines together with the user's checkout choices
 * (store, menu type, card ids, payment and pickup types, table number), with separate MOP and
 * delivery (MDS) copies of those choices. The choices are written through to one SharedPreferences
 * file via SpUtil and read back lazily by the property getters whenever their in-memory value is
 * empty or null. Adding goes addToCart → checkAddToCartLogic (every limit check, cart unchanged) →
 * mergeItemIntoCart (hasIdenticalItem decides whether to bump a line's quantity or append a new
 * line). setCartVariables must run before addToCart and getOrder, since both depend on the
 * lateinit store and menu type. Limits come from the current menu's API store, with fixed
 * fallbacks.
 */
package jp.co.ralnotra.android.view.mop.Cart

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.orders.models.Order
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.MdsOneTimeOfferCache
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.job.CheckoutBlocker
import jp.co.ralnotra.android.job.MaxQtyMcdCoup
import jp.co.ralnotra.android.job.MaxQtyPerPurchaseJob
import jp.co.ralnotra.android.kotlinx.isClrOffer
import jp.co.ralnotra.android.kotlinx.isCLRKodoReward
import jp.co.ralnotra.android.kotlinx.isCreatedByMcdCoupon
import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import jp.co.ralnotra.android.model.clr.CLRReservation
import jp.co.ralnotra.android.model.mds.maxQuantityOfAllTopProducts
import jp.co.ralnotra.android.model.mds.maxQuantityOfEachTopProduct
import jp.co.ralnotra.android.model.mds.maxTotalPrice
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.offerProduct
import jp.co.ralnotra.android.overflow.model.isDeliveryFeeOffer
import jp.co.ralnotra.android.overflow.utils.ItemListNameManager
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.CartStoreRepository
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.SpUtil
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.OffersManager
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each instance holds its own state; the companion's sharedInstance lazily creates one instance
 * and keeps returning it, and isOnlyContainFreeProducts reads that shared instance rather than the
 * receiver.
 */
class Cart {

    /**
     * Every cached value lives in the one preferences file named here; the MDS keys below mirror
     * the MOP keys, so the delivery flow keeps its own card, pickup and payment choices apart from
     * the eat-in ones.
     */
    private var Cart_CACHE_NAME = "CartCache"
    private var KEY_CARD_ID = "CartCardId"
    private var KEY_TAB_NUMBER = "CartTabNumber"
    private var KEY_ORDER_PICKUP_TYPE = "CartOrderPickupType"
    private var KEY_ORDER_Payment_TYPE = "CartOrderPaymentType"
    private var KEY_OFFER_LIST = "offerList"

    //MDS &3PR START
    private var KEY_MDS_ORDER_PICKUP_TYPE = "CartMdsOrderPickupType"
    private var KEY_MDS_CARD_ID = "CartMdsCardId"
    private var KEY_MDS_ORDER_Payment_TYPE = "CartMdsOrderPaymentType"
    private var KEY_MOP_HAS_HAPPY_MEAL = "MopHasHappyMeal"
    private var KEY_MDS_HAS_HAPPY_MEAL = "MdsHasHappyMeal"

    /**
     * cartStore and cartMenuType are set together by setCartVariables. Reading a lateinit property
     * before it is set throws UninitializedPropertyAccessException, so getOrder needs both set,
     * while addToCart first checks them and returns FAILED.
     */
    private lateinit var cartStore: Store
    /**
     * Backing value for selectedTableNumber; when it is null or empty, that getter reloads it from
     * preferences.
     */
    private var tableNumber: String? = null
    /**
     * Held only in memory; this class never writes the items to preferences.
     * setReservationIdsToOfferProduct swaps in a new list, so a list obtained earlier from
     * orderItems stops tracking the cart.
     */
    private var cartItems: MutableList<OrderItem> = ArrayList()
    private lateinit var cartMenuType: MenuType
    var currentMenu: Menu? = null

    /**
     * Both lateinit fields must be set; checkSelectedStore only checks the store.
     */
    private fun checkCartVariables(): Boolean = ::cartMenuType.isInitialized && ::cartStore.isInitialized

    /**
     * Chooses the delivery or the regular cached API store from the current menu; either may be
     * null, and the limit getters below rely on that null ending up in their catch.
     */
    fun getApiStore(): McdApi.Store? {
        return if (isDeliveryOrder()) {
            OverFlowCache.apiStore4Delivery
        } else {
            OverFlowCache.apiStore
        }
    }

    /**
     * A null store throws at !!, which the catch turns into 12000; a non-positive limit also gives
     * 12000. Example: maxTotalPrice returns 0 → 12000, returns 5000 → 5000.
     */
    val maxCost: Int
        get() = try {
            val maxCount = getApiStore()!!.maxTotalPrice(isDeliveryOrder(), isMds3prStore())
            if (maxCount > 0) {
                maxCount
            } else {
                12000
            }
        } catch (e: Exception) {
            12000
        }

    /**
     * Only a delivery order with a non-PLX offer reads the store's per-product limit (fallback
     * 20); every other case, including any exception, gives 2. Example: delivery with a PLX offer
     * → 2.
     */
    fun getMaxIndividualOffersCount(isPlxOffer: Boolean): Int {
        return try {
            if (isDeliveryOrder() && !isPlxOffer) {
                val maxCount = getApiStore()!!.maxQuantityOfEachTopProduct(true)
                if (maxCount > 0) {
                    maxCount
                } else {
                    20
                }
            } else {
                2
            }
        } catch (e: Exception) {
            2
        }
    }

    /**
     * Per-product cap from the store for the current order kind; a null store, an exception or a
     * value ≤ 0 gives 20.
     */
    val maxIndividualItemsCount: Int
        get() = try {
            val maxCount = getApiStore()!!.maxQuantityOfEachTopProduct(isDeliveryOrder())
            if (maxCount > 0) {
                maxCount
            } else {
                20
            }
        } catch (e: Exception) {
            20
        }

    /**
     * Cap on the summed quantity of all lines; a null store, an exception or a value ≤ 0 gives
     * 100.
     */
    val maxItemCount: Int
        get() = try {
            val maxCount = getApiStore()!!.maxQuantityOfAllTopProducts(isDeliveryOrder())
            if (maxCount > 0) {
                maxCount
            } else {
                100
            }
        } catch (e: Exception) {
            100
        }



    /**
     * True once a store is set, even if the menu type is not, so a true result does not mean
     * addToCart will pass checkCartVariables.
     */
    fun checkSelectedStore(): Boolean = ::cartStore.isInitialized

    fun clearOrderItems() {
        cartItems.clear()
    }

    /**
     * Clears and refills the same list object rather than replacing it, so lists handed out by
     * orderItems see the new contents.
     */
    fun clearAndSetOrderItems(items: List<OrderItem>) {
        cartItems.clear()
        cartItems.addAll(items)
    }

    /**
     * Returns the backing list itself, so later cart changes show through it until the list is
     * replaced. Setting appends without limit checks or merging.
     */
    var orderItems: List<OrderItem>
        get() = cartItems
        set(items) {
            cartItems.addAll(items)
        }

    /**
     * Sums quantities, not lines: lines with quantities 2 and 3 give 5.
     */
    val totalCartItemsCount: Int
        get() {
            var count = 0
            for (item in cartItems) {
                count += item.quantity
            }
            return count
        }

    /**
     * Picks the delivery or eat-in clear from the current menu; with no menu set, clearCart runs.
     */
    fun clearCartWithSelfCheck() {
        if (isDeliveryOrder()) {
            clearMdsCart()
        } else {
            clearCart()
        }
    }

    /**
     * Clears items plus the MDS card and pickup type only; the MDS payment type and all MOP
     * choices are kept.
     */
    fun clearMdsCart() {
        cartItems.clear()
        clearMdsOrderPickupTypeAndCard()
        cacheMdsSelectedOrderPickupType(null)
        ItemListNameManager.clear()
    }

    /**
     * Clears items, the MOP card, pickup type and cached table number; the selected payment type
     * is kept.
     */
    fun clearCart() {
        cartItems.clear()
        clearOrderPickupTypeAndCard()
        cacheSelectedTableNumber(null)
        ItemListNameManager.clear()
    }

    /**
     * An empty value means "not loaded", so every read while it is empty goes back to preferences;
     * the setter writes through, so assigning "" also clears the stored id.
     */
    var mdsSelectedCardId: String = ""
        get() {
            if (field.isEmpty()) {
                field = getCacheMdsSelectedCardId()
            }
            return field
        }
        set(cardId) {
            field = cardId
            cacheMdsSelectedCardId(cardId)
        }

    /**
     * null means "not loaded": each read while null parses the cached JSON again, and the setter
     * writes Gson's form of the value, so assigning null stores the text null, which parses back
     * to null.
     */
    var mdsSelectedOrderPaymentType: OrderPaymentType? = null
        get() {
            if (field == null) {
                field = getCacheMdsSelectedOrderPaymentType()
            }
            return field
        }
        set(orderPaymentType) {
            field = orderPaymentType
            cacheMdsSelectedOrderPaymentType(orderPaymentType)
        }

    var selectedCardId: String = ""
        get() {
            if (field.isEmpty()) {
                field = getCacheSelectedCardId()
            }
            return field
        }
        set(cardId) {
            field = cardId
            cacheSelectedCardId(cardId)
        }

    var selectedOrderPaymentType: OrderPaymentType? = null
        get() {
            if (field == null) {
                field = getCacheSelectedOrderPaymentType()
            }
            return field
        }
        set(orderPaymentType) {
            field = orderPaymentType
            cacheSelectedOrderPaymentType(orderPaymentType)
        }

    /**
     * Falls back to MenuType.DAY when setCartVariables has not run, without initializing
     * cartMenuType.
     */
    val selectedMenuType: MenuType
        get() = if (!::cartMenuType.isInitialized) MenuType.DAY else cartMenuType

    /**
     * Fire-and-forget save of the pickup type through CartStoreRepository on GlobalScope; the
     * caller does not wait for it, and it runs next to, not instead of, the preferences write.
     */
    private fun saveOrderPickupTypeFromDateStore(orderPickupType: OrderPickupType) {
        GlobalScope.launch {
            CartStoreRepository.savePickupType(orderPickupType)
        }
    }

    /**
     * Set through setSelectedOrderPickupType, which also stores it.
     */
    var selectedOrderPickupType: OrderPickupType? = null
        get() {
            if (field == null) {
                field = getCacheSelectedOrderPickupType()
            }
            return field
        }
        /**
         * Private setter does not touch preferences; setSelectedOrderPickupType and
         * clearOrderPickupTypeAndCard do the caching themselves.
         */
        private set

    var mdsSelectedOrderPickupType: OrderPickupType? = null
        get() {
            if (field == null) {
                field = getCacheMdsSelectOrderPickupType()
            }
            return field
        }
        private set

    /**
     * Returns "0" when nothing is stored in memory or preferences; the setter also writes the
     * value to preferences.
     */
    var selectedTableNumber: String
        get() {
            if (tableNumber.isNullOrEmpty()) {
                tableNumber = getCacheSelectedTableNumber()
            }
            return tableNumber ?: "0"
        }
        set(tabNumber) {
            tableNumber = tabNumber
            cacheSelectedTableNumber(tabNumber)
        }

    /**
     * Subtracts the donation line from the total through Decimal.sub on the string forms, then
     * converts back. Example: total 1500.0, donation 100.0 → 1400.0.
     */
    val totalAmountWithoutDonation: Double
        get() = Decimal.sub(
                totalCartAmount.toString(),
                getDonationAmount().toString()
            ).toDouble()

    /**
     * Sum of getSingleCartItemCost over every line, so inner item prices are counted unless
     * overflow is in use.
     */
    val totalCartAmount: Double
        get() {
            var totalValue = 0.0
            for (item in cartItems) {
                totalValue += getSingleCartItemCost(item)
            }
            return totalValue
        }

    /**
     * Only the first line with product code 8040 counts, as unitPrice × quantity without inner
     * items; with no such line the amount is 0.0.
     */
    private fun getDonationAmount(): Double = cartItems.firstOrNull {
        it.productCode == 8040
    }.let { item ->
        if (item != null) {
            item.unitPrice * item.quantity
        } else {
            0.0
        }
    }

    /**
     * Looks a line up by id and returns unitPrice × quantity, ignoring inner items; a null or
     * unknown id gives 0.0.
     */
    fun getSingleCartItemCost(editOrderItemId: String?): Double {
        editOrderItemId?.let {
            for (orderItem in cartItems) {
                if (orderItem.id == it) {
                    return orderItem.unitPrice * orderItem.quantity
                }
            }
        }
        return 0.0
    }

    /**
     * Example: unitPrice 500, inner items 100 and 50, quantity 2 → (500 + 100 + 50) × 2 = 1300
     * when overflow is off, 500 × 2 = 1000 when it is on.
     */
    fun getSingleCartItemCost(orderItem: OrderItem): Double {
        var totalPrice = orderItem.unitPrice
        if (!OverflowConfig.usingOverflow()) {
            orderItem.items?.let {
                for (innerItem in it) {
                    totalPrice += innerItem.unitPrice
                }
            }
        }
        totalPrice *= orderItem.quantity
        return totalPrice
    }

    /**
     * Same per-unit price rule as getSingleCartItemCost, without multiplying by quantity.
     */
    fun getSingleCartItemPrice(orderItem: OrderItem): Double {
        var totalPrice = orderItem.unitPrice
        if (!OverflowConfig.usingOverflow()) {
            orderItem.items?.let {
                for (innerItem in it) {
                    totalPrice += innerItem.unitPrice
                }
            }
        }
        return totalPrice
    }

    /**
     * An empty cart gives false. Otherwise every line must either carry an offer whose name
     * contains the KODO keyword (case-insensitive) or have a product code in freeProducts; the
     * first line matching neither gives false.
     */
    fun isOnlyContainFreeProducts(): Boolean {
        val orderItemLists = sharedInstance().orderItems
        val freeProducts = listOf(6185)

        if (orderItemLists.isEmpty())
            return false

        orderItemLists.forEach {
            val isKODO = (it.offer != null &&
                it.offer?.name != null &&
                it.offer?.name?.contains(MopUtil.getString(R.string.kodo_keywords), true) == true)
            val isFreeAfter = freeProducts.contains(it.productCode)
            if ((!isKODO && !isFreeAfter)) {
                return false
            }
        }
        return true
    }

    /**
     * Matches the keyword case-sensitively (ignoreCase false), unlike hasKODOInCart and
     * isOnlyContainFreeProducts; a null offer or name gives false.
     */
    fun isKODOOrder(offer: Offer?): Boolean {
        return offer?.name?.contains(MopUtil.getString(R.string.kodo_keywords), false) ?: false
    }

    /**
     * True as soon as any line's offer name contains the KODO keyword, ignoring case.
     */
    fun hasKODOInCart(): Boolean {
        cartItems.forEach { orderItem ->
            if (orderItem.offer != null && orderItem.offer?.name != null && orderItem.offer?.name?.contains(MopUtil.getString(R.string.kodo_keywords), true) == true) {
                return true
            }
        }
        return false
    }

    /**
     * Used by hasIdenticalItem and hasIdenticalItemToUpdate: an item carrying an offer not yet in
     * the cart never merges with or counts as an existing line.
     */
    fun isOfferIsUsedInCartBefore(offerId: Int): Boolean =
        cartItems.any { it.offerId == offerId }

    /**
     * toInt truncates toward zero, so any total below 1.0 counts as free.
     */
    fun isFreeOrder(): Boolean = totalCartAmount.toInt() == 0

    /**
     * On first read without a selection it falls back to StoreCache's default store and keeps it;
     * with no default it throws RuntimeException.
     */
    var selectedStore: Store
        get() {
            if (!::cartStore.isInitialized) {
                cartStore = StoreCache.getDefaultStore()
                        ?: throw RuntimeException("Cart : Make Sure that you have selected Store.")
            }
            return cartStore
        }
        set(selectedStore) {
            cartStore = selectedStore
        }


    /**
     * Returns "" when the preferences file or the key is missing.
     */
    fun getCacheMdsSelectedCardId(): String {
        val prefs: SharedPreferences? = SpUtil.get(Cart_CACHE_NAME)
        return prefs?.getString(KEY_MDS_CARD_ID, "") ?: ""
    }

    fun getCacheSelectedCardId(): String {
        val prefs: SharedPreferences? = SpUtil.get(Cart_CACHE_NAME)
        return prefs?.getString(KEY_CARD_ID, "") ?: ""
    }

    /**
     * Parses the cached JSON list of offers; malformed JSON or any other exception yields a new
     * empty list.
     */
    fun getCacheOfferList(): ArrayList<Offer> {
        val prefs: SharedPreferences? = SpUtil.get(Cart_CACHE_NAME)
        return try {
            val json: String = prefs?.getString(KEY_OFFER_LIST, "") ?: ""
            val type = object : TypeToken<List<Offer?>?>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    private fun cacheSelectedCardId(cardId: String?) {
        SpUtil.cache(Cart_CACHE_NAME) { putString(KEY_CARD_ID, cardId) }
    }

    /**
     * Read-modify-write of the whole stored list. An offer with a new id is appended; one whose id
     * exists but whose image differs replaces the old entry, moving it to the end; a match with
     * the same image leaves the list as it was. The list is rewritten either way.
     */
    fun cacheOfferList(offer:Offer){
        val listArray: ArrayList<Offer> = getCacheOfferList()
        if (listArray.isNotEmpty()) {
            val singleOffer = listArray.firstOrNull { s -> s.id == offer.id }
            if (singleOffer == null) {
                listArray.add(offer)
            } else if (singleOffer.id == offer.id && singleOffer.image != offer.image) {
                listArray.remove(singleOffer)
                listArray.add(offer)
            }
        } else {
            listArray.add(offer)
        }
        SpUtil.cache(Cart_CACHE_NAME) { putString(KEY_OFFER_LIST, Gson().toJson(listArray)) }

    }

    private fun cacheMdsSelectedCardId(cardId: String?) {
        SpUtil.cache(Cart_CACHE_NAME) { putString(KEY_MDS_CARD_ID, cardId) }
    }

    /**
     * Per the SharedPreferences editor contract, putString with null removes the key, so
     * clearCart's call leaves no table number to reload.
     */
    private fun cacheSelectedTableNumber(tableNumber: String?) {
        SpUtil.cache(Cart_CACHE_NAME) { putString(KEY_TAB_NUMBER, tableNumber) }
    }

    /**
     * Also assigns the tableNumber field as a side effect, so the caller's field is set even if it
     * ignores the result.
     */
    private fun getCacheSelectedTableNumber(): String? {
        val prefs: SharedPreferences? = SpUtil.get(Cart_CACHE_NAME)
        tableNumber = prefs?.getString(KEY_TAB_NUMBER, null)
        return tableNumber
    }

    /**
     * Stores Gson's JSON for the value, the text null when it is null; returns SpUtil.cache's
     * result, or false when that is null.
     */
    private fun cacheSelectedOrderPickupType(orderPickupType: OrderPickupType?): Boolean {
        return SpUtil.cache(Cart_CACHE_NAME) {
            putString(
                KEY_ORDER_PICKUP_TYPE,
                Gson().toJson(orderPickupType)
            )
        } ?: false
    }

    private fun cacheMdsSelectedOrderPickupType(orderPickupType: OrderPickupType?): Boolean {
        return SpUtil.cache(Cart_CACHE_NAME) {
            putString(
                KEY_MDS_ORDER_PICKUP_TYPE,
                Gson().toJson(orderPickupType)
            )
        } ?: false
    }

    private fun cacheSelectedOrderPaymentType(orderPaymentType: OrderPaymentType?) {
        SpUtil.cache(Cart_CACHE_NAME) {
            putString(
                KEY_ORDER_Payment_TYPE,
                Gson().toJson(orderPaymentType)
            )
        }
    }

    private fun cacheMdsSelectedOrderPaymentType(orderPaymentType: OrderPaymentType?) {
        SpUtil.cache(Cart_CACHE_NAME) {
            putString(
                KEY_MDS_ORDER_Payment_TYPE,
                Gson().toJson(orderPaymentType)
            )
        }
    }

    /**
     * An empty or missing value parses to null through Gson, and a parse exception also yields
     * null, so callers treat "unset" and "corrupt" alike.
     */
    private fun getCacheSelectedOrderPickupType(): OrderPickupType? {
        val prefs: SharedPreferences? = SpUtil.get(Cart_CACHE_NAME)
        val orderPickTypeStr: String? = prefs?.getString(KEY_ORDER_PICKUP_TYPE, "")
        return try {
            Gson().fromJson(orderPickTypeStr, OrderPickupType::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun getCacheMdsSelectOrderPickupType(): OrderPickupType? {
        val prefs: SharedPreferences? = SpUtil.get(Cart_CACHE_NAME)
        val orderPickTypeStr: String? = prefs?.getString(KEY_MDS_ORDER_PICKUP_TYPE, "")
        return try {
            Gson().fromJson(orderPickTypeStr, OrderPickupType::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun getCacheMdsSelectedOrderPaymentType(): OrderPaymentType? {
        val prefs: SharedPreferences? = SpUtil.get(Cart_CACHE_NAME)
        val orderPaymentTypeStr: String? = prefs?.getString(KEY_MDS_ORDER_Payment_TYPE, "")
        return try {
            Gson().fromJson(orderPaymentTypeStr, OrderPaymentType::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun getCacheSelectedOrderPaymentType(): OrderPaymentType? {
        val prefs: SharedPreferences? = SpUtil.get(Cart_CACHE_NAME)
        val orderPaymentTypeStr: String? = prefs?.getString(KEY_ORDER_Payment_TYPE, "")
        return try {
            Gson().fromJson(orderPaymentTypeStr, OrderPaymentType::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The property setter for the card already caches "", and the explicit calls write again. Only
     * the in-memory table number is cleared here, so a later selectedTableNumber read reloads the
     * cached one unless cacheSelectedTableNumber(null) also runs, as clearCart does.
     */
    fun clearOrderPickupTypeAndCard() {
        selectedCardId = ""
        selectedOrderPickupType = null
        tableNumber = null
        cacheSelectedCardId("")
        cacheSelectedOrderPickupType(null)
    }

    /**
     * Clears the MDS card and pickup type in memory and in preferences; the MDS payment type is
     * left alone.
     */
    fun clearMdsOrderPickupTypeAndCard() {
        mdsSelectedCardId = ""
        mdsSelectedOrderPickupType = null
        cacheMdsSelectedCardId("")
        cacheMdsSelectedOrderPickupType(null)
    }

    /**
     * The setter already writes the text null; the explicit call writes it again.
     */
    fun clearOrderPaymentType() {
        selectedOrderPaymentType = null
        cacheSelectedOrderPaymentType(null)
    }

    /**
     * Writes "" rather than the text null; both read back as null through
     * getCacheMdsSelectedOrderPaymentType.
     */
    fun clearMdsSelectedOrderPaymentType() {
        mdsSelectedOrderPaymentType = null
        SpUtil.cache(Cart_CACHE_NAME) { putString(KEY_MDS_ORDER_Payment_TYPE, "") }
    }

    /**
     * A null payment type, after the cache reload, counts as not selected.
     */
    fun isMopOrderGooglePaySelected(): Boolean {
        return selectedOrderPaymentType?.equals(OrderPaymentType.GOOGLE_PAY) ?: false
    }

    /**
     * Same rule for the MDS flow: false unless the loaded MDS payment type equals CASH.
     */
    val isMdsOrderCashPaySelected: Boolean
        get() = mdsSelectedOrderPaymentType?.equals(OrderPaymentType.CASH) ?: false

    /**
     * Delivery state comes only from currentMenu; no menu means not delivery.
     */
    fun isDeliveryOrder(): Boolean = this.currentMenu?.isDelivery() ?: false

    fun isDeliveryNowOrder(): Boolean = this.currentMenu?.isDeliveryNow() ?: false

    fun isDeliveryScheduledOrder(): Boolean = this.currentMenu?.isDeliveryScheduled() ?: false

    fun isMds3prStore(): Boolean = this.currentMenu?.isMds3PrStore() ?: false
    /**
     * True when any line's offer instance id is a delivery-fee offer of the current menu, or when
     * any line has product code 613400000.
     */
    fun hasDeliveryFeeCoupon(): Boolean {
        val hasDeliveryFeeInCart =
            this.orderItems.firstOrNull { this.currentMenu?.isDeliveryFeeOffer(it.offerInstanceUniqueId) ?: false } != null
        val hasDeliveryFeeProduct =
            this.orderItems.firstOrNull { it.productCode == 613400000 } != null
        return (hasDeliveryFeeInCart || hasDeliveryFeeProduct)
    }

    /**
     * Runs every add/update limit in a fixed order and returns the first failure, or UPDATED; it
     * never changes the cart. Limits come from CartConstants and the MaxQty jobs, and counts use
     * the cart as it stands, so update removes the old line before calling this.
     */
    private fun checkAddToCartLogic(item: OrderItem): CartResultType {

        // check CLR Offer
        if (item.isClrOffer() && (clrOfferTotalQuantity + item.quantity) > 5) {
            return CartResultType.CLR_COUPON_CART_FULL
        }
        // check cost limit
        val maxCost = CartConstants.maxCost
        if ((totalCartAmount + getSingleCartItemCost(item)) > maxCost) {
            if (isDeliveryOrder()) {
                val type = CartResultType.MDS_MAXIMUM_COST_LIMIT_REACHED
                type.message = type.createMessage(CommonUtils.getFormattedAmount(maxCost))
                return type
            }
            return CartResultType.MAXIMUM_COST_LIMIT_REACHED
        }/* if reach cart cost limit */
        // check items limit
        if (totalCartItemsCount + item.quantity > CartConstants.maxItemsCount) {
            return CartResultType.MAXIMUM_ITEMS_LIMIT_REACHED
        }/* if reach items limit */
        // check quantity per reward or product
        val soloItemQty =
            if (item.isCLRKodoReward()) getOfferQuantityByOfferInstanceId(item.offerInstanceUniqueId.orEmpty())
            else getOfferQuantityByOfferProductCode(item.productCode)
        // MaxQtyPerPurchaseJob may override the per-product cap for this product code, with
        // CartConstants' value as the default.
        if ((soloItemQty + item.quantity) > MaxQtyPerPurchaseJob.getMaxQty(
                item.productCode, CartConstants.maxIndividualItemsCount
            )
        ) {
            return CartResultType.MAXIMUM_ITEMS_LIMIT_REACHED
        }
        // check identical items already in the cart
        val identicalCartItems = hasIdenticalItemToUpdate(item)
        if (identicalCartItems.isNotEmpty()) {
            val itemsCountInCart =
                identicalCartItems.map { cartItems[it].quantity }.sum() + item.quantity
            if (itemsCountInCart > MaxQtyPerPurchaseJob.getMaxQty(
                    item.productCode, CartConstants.maxIndividualItemsCount
                )
            ) {
                return CartResultType.MAXIMUM_ITEMS_LIMIT_REACHED
            }
            // Check and Handle Offers
            if (item.offerId != null) {
                if (item.isClrOffer()) {
                    val clrOfferQty =
                        if (item.isCLRKodoReward()) {
                            getOfferQuantityByOfferInstanceId(item.offerInstanceUniqueId.orEmpty())
                        } else {
                            item.offerId?.let {
                                getOfferQuantityByOfferId(
                                    it
                                )
                            }!!
                        }
                    // CLR offers are capped by getMaxIndividualOffersCount, which is 2 unless it
                    // is a delivery order with a non-PLX offer.
                    val maxAvailableOfferCount =
                        CartConstants.getMaxIndividualOffersCount(item.isCreatedByPlxOffer())
                    if ((clrOfferQty + item.quantity) > maxAvailableOfferCount) {
                        return CartResultType.MAXIMUM_ITEMS_LIMIT_REACHED
                    }/* if reach max available offer count */
                } else {
                    if (item.isCreatedByMcdCoupon()) {
                        // check MCD Coup
                        if (itemsCountInCart > MaxQtyMcdCoup.getOfferMaxQty(item.offerId, isDelivery = isDeliveryOrder())) {
                            return CartResultType.MAXIMUM_ITEMS_LIMIT_REACHED
                        }/* if reach MCD Coup max item */
                    }
                    if (item.isCreatedByPlxOffer()) {
                        // check PLX Offers
                        val maxAvailableOfferCount =
                            CartConstants.getMaxIndividualOffersCount(item.isCreatedByPlxOffer())
                        if (itemsCountInCart > maxAvailableOfferCount) {
                            return CartResultType.MAXIMUM_ITEMS_LIMIT_REACHED
                        }/* if reach PLX offer max item */
                    }
                }
            }
            // Both branches mean every check passed; mergeItemIntoCart then decides whether to
            // merge or append.
            return CartResultType.UPDATED
        } else {
            return CartResultType.UPDATED
        }
    }

    /**
     * Stores whether the current menu sees a Happy Set product among the cart's product codes;
     * with no menu the value stored is false.
     */
    fun cacheHasHappyMeal(isMds: Boolean) {
        val hasHappyMeal = this.currentMenu?.hasHappySetProduct(
            this.orderItems.map { it.productCode.toString() }
        ) ?: false
        if (isMds) {
            SpUtil.cache(Cart_CACHE_NAME) { putBoolean(KEY_MDS_HAS_HAPPY_MEAL, hasHappyMeal) }
        } else {
            SpUtil.cache(Cart_CACHE_NAME) { putBoolean(KEY_MOP_HAS_HAPPY_MEAL, hasHappyMeal) }
        }
    }

    /**
     * Reads the flag from the MDS or the MOP key; missing preferences or key give false.
     */
    fun getHasHappyMeal(isMds: Boolean): Boolean {
        if (isMds) {
            return SpUtil.get(Cart_CACHE_NAME)?.getBoolean(KEY_MDS_HAS_HAPPY_MEAL, false) ?: false

        } else {
            return SpUtil.get(Cart_CACHE_NAME)?.getBoolean(KEY_MOP_HAS_HAPPY_MEAL, false) ?: false
        }
    }

    /**
     * Returns FAILED before any check when store or menu type is unset. On UPDATED the item is
     * merged and its product code handed to CheckoutBlocker; any other status is returned with the
     * cart unchanged.
     */
    fun addToCart(item: OrderItem): CartResultType {
        if (!checkCartVariables()) return CartResultType.FAILED
        val status = checkAddToCartLogic(item)
        return when (status) {
            CartResultType.UPDATED -> {
                mergeItemIntoCart(item)
                CheckoutBlocker.productCode = item.productCode
                CartResultType.UPDATED
            }
            else -> status
        }
    }

    /**
     * Drops the offer's unique instance id from MdsOneTimeOfferCache, then removes the first line
     * equal to item.
     */
    fun removeFromCart(item: OrderItem) {
        item.offer?.let { offer ->
            val instanceId = OffersManager.getUniqId(offer)
            MdsOneTimeOfferCache.removeOfferId(instanceId)
        }
        cartItems.remove(item)
    }

    /**
     * For each line with inner items, inner items flagged shouldBeBaseItem are taken out, given
     * the parent's quantity (changing those objects) and added as top-level lines before a rebuilt
     * parent without them. Lines whose items is null are kept unchanged.
     */
    private fun moveBaseItemsFromInnerItemsToBeMainItems(): List<OrderItem> {
        val flattenedInnerItems = ArrayList<OrderItem>()
        cartItems.forEach { currentOrderItem ->
            val newItems = currentOrderItem.items?.toMutableList()
            currentOrderItem.items?.let {
                for (item in it) {
                    if (item.shouldBeBaseItem) {
                        newItems?.remove(item)
                        item.quantity = currentOrderItem.quantity
                        flattenedInnerItems.add(item)
                    }
                }
                val newOrderItem = OrderItem(
                    currentOrderItem.quantity,
                    currentOrderItem.unitPrice,
                    currentOrderItem.isRepeatableOffer,
                    currentOrderItem.offerId,
                    currentOrderItem.offerInstanceUniqueId,
                    currentOrderItem.shouldBeBaseItem,
                    currentOrderItem.productCode,
                    currentOrderItem.productName,
                    newItems ?: listOf(),
                    currentOrderItem.isShowingInCart,
                    currentOrderItem.product,
                    currentOrderItem.offer,
                    currentOrderItem.productDetailsData,
                    currentOrderItem.cartVariables,
                    currentOrderItem.id
                )
                flattenedInnerItems.add(newOrderItem)
            } ?: kotlin.run {
                flattenedInnerItems.add(currentOrderItem)
            }
        }
        return flattenedInnerItems
    }


    /**
     * Builds the order from the current store, menu type and items, always as EAT_IN; throws if
     * setCartVariables has not run.
     */
    fun getOrder(): Order {
        val builder = Order.Builder()
        builder.storeId(cartStore.id)

        builder.storeName(cartStore.name)

        builder.menuType(cartMenuType)

        builder.orderType(OrderType.EAT_IN)

        builder.items(cartItems)

        return builder.build()
    }

    /**
     * Returns a new OrderItem built from the matching line's fields, or null; editing that
     * object's quantity leaves the cart unchanged until it is passed to update, which matches by
     * id.
     */
    fun getOrderItemById(orderId: String): OrderItem? {
        for (orderItem in cartItems) {
            if (orderItem.id == orderId) {
                return OrderItem(
                    orderItem.quantity,
                    orderItem.unitPrice,
                    orderItem.isRepeatableOffer,
                    orderItem.offerId,
                    orderItem.offerInstanceUniqueId,
                    orderItem.shouldBeBaseItem,
                    orderItem.productCode,
                    orderItem.productName,
                    orderItem.items,
                    orderItem.isShowingInCart,
                    orderItem.product,
                    orderItem.offer,
                    orderItem.productDetailsData,
                    orderItem.cartVariables,
                    orderItem.id,
                    orderItem.grillItems
                )
            }
        }
        return null
    }

    /**
     * Must be called before addToCart or getOrder; it is the only method here that sets the menu
     * type.
     */
    fun setCartVariables(selectedStore: Store, selectedMenuType: MenuType) {
        this.cartStore = selectedStore
        this.cartMenuType = selectedMenuType
    }

    /**
     * Sums quantities of every line with this product code, e.g. lines with quantities 1 and 2 →
     * 3.
     */
    fun getOfferQuantityByOfferProductCode(productCode: Int): Int {
        var qty = 0
        cartItems.forEach {
            if (it.productCode == productCode) {
                qty += it.quantity
            }
        }

        return qty
    }

    /**
     * Sums quantities of lines whose offer instance id equals the argument; an empty argument
     * matches only lines whose id is "".
     */
    fun getOfferQuantityByOfferInstanceId(instanceId: String): Int {
        var qty = 0
        cartItems.forEach {
            if (it.offerInstanceUniqueId == instanceId) {
                qty += it.quantity
            }
        }

        return qty
    }

    /**
     * Sums quantities of every line carrying this offer id.
     */
    fun getOfferQuantityByOfferId(offerId: Int): Int {
        var qty = 0
        cartItems.forEach {
            if (it.offerId == offerId) {
                qty += it.quantity
            }
        }

        return qty
    }

    /**
     * Returns the index of the first line the new item may merge into, or -1. An item with an
     * offer not yet in the cart never merges. Delivery or coupon items match on offer id and
     * product code; KODO rewards on product code and instance id; others on product code and
     * instance id, null treated as "".
     */
    private fun hasIdenticalItem(newItem: OrderItem): Int {
        cartItems.forEach { orderItem ->
            val offerId = newItem.offerId
            if (offerId == null || isOfferIsUsedInCartBefore(offerId)) {

                if (isDeliveryOrder() || newItem.isCreatedByMcdCoupon()) {
                    // hasIdenticalOfferItems
                    if (orderItem.offerId == newItem.offerId && orderItem.productCode == newItem.productCode) {
                        // When both have inner items they must match position by position;
                        // otherwise return@forEach moves on to the next cart line.
                        if (newItem.items?.isNotEmpty() == true && orderItem.items?.isNotEmpty() == true) {
                            if (hasIdenticalAdditionalItems(
                                    newItem.items!!,
                                    orderItem.items!!
                                )
                            ) {
                                return cartItems.indexOf(orderItem)
                            } else {
                                return@forEach
                            }
                        }
                        // Lines without inner items on both sides merge when neither has grill
                        // items, or when both grill lists hold the same product codes in any
                        // order.
                        if (newItem.grillItems == null && orderItem.grillItems == null) return cartItems.indexOf(
                            orderItem
                        )
                        if (hasIdenticalGrillItems(orderItem, newItem)) return cartItems.indexOf(
                            orderItem
                        )
                    }
                } else if (newItem.isCLRKodoReward()  && orderItem.isCLRKodoReward()) {
                    // checkIdenticalClrkOdoRewardItem
                    if (orderItem.productCode == newItem.productCode && orderItem.offerInstanceUniqueId == newItem.offerInstanceUniqueId) {
                        if ((newItem.offerInstanceUniqueId ?: "") == (orderItem.offerInstanceUniqueId ?: "")) {
                            if (newItem.items?.isNotEmpty() == true && orderItem.items?.isNotEmpty() == true) {
                                if (hasIdenticalAdditionalItems(
                                        newItem.items!!,
                                        orderItem.items!!
                                    )
                                ) {
                                    return cartItems.indexOf(orderItem)
                                } else {
                                    return@forEach
                                }
                            }
                            if (newItem.grillItems == null && orderItem.grillItems == null) return cartItems.indexOf(
                                orderItem
                            )
                            if (hasIdenticalGrillItems(orderItem, newItem)) return cartItems.indexOf(
                                orderItem
                            )
                        }
                    }
                } else {
                    // checkIdenticalNonClrItem
                    if (orderItem.productCode == newItem.productCode) {
                        if ((newItem.offerInstanceUniqueId ?: "") == (orderItem.offerInstanceUniqueId ?: "")) {
                            if (newItem.items?.isNotEmpty() == true && orderItem.items?.isNotEmpty() == true) {
                                if (hasIdenticalAdditionalItems(
                                        newItem.items!!,
                                        orderItem.items!!
                                    )
                                ) {
                                    return cartItems.indexOf(orderItem)
                                } else {
                                    return@forEach
                                }
                            }
                            if (newItem.grillItems == null && orderItem.grillItems == null) return cartItems.indexOf(
                                orderItem
                            )
                            if (hasIdenticalGrillItems(orderItem, newItem)) return cartItems.indexOf(
                                orderItem
                            )
                        }
                    }
                }
            }
        }
        return -1
    }

    /**
     * Compares position by position: same size, same product code at each index, and the same
     * grill product codes ignoring order. Example: [A with grills 2,1] vs [A with grills 1,2] →
     * true; [A, B] vs [B, A] → false. Two empty lists give false.
     */
    private fun hasIdenticalAdditionalItems(
        newAdditionalItems: List<OrderItem>,
        additionalItemsFromCart: List<OrderItem>
    ): Boolean {
        if (newAdditionalItems.size != additionalItemsFromCart.size) return false
        var isIdenticalAdditionalItems = false
        newAdditionalItems.forEachIndexed { i, newItem ->
            if (newItem.productCode == additionalItemsFromCart[i].productCode) {
                val newItemInnerItemCodes =
                    additionalItemsFromCart[i].grillItems?.map { x -> x.productCode }?.sorted()
                val cartItemInnerItemCodes = newItem.grillItems?.map { y -> y.productCode }?.sorted()
                if (newItemInnerItemCodes != cartItemInnerItemCodes) return false
                isIdenticalAdditionalItems = true
            } else {
                return false
            }
        }
        return isIdenticalAdditionalItems
    }

    /**
     * Compares sorted grill product codes; both null are equal, but null and an empty list differ.
     */
    private fun hasIdenticalGrillItems(orderItem: OrderItem?, newItem: OrderItem?): Boolean {
        val itemCodesFromCart = orderItem?.grillItems?.map { x -> x.productCode }?.sorted()
        val itemCodesFromNew = newItem?.grillItems?.map { y -> y.productCode }?.sorted()
        return itemCodesFromCart == itemCodesFromNew
    }

    /**
     * A looser match than hasIdenticalItem that ignores inner and grill items and collects every
     * matching index, so limit checks sum quantities across all variants of the same product or
     * offer.
     */
    private fun hasIdenticalItemToUpdate(newItem: OrderItem): MutableList<Int> {
        val identicalIndexList: MutableList<Int> = mutableListOf()
        val offerId = newItem.offerId
        if (offerId == null || isOfferIsUsedInCartBefore(offerId)) {

            if (isDeliveryOrder() || newItem.isCreatedByMcdCoupon()) {
                // hasIdenticalOfferItems
                cartItems.forEach { orderItem ->
                    if (orderItem.offerId == newItem.offerId && orderItem.productCode == newItem.productCode) {
                        identicalIndexList.add(cartItems.indexOf(orderItem))
                    }
                }
            } else {
                // checkIdenticalClrkOdoRewardItem / checkIdenticalNonClrItem
                cartItems.forEach { orderItem ->
                    val isSameItem =
                        if (newItem.isCLRKodoReward() && orderItem.isCLRKodoReward()) {
                            orderItem.productCode == newItem.productCode && orderItem.offerInstanceUniqueId == newItem.offerInstanceUniqueId
                        } else {
                            orderItem.productCode == newItem.productCode
                        }
                    if (isSameItem) {
                        if ((newItem.offerInstanceUniqueId ?: "") == (orderItem.offerInstanceUniqueId ?: "")) {
                            identicalIndexList.add(cartItems.indexOf(orderItem))
                        }
                    }
                }
            }
        }
        return identicalIndexList
    }

    /**
     * A matching line has its quantity raised in place, e.g. 2 + 3 → 5; otherwise the item is
     * appended as a new line.
     */
    private fun mergeItemIntoCart(item: OrderItem) {
        val identicalCartItemIndex = hasIdenticalItem(item)
        when (identicalCartItemIndex) {
            -1 -> {
                cartItems.add(item)
            }
            else -> {
                val identicalCartItem = cartItems[identicalCartItemIndex]
                identicalCartItem.quantity = identicalCartItem.quantity + item.quantity
                cartItems[identicalCartItemIndex] = identicalCartItem
            }
        }
    }


    /**
     * Removes the old line first so limits are checked without its quantity, then puts either the
     * new or the old line back at the same index. Example: old quantity 3, new 5 → checks count 5,
     * not 8. CheckoutBlocker receives the product code even when the update is rejected.
     */
    fun update(item: OrderItem): CartResultType {
        val existingOrderItem = cartItems.firstOrNull { orderItem ->  orderItem.id == item.id }
        existingOrderItem?.let {
            val index = cartItems.indexOf(it)
            cartItems.remove(existingOrderItem)
            val updateStatus = checkAddToCartLogic(item)
            when(updateStatus){
                CartResultType.UPDATED -> cartItems.add(index,item)
                else -> cartItems.add(index,existingOrderItem)
            }
            CheckoutBlocker.productCode = item.productCode
            return updateStatus
        } ?: kotlin.run  {
            return CartResultType.ITEM_NOT_FOUND
        }
    }

    /**
     * Sets the value in memory, starts the CartStoreRepository save and returns the result of the
     * preferences write.
     */
    fun setSelectedOrderPickupType(orderPickupType: OrderPickupType): Boolean {
        selectedOrderPickupType = orderPickupType
        saveOrderPickupTypeFromDateStore(orderPickupType)
        return cacheSelectedOrderPickupType(orderPickupType)
    }

    /**
     * The MDS variant writes only to memory and preferences, not to CartStoreRepository.
     */
    fun setMdsSelectedOrderPickupType(orderPickupType: OrderPickupType): Boolean {
        mdsSelectedOrderPickupType = orderPickupType
        return cacheMdsSelectedOrderPickupType(orderPickupType)
    }

    val clrOfferTotalQuantity: Int
        get() = cartItems.filter { it.offer != null && it.offer!!.isClrOffer() }.sumOf { it.quantity }

    /**
     * Counts matching lines, not quantities: two lines of quantity 3 each give 2.
     */
    fun getTotalCountByProductCode(productCode: Int): Int {
        return cartItems.filter { it.productCode == productCode }.size
    }

    /**
     * Hands out reservation ids to offer lines in cart order, never reusing an id. KODO rewards
     * match a reservation's itemId against the instance id only; others against offer id or
     * instance id. A line receives ids only when enough remain to cover its quantity. Example: r1,
     * r2, r3 match; a line of 2 takes r1, r2; the next line of 2 finds only r3 and gets none.
     */
    fun setReservationIdsToOfferProduct(reservations: List<CLRReservation>) {
        if (reservations.isEmpty()) return
        val tempCartItems : MutableList<OrderItem> = cartItems.toMutableList()
        val usedReservationIds = arrayListOf<String>()
        for ((index, item) in tempCartItems.withIndex()) {
            val offerProduct = item.offerProduct
            if (offerProduct != null) {
                val offerId = offerProduct.offerId.toString()
                val offerInstanceId = offerProduct.offer.offerInstanceUniqueId.orEmpty()
                var availableReservations : List<String> =
                    if(item.isCLRKodoReward()){
                        reservations.filter { it.itemId ==  offerInstanceId }.mapNotNull { it.id }.toMutableList().filter { !usedReservationIds.contains(it) }
                    }else{
                        reservations.filter { it.itemId ==  offerId || it.itemId ==  offerInstanceId  }.mapNotNull { it.id }.toMutableList().filter {   !usedReservationIds.contains(it) }
                    }
                if (item.quantity <= availableReservations.size) {
                    availableReservations = availableReservations.take(item.quantity)
                    offerProduct.reservationIds = availableReservations
                    usedReservationIds.addAll(availableReservations)
                }
            }
            tempCartItems[index] = item
        }
        // Replaces the list object, so lists returned by orderItems before this call no longer
        // follow the cart.
        cartItems = tempCartItems
    }

    /**
     * sharedInstance creates the Cart on first call with a plain null check and returns the same
     * object afterwards.
     */
    companion object {
        private var currentCart: Cart? = null
        const val SELECTED_ORDER_PICKUP_TYPE = "selectedOrderPickupType"
        fun sharedInstance(): Cart {
            if (currentCart == null) {
                currentCart = Cart()
            }
            return currentCart!!
        }
    }


}
