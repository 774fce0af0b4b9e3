/*
 * Drives the detail screen for a combo product. The combo arrives in one of four ways: passed in
 * directly, fetched from the store service by product code, fetched by offer, or restored from an
 * existing cart line. Once it is set, initDatas fills price, name, image and id and recomputes the
 * bottom button. Chosen items live in subItems, and the button stays disabled until enough of them
 * are picked. On confirm, the combo, its base products and the chosen items become one OrderItem
 * that either replaces the cart line being edited or is added to the cart, with offer lines capped
 * by how many of that offer the cart already holds.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.OfferRequest
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.Utils

class ProductDetailsMaxSetAddViewModel : ProductDetailsViewModel() {

    /**
     * Set by loadData, by the success callback or by loadDataFromCart; reading it earlier throws,
     * which isComboInitialized lets callers check.
     */
    lateinit var comboFromServer: ProductCombo

    /**
     * Set from outside; updateBtnStyle only checks whether it returns null, and a non-null result
     * lowers the requirement to a single chosen item.
     */
    var noSauseProduct: (() -> Product?)? = null

    /**
     * Stays -1 until loadData runs; loadDataByOffer sets it to 0, and it is sent to the server
     * only on the non-offer request.
     */
    private var comboProductCode = -1

    /**
     * Chosen products keyed by an index; the count is compared with the combo's choices in
     * updateBtnStyle.
     */
    var subItems = mutableMapOf<Int, Product>()

    var offerImageUrl = ""

    /**
     * Shared by both combo requests. A failure shows a dialog only when the handler returns a
     * non-empty message, and always hides the spinner.
     */
    private val apiCallBack = object : CallBackResult {
        override fun failure(error: MopError) {
            val errorMessage = ErrorHandling.handleError(error)
            if (errorMessage.isNotEmpty()) {
                showErrorDialog(errorMessage)
            }
            hideLoadingSpinnerByEvent()
        }

        override fun success(data: Any?) {
            // Assumes the response data is a ProductCombo; any other type throws
            // ClassCastException here.
            currentComboProduct.value = data as ProductCombo
            comboFromServer = data
            callUiWhenApiCallFinishedEvent()
            initDatas()
        }
    }

    /**
     * Only acts in edit mode; copying the stored id onto the new item is what makes Cart.update
     * replace that line. ITEM_NOT_FOUND and UPDATED are both treated as success.
     */
    private fun editComboUpdate(orderItem: OrderItem) {
        val editOrderItemId = editOrderItemId
        editOrderItemId?.let {
            orderItem.id = it
            orderItem.offer = getOffer()
            getOffer()?.let {
                orderItem.offerId = it.id
                orderItem.isRepeatableOffer = it.isRepeatable
            }
            val resultType = Cart.sharedInstance().update(orderItem)
            when (resultType) {
                CartResultType.ITEM_NOT_FOUND, CartResultType.UPDATED -> {
                }
                else -> {
                    isError = true
                    showErrorDialog(resultType.resultMessage)
                }
            }
        }
    }

    /**
     * Top-level line: quantity falls back to 1 and its price argument is 0.0, while each child
     * line from getSubCartItems carries its own doubleEatInPrice.
     */
    private fun getOrderItem(): OrderItem? {
        comboFromServer?.let {
            return OrderItem(
                quantity?.value
                        ?: 1,
                0.0,
                getOffer()?.isRepeatable
                        ?: false,
                getOffer()?.id,
                getOffer()?.offerInstanceUniqueId,
                false,
                it.code,
                productName.value,
                getSubCartItems(),
                true,
                it,
                getOffer(),
                null,
                null
            )
        }

        return null
    }

    /**
     * Sums base products only, so chosen items do not change the shown price; base prices 300.0
     * and 150.0 give 450.0.
     */
    private fun getPrice(): Double {
        var price = 0.0
        for (product in comboFromServer.baseProducts) {
            price += product.doubleEatInPrice
        }
        return price
    }

    /**
     * Base products come first, then chosen items in map order, each with quantity 1; the two
     * boolean flags that base lines pass as false are true on chosen lines.
     */
    private fun getSubCartItems(): List<OrderItem> {
        val items = mutableListOf<OrderItem>()

        // add the base items
        comboFromServer?.let {
            for (product in it.baseProducts) {
                items.add(OrderItem(1, product.doubleEatInPrice, false, null, null, false, product.code, product.localisedName?.cartName
                        ?: "", null, false, product, null, null, null))
            }
        }

        // add the sub items
        subItems.map { (_: Int, subItem: Product) ->
            items.add(OrderItem(1, subItem.doubleEatInPrice, false, null, null, true, subItem.code, subItem.localisedName?.cartName
                    ?: "", null, true, subItem, null, null, null))
        }
        return items
    }

    /**
     * A supplied combo is used without a request. Otherwise a fetch happens only if no combo is
     * loaded yet, so repeat calls do not refetch. The combo layout is shown in every case.
     */
    private fun loadData(productCode: Int, product: ProductCombo?) {
        comboProductCode = productCode
        if(product != null) {
            comboFromServer = product
            currentComboProduct.value = product
            callUiWhenApiCallFinishedEvent()
            initDatas()

        } else if (!isComboInitialized()) {
            requestComboDataFromServer()
        }
        isShowComboLayout.value = true
    }

    private fun requestComboDataFromServer() {
        showLoadingSpinnerByEvent()
        if (getOffer() != null) {
            // Missing offer fields fall back to 0 or "" when the request is built.
            DorreriaOrderPay.sharedInstance().storesProvider.getOfferCombo(Cart.sharedInstance().selectedStore.id, OfferRequest.newInstance(getOffer()?.id
                    ?: 0, getOffer()?.code ?: 0, getOffer()?.name ?: "", offerImageUrl), apiCallBack)
        } else {
            DorreriaOrderPay.sharedInstance().storesProvider.getProductCombo(Cart.sharedInstance().selectedStore.id, comboProductCode, apiCallBack)
        }
    }

    /**
     * Does nothing without connectivity. Edit mode goes to editComboUpdate and stops there, so the
     * add paths below run only for new lines.
     */
    override fun addToOrUpdateCart() {
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            val orderItem = getOrderItem()
            orderItem?.let {
                if (!editOrderItemId.isNullOrEmpty()) {
                    editComboUpdate(orderItem)
                    return
                }
                if (it.offerId != null) {
                    it.offer?.let { offer ->
                        if (offer.isRepeatable) {
                            it.offerId?.let { offerId ->
                                if (Cart.sharedInstance().getOfferQuantityByOfferId(offerId.toInt()) < 2) {
                                    Cart.sharedInstance().addToCart(it)
                                    addToCartItem.postValue(it)
                                    return
                                }
                            }
                        } else {
                            it.offerId?.let { offerId ->
                                if (Cart.sharedInstance().getOfferQuantityByOfferId(offerId.toInt()) < 1) {
                                    Cart.sharedInstance().addToCart(it)
                                    addToCartItem.postValue(it)
                                    return
                                }
                            }
                        }
                    }
                } else {
                    // Non-offer combos are always added; the item is posted to addToCartItem even
                    // when the result sets isError.
                    val resultType = Cart.sharedInstance().addToCart(it)
                    when (resultType) {
                        CartResultType.ITEM_NOT_FOUND, CartResultType.UPDATED -> {
                        }
                        else -> {
                            isError = true
                            showErrorDialog(resultType.resultMessage)
                        }
                    }
                    addToCartItem.postValue(it)
                }
            }
        }
    }

    fun initDatas() {
        productPrice?.value = Utils.getStringFromDouble(getPrice())
        productName?.value = comboFromServer.localisedName?.cartName ?: ""
        // Takes the first image, so an empty images list throws.
        imageUrl = comboFromServer.images[0]
        productId?.postValue(comboFromServer.code)
        updateBtnStyle()
    }

    protected fun isComboInitialized(): Boolean {
        return ::comboFromServer.isInitialized
    }

    /**
     * The offer must be set before loadData, since requestComboDataFromServer picks the offer
     * request when getOffer is non-null.
     */
    fun loadDataByOffer(offer: Offer?, offerImageUrl: String = "") {
        setOffer(offer)
        this.offerImageUrl = offerImageUrl
        loadData(0, null)
    }

    fun loadDataByProduct(productCode: Int, product: ProductCombo? = null) {
        loadData(productCode, product)
    }

    /**
     * Enters edit mode even if the id is unknown; in that case only the layout flag and
     * editOrderItemId change.
     */
    fun loadDataFromCart(orderItemId: String) {
        this.isShowComboLayout.value = true
        this.editOrderItemId = orderItemId
        val orderItem = Cart.sharedInstance().getOrderItemById(orderItemId)
        orderItem?.let {
            comboFromServer = orderItem.product as ProductCombo
            quantity?.value = orderItem.quantity
            orderItem.offer?.let {
                // For offer lines, the cap depends on isCreatedByPlxOffer, and the quantity
                // control is hidden.
                this.maxIndividualItemsCount = CartConstants.getMaxIndividualOffersCount(orderItem.isCreatedByPlxOffer())
                setOffer(it)
                isQuantityShowing.postValue(false)
            }
            // Rebuilds subItems from child lines whose shouldBeBaseItem is true, keyed 0, 1, 2 in
            // list order.
            orderItem.items?.filter { it.shouldBeBaseItem }?.mapIndexed { index: Int, item: OrderItem ->
                subItems.put(index, item.product as Product)
            }
            callUiWhenApiCallFinishedEvent()
            initDatas()
        }
    }

    /**
     * Example: with 3 choices and no noSauseProduct result, 2 picked gives DISABLED, and 3 gives
     * ADD_TO_ORDER, or UPDATE_CONTENT when editing. When noSauseProduct returns a product, one
     * pick is enough.
     */
    fun updateBtnStyle() {
        val product = noSauseProduct?.invoke()
        bottomButtonType.value = if (product == null) {
            if (subItems.size < comboFromServer.choices.size) {
                ProductDetailsButtonStatus.DISABLED
            } else {
                if (!editOrderItemId.isNullOrEmpty()) {
                    ProductDetailsButtonStatus.UPDATE_CONTENT
                } else {
                    ProductDetailsButtonStatus.ADD_TO_ORDER
                }
            }
        } else {
            if (subItems.isEmpty()) {
                ProductDetailsButtonStatus.DISABLED
            } else {
                if (!editOrderItemId.isNullOrEmpty()) {
                    ProductDetailsButtonStatus.UPDATE_CONTENT
                } else {
                    ProductDetailsButtonStatus.ADD_TO_ORDER
                }
            }
        }
        // Quantity falls back to 1 when unset.
        updateButtons(quantity.value ?: 1)
    }
}
