/*
 * Drives the detail screen for a combo (set) product: it gets the combo, tracks which product the
 * user picked for each choice, prices the selection and writes it to the shared Cart. The combo
 * comes from one of three places: it is passed in directly, fetched from the store API (by offer
 * code or product code), or rebuilt from an existing cart item when editing. Every load path ends
 * in initDatas, which fills the price, name, image and product id and then recomputes the button
 * state. comboFromServer is lateinit and must be set before pricing, building order items or
 * initDatas run. The combo's baseProductOfferMap and choiceOfferMap decide which offer product
 * applies to each base item and choice.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import androidx.lifecycle.viewModelScope
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.job.MaxQtyMcdCoup
import jp.co.ralnotra.android.job.MaxQtyPerPurchaseJob
import jp.co.ralnotra.android.job.OrderLimitJob
import jp.co.ralnotra.android.overflow.model.ComboItemData
import jp.co.ralnotra.android.overflow.model.OfferProduct
import jp.co.ralnotra.android.overflow.model.OrderNode
import jp.co.ralnotra.android.overflow.model.ProductSelection
import jp.co.ralnotra.android.overflow.model.baseProductOfferMap
import jp.co.ralnotra.android.overflow.model.choiceOfferMap
import jp.co.ralnotra.android.overflow.model.promotion
import jp.co.ralnotra.android.overflow.model.getReferenceProduct
import jp.co.ralnotra.android.overflow.model.offerProduct
import jp.co.ralnotra.android.overflow.model.toProductDetail
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.Utils
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.launch
import jp.co.ralnotra.android.kotlinx.isCLRKodoReward
import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import kotlin.math.max

/**
 * Shared state with the base ViewModel (offer, productDetail, quantity, editOrderItemId) is read
 * on every pricing and cart call, so it must be set before those calls.
 */
class ProductDetailsMaxSetAddViewModel : ProductDetailsViewModel() {
    /**
     * Lateinit: reading it before loadData, loadDataFromCart or the server callback assigns it
     * throws, so guarded code checks isComboInitialized first.
     */
    lateinit var comboFromServer: ProductCombo
    /**
     * Stays -1 until loadData is called.
     */
    private var comboProductCode = -1
    /**
     * Key is the choice index into comboFromServer.choices, also used to look up choiceOfferMap
     * and productParentCodeList; value is the product picked for that choice. Iteration order is
     * insertion order, which sets the order of choice sub items in the cart.
     */
    var subItems = mutableMapOf<Int, Product>()
    /**
     * Indexed by choice index; getSubCartItems uses the last entry for any index past the end, and
     * no parent at all when the list is empty.
     */
    var productParentCodeList = arrayListOf<Int>()
    /**
     * When set and it returns non-null, one picked item is enough to enable the button, instead of
     * one per choice.
     */
    var noSauseProduct: (() -> Product?)? = null

    /**
     * Passed to productDetail.getCombo when the combo is built from a server response.
     */
    var offerImageUrl: String? = null

    /**
     * Does nothing offline or when no order item can be built. Editing an existing cart line goes
     * through Cart.update; otherwise the item is added, subject to offer quantity rules.
     */
    override fun addToOrUpdateCart() {
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            getOrderItem()?.let { orderItem ->
                if (!editOrderItemId.isNullOrEmpty()) {
                    editComboUpdate(orderItem)
                } else {
                    // If offerId is set but offer is null, neither this block nor the non-offer
                    // block below adds anything.
                    orderItem.offerId?.let { _ ->
                        orderItem.offer?.let { offer ->
                            if (offer.isRepeatable) {
                                orderItem.offerId?.toInt()?.let { offerId ->
                                    val offerQuantityInCart = if (orderItem.isCLRKodoReward()) {
                                        Cart.sharedInstance().getOfferQuantityByOfferInstanceId(orderItem.offerInstanceUniqueId ?: "")
                                    } else {
                                        Cart.sharedInstance().getOfferQuantityByOfferId(offerId)
                                    }
                                    if (offerQuantityInCart < MaxQtyMcdCoup.offerOrderItemMaxQty(orderItem, isDelivery)) {
                                        // addToCartItem is posted whatever the cart result is; any
                                        // result other than UPDATED also shows an error dialog.
                                        val result = Cart.sharedInstance().addToCart(orderItem)
                                        addToCartItem.postValue(orderItem)
                                        when (result) {
                                            CartResultType.UPDATED -> {
                                            }
                                            else -> {
                                                error = true
                                                showErrorDialog(result.resultMessage)
                                            }
                                        }
                                    }
                                }
                            } else {
                                orderItem.offerId?.toInt()?.let { offerId ->
                                    val offerQuantityInCart = if (orderItem.isCLRKodoReward()) {
                                        Cart.sharedInstance().getOfferQuantityByOfferInstanceId(orderItem.offerInstanceUniqueId ?: "")
                                    } else {
                                        Cart.sharedInstance().getOfferQuantityByOfferId(offerId)
                                    }
                                    // A non-repeatable offer may appear only once, so any existing
                                    // quantity blocks the add without a message.
                                    if (0 < offerQuantityInCart) {
                                        // do nothing, and have to prevent order.
                                    } else {
                                        val result = Cart.sharedInstance().addToCart(orderItem)
                                        addToCartItem.postValue(orderItem)
                                        when(result) {
                                            CartResultType.UPDATED -> {}
                                            else -> {
                                                error = true
                                                showErrorDialog(result.resultMessage)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // For plain items ITEM_NOT_FOUND is accepted like UPDATED; only other results
                    // raise the error dialog.
                    if (orderItem.offerId == null) {
                        val result = Cart.sharedInstance().addToCart(orderItem)
                        when (result) {
                            CartResultType.UPDATED -> {}
                            CartResultType.ITEM_NOT_FOUND -> {}
                            else -> {
                                error = true
                                showErrorDialog(result.resultMessage)
                            }
                        }
                        addToCartItem.postValue(orderItem)
                    }
                }
            }
        }
    }

    /**
     * Reuses the edited line's id so Cart.update replaces that line, and copies the current offer
     * onto it so the offer id and repeatable flag match the screen.
     */
    private fun editComboUpdate(orderItem: OrderItem) {
        editOrderItemId?.let { id ->
            orderItem.id = id
            orderItem.offer = offer
            offer?.let {
                orderItem.offerId = it.id
                orderItem.isRepeatableOffer = it.isRepeatable
            }
            when (val result = Cart.sharedInstance().update(orderItem)) {
                CartResultType.UPDATED,
                CartResultType.ITEM_NOT_FOUND -> {}
                else -> {
                    error = true
                    showErrorDialog(result.resultMessage)
                }
            }
        }
    }

    /**
     * Builds the parent cart line: quantity defaults to 1, the price comes from getPrice and the
     * children from getSubCartItems. The combo-level offerProduct is copied on so
     * restoreOfferProductMappings can rebuild the mapping later.
     */
    private fun getOrderItem(): OrderItem? {
        return if (comboFromServer != null) {
            OrderItem(
                quantity.value ?: 1,
                getPrice(),
                offer?.isRepeatable ?: false,
                offer?.id,
                offer?.offerInstanceUniqueId,
                false,
                comboFromServer.code,
                productName.value,
                getSubCartItems(),
                true,
                comboFromServer,
                offer,
                productDetail?.getChoiceCodePath(comboFromServer.code),
                null
            ).apply {
                offerProduct = comboFromServer.offerProduct
            }
        } else {
            null
        }
    }

    /**
     * Groups every base product and every chosen choice into ProductSelection entries, counting
     * repeats under the same key, then lets productDetail total them. Example: base products [100,
     * 100] with no offer give key "100" with quantity 2; with an offer product code 5, codeIndex 0
     * on product 100, the key is "5-100-0".
     */
    private fun getPrice(): Double {
        val productSelectionMap = HashMap<String, ProductSelection>()

        comboFromServer.baseProducts.forEachIndexed { index, product ->
            val offerProduct = comboFromServer.baseProductOfferMap?.get(index) ?: if (offer != null) product.offerProduct else null
            val key = offerProduct?.let { "${it.code}-${product.code}-${it.codeIndex}" } ?: product.code.toString()
            val tmpGteProductSelection = productSelectionMap[key]
            var quantity = tmpGteProductSelection?.quantity ?: 0
            productSelectionMap[key] = ProductSelection(code = product.code, quantity = ++quantity, offerProduct = offerProduct)
        }

        comboFromServer.choices.forEachIndexed { index, choice ->
            val offerProduct = comboFromServer.choiceOfferMap?.get(index) ?: if (offer != null) choice.offerProduct else null
            // The choice key uses the choice's code, but the selection prices the choice's
            // reference product, falling back to its default product.
            val referenceProduct = choice.getReferenceProduct() ?: choice.defaultProduct
            val key = offerProduct?.let { "${it.code}-${choice.code}-${it.codeIndex}" } ?: choice.code.toString()
            val tmpGteProductSelection = productSelectionMap[key]
            var quantity = tmpGteProductSelection?.quantity ?: 0
            productSelectionMap[key] = ProductSelection(code = referenceProduct.code, quantity = ++quantity, offerProduct = offerProduct)
        }

        // Returns 0.0 when productDetail is not loaded yet.
        return productDetail?.calcTotalPrice(productSelectionMap) ?: 0.0
    }

    /**
     * Base products come first in combo order, then the picked choices in subItems order. The
     * offerProduct on each child follows the same precedence as getPrice, so price and cart
     * contents agree.
     */
    private fun getSubCartItems(): MutableList<OrderItem> {
        val cartItems = mutableListOf<OrderItem>()

        comboFromServer?.let { combo ->
            Logger.info("ProductDetailsMaxSetAddViewModel", "getSubCartItems - combo.code: ${combo.code}, baseProducts: ${combo.baseProducts.size}, subItems: ${subItems.size}, offer: ${offer?.id}")
            combo.baseProducts.forEachIndexed { index, baseProduct ->
                val offerProduct = combo.baseProductOfferMap?.get(index) ?: if (offer != null) baseProduct.offerProduct else null
                Logger.info("ProductDetailsMaxSetAddViewModel", "getSubCartItems - baseProduct[$index]: code=${baseProduct.code}, offerProduct=${offerProduct?.code}")
                // Base items carry an empty name path; only choice items get a choice code path.
                val namePath = arrayOf<OrderNode>()
                val orderItem = OrderItem(
                    1,
                    baseProduct.doubleEatInPrice,
                    false,
                    null,
                    null,
                    false,
                    baseProduct.code,
                    baseProduct.localisedName?.cartName ?: "",
                    null,
                    false,
                    ComboItemData(
                        combo.code,
                        baseProduct,
                        null,
                        true,
                        notes = namePath,
                        offerProduct = offerProduct,
                        promotion = offer?.promotion
                    ),
                    null,
                    namePath,
                    null
                ).also {
                    it.offerProduct = offerProduct
                }
                cartItems.add(orderItem)
            }
        }
        // Each picked choice becomes a child line marked with its choiceIndex, which
        // loadDataFromCart and restoreOfferProductMappings read back as the key.
        subItems.forEach { (key, subProduct) ->
            val productIndex = key
            val offerProduct = comboFromServer.choiceOfferMap?.get(productIndex) ?: if (offer != null) subProduct.offerProduct else null
            // Example: list [10, 20]; index 1 gives 20, index 3 gives 20 (the last entry), and an
            // empty list gives null.
            val parentProductCode = if (productParentCodeList.isNotEmpty()) {
                if (productParentCodeList.size > productIndex) {
                    productParentCodeList.getOrNull(productIndex)
                } else {
                    productParentCodeList.last()
                }
            } else null
            // With an offer product, the path is resolved under the offer node and the parent
            // falls back to the product's own code. Without one, the parent may stay null, and an
            // empty path is used when productDetail is missing.
            val namePath = if (offerProduct != null && productDetail != null) {
                productDetail!!.getChoiceCodePath(subProduct.code, parentProductCode ?: subProduct.code, offerProduct.node)
            } else {
                productDetail?.getChoiceCodePath(subProduct.code, parentProductCode) ?: arrayOf()
            }
            cartItems.add(
                OrderItem(
                    1,
                    subProduct.doubleEatInPrice,
                    false,
                    null,
                    null,
                    true,
                    subProduct.code,
                    subProduct.localisedName?.cartName ?: "",
                    null,
                    true,
                    ComboItemData(
                        comboFromServer.code,
                        subProduct,
                        null,
                        false,
                        notes = namePath,
                        choiceIndex = productIndex,
                        offerProduct = offerProduct,
                        promotion = offer?.promotion
                    ),
                    null,
                    namePath,
                    null
                ).also {
                    it.offerProduct = offerProduct
                }
            )
        }

        return cartItems
    }

    /**
     * With a combo supplied it is used at once and initDatas runs. Without one, only the code is
     * stored and the server is asked only if no combo exists yet, so repeat calls do not refetch.
     * The combo layout is shown in both cases.
     */
    private fun loadData(productCode: Int, product: ProductCombo?) {
        if (product != null) {
            comboProductCode = productCode
            productId.postValue(comboProductCode)
            this.comboFromServer = product
            currentComboProduct.value = product
            callUiWhenApiCallFinishedEvent()

            initDatas()
        } else {
            comboProductCode = productCode
            // Do not call the APIs again.
            if (!isComboInitialized()) {
                requestComboDataFromServer()
            }
        }
        isShowComboLayout.value = true
    }

    /**
     * The request uses the offer's code when an offer is set, otherwise comboProductCode;
     * loadDataByOffer passes 0, so the offer code is expected there. No request is made when
     * mcdStore is null.
     */
    private fun requestComboDataFromServer() {
        showLoadingSpinnerByEvent()
        viewModelScope.launch {
            mcdStore?.run {
                val id = offer?.code ?: comboProductCode
                val results = StoreRepository.getProductDetail(this, id)
                when (results) {
                    is Results.Success -> {
                        // The success payload is cast to McdApi.ProductDetail; another payload
                        // type would throw here.
                        val detail = results.data as McdApi.ProductDetail
                        // The combo is built only when a menu is present and productDetail yields
                        // a combo; otherwise only the spinner is hidden.
                        this@ProductDetailsMaxSetAddViewModel.menu?.let { menu ->
                            this@ProductDetailsMaxSetAddViewModel.productDetail = detail.toProductDetail(menu)
                            productDetail?.getCombo(offer, offerImageUrl)?.let {
                                this@ProductDetailsMaxSetAddViewModel.comboFromServer = it

                                callUiWhenApiCallFinishedEvent()
                                initDatas()
                            }
                        } ?: hideLoadingSpinnerByEvent()
                    }
                    is Results.Failure -> {
                        // An empty message means no dialog, but the spinner is hidden on every
                        // failure.
                        val errorMessage = ErrorHandling.handleError(results.error)
                        if (errorMessage.isNotEmpty()) {
                            showErrorDialog(errorMessage)
                        }
                        hideLoadingSpinnerByEvent()
                    }
                }
            }
        }
    }

    /**
     * Requires comboFromServer to be set and to have at least one image, since images[0] is read
     * directly.
     */
    fun initDatas() {
        productPrice.value = Utils.getStringFromDouble(getPrice())
        productName.value = comboFromServer.localisedName?.cartName ?: ""
        imageUrl = comboFromServer.images[0]

        // Example: a combo with code 0 and base products takes its id from productDetail's product
        // code, parsed as Int, or 0 if that is missing or not numeric.
        val prodCode = if (
            comboFromServer.code == 0 &&
            comboFromServer.baseProducts.isNotEmpty()
        ) {
            productDetail?.product?.productCode?.toIntOrNull() ?: 0
        } else {
            comboFromServer.code
        }
        productId.postValue(prodCode)
        this.updateBtnStyle()
    }

    /**
     * Example: 3 choices with 2 picked gives DISABLED; with 3 picked it gives ADD_TO_ORDER for a
     * new line or UPDATE_CONTENT when editing. Requires comboFromServer to be set.
     */
    fun updateBtnStyle() {
        val code = noSauseProduct?.invoke()
        bottomButtonType.value = when {
            code != null -> {
                when (subItems.isEmpty()) {
                    true -> ProductDetailsButtonStatus.DISABLED
                    false -> {
                        if (editOrderItemId.isNullOrEmpty()) {
                            ProductDetailsButtonStatus.ADD_TO_ORDER
                        } else {
                            ProductDetailsButtonStatus.UPDATE_CONTENT
                        }
                    }
                }
            }
            subItems.size < comboFromServer.choices.size -> {
                ProductDetailsButtonStatus.DISABLED
            }
            else -> {
                if (editOrderItemId.isNullOrEmpty()) {
                    ProductDetailsButtonStatus.ADD_TO_ORDER
                } else {
                    ProductDetailsButtonStatus.UPDATE_CONTENT
                }
            }
        }
        // Passes the current quantity, defaulting to 1, so the quantity buttons refresh with the
        // new state.
        updateButtons(quantity.value ?: 1)

    }

    /**
     * Only when the selected product has no per-purchase maximum, the first base product with an
     * order limit decides the cap, computed from the base maximum; later limited products are not
     * checked.
     */
    override val maxQuantityOfSelectedProduct: Int
        get() {
            var qty = super.maxQuantityOfSelectedProduct
            if (!MaxQtyPerPurchaseJob.hasMaxQty(selectedProductId) && isComboInitialized()) {

                comboFromServer.baseProducts?.forEach {
                    it?.let { product ->
                        if (OrderLimitJob.hasOrderLimit(product.code)) {
                            return OrderLimitJob.getMaxIndividualItemsCount(product.code, qty)
                        }
                    }
                }
            }
            return qty
        }

    /**
     * Sums quantities of cart lines whose code matches subItemCode or that contain it as a sub
     * item, skipping the line being edited so its old quantity is not counted twice.
     */
    fun getQtyFromCartProducts(subItemCode: Int): Int {
        var qty = 0
        Cart.sharedInstance().orderItems.forEach { item ->
            if (!isEditingOrder(item.id) && hasSameCodeOrSubItem(subItemCode, item)) {
                qty += item.quantity
            }
        }
        return qty
    }

    /**
     * Example: the base count is 1, limited base product A appears in 4 cart units and B in 2; the
     * result is max(4, 1) = 4.
     */
    override fun getQuantityInCart(): Int {
        var qty = super.getQuantityInCart()
        var maxItemQty = 0
        if (isComboInitialized()) {
            comboFromServer.baseProducts?.forEach {
                it?.let { product ->
                    if (OrderLimitJob.hasOrderLimit(product.code)) {
                        val tmpProductsQty = getQtyFromCartProducts(product.code)
                        maxItemQty = max(maxItemQty, tmpProductsQty)
                    }
                }
            }
        }
        return max(maxItemQty, qty)
    }

    fun isComboInitialized() : Boolean {
        return ::comboFromServer.isInitialized
    }

    fun loadDataByProduct(productCode: Int, product: ProductCombo?) {
        loadData(productCode, product)
    }

    /**
     * Passes product code 0, so the server request relies on the offer's code.
     */
    fun loadDataByOffer(offer: Offer?, offerImageUrl: String? = null) {
        this.offer = offer
        this.offerImageUrl = offerImageUrl
        loadData(0, null)
    }

    /**
     * Rebuilds the screen from a cart line without calling the server. If the id is not in the
     * cart, only the layout flag and editOrderItemId are set.
     */
    fun loadDataFromCart(orderItemId: String) {
        isShowComboLayout.value = true
        editOrderItemId = orderItemId
        val orderItem = Cart.sharedInstance().getOrderItemById(orderItemId)

        val combo = orderItem?.product as? ProductCombo
        val comboCode = combo?.code
        val offerId = orderItem?.offer?.id
        val itemCount = orderItem?.items?.size
        Logger.info("ProductDetailsMaxSetAddViewModel", "loadDataFromCart - orderItemId: $orderItemId, combo.code: $comboCode, offer: $offerId, items: $itemCount")

        orderItem?.let {
            // Throws if the stored product is not a ProductCombo.
            comboFromServer = it.product as ProductCombo
            quantity.value = it.quantity
            val tmpOffer = orderItem.offer

            tmpOffer?.let {
                // For offer lines the quantity control is hidden, and the item limit depends on
                // whether a Plx offer created the line.
                maxIndividualItemsCount = CartConstants.getMaxIndividualOffersCount(orderItem.isCreatedByPlxOffer())
                offer = tmpOffer
                isOffer = true
                isQuantityShowing.postValue(false)
            }

            // Must run before subItems are rebuilt and initDatas prices the combo, so both see the
            // restored offer products.
            restoreOfferProductMappings(orderItem.items)

            // subItems keys are the stored choice indices, falling back to the position among
            // items with shouldBeBaseItem set.
            orderItem.items?.filter { it.shouldBeBaseItem }?.forEachIndexed { idx, item ->
                val itemProduct = when (val prod = item.product) {
                    is ComboItemData -> {
                        Logger.info("ProductDetailsMaxSetAddViewModel", "loadDataFromCart - item[$idx] is ComboItemData, extracting itemProduct: ${prod.itemProduct?.code}")
                        prod.itemProduct
                    }
                    is Product -> {
                        Logger.info("ProductDetailsMaxSetAddViewModel", "loadDataFromCart - item[$idx] is Product: ${prod.code}")
                        prod
                    }
                    else -> {
                        Logger.warn("ProductDetailsMaxSetAddViewModel", "loadDataFromCart - item[$idx] is unknown type: ${prod?.javaClass?.simpleName}")
                        null
                    }
                }
                itemProduct?.let { prod ->
                    subItems.put((item.product as? ComboItemData)?.choiceIndex ?: idx, prod)
                }
            }
            Logger.info("ProductDetailsMaxSetAddViewModel", "loadDataFromCart - subItems loaded: ${subItems.size}")

            callUiWhenApiCallFinishedEvent()
            initDatas()
        }
    }

    /**
     * Base items are indexed by their position among base items, and choices by their stored
     * choice index.
     */
    private fun restoreOfferProductMappings(orderItems: List<OrderItem>?) {
        if (orderItems.isNullOrEmpty()) return

        val baseProductOfferMap = mutableMapOf<Int, OfferProduct>()
        val choiceOfferMap = mutableMapOf<Int, OfferProduct>()
        var baseProductIndex = 0
        var choiceIndex = 0

        // Counters advance for every ComboItemData, with or without an offer, so positions stay
        // aligned with the combo's lists; other item types move no counter. Example: [base without
        // offer, base with X, choice index 2 with Y] gives base {1: X} and choice {2: Y}.
        orderItems.forEachIndexed { index, item ->
            val comboItemData = item.product as? ComboItemData
            if (comboItemData != null) {
                val offerProduct = comboItemData.offerProduct
                if (offerProduct != null) {
                    if (comboItemData.isBaseProduct) {
                        baseProductOfferMap[baseProductIndex] = offerProduct
                        Logger.info("ProductDetailsMaxSetAddViewModel", "restoreOfferProductMappings - baseProduct[${baseProductIndex}]: offerProduct.code=${offerProduct.code}")
                        baseProductIndex++
                    } else {
                        // The stored choiceIndex wins over the running counter, which is used only
                        // when the index is missing.
                        choiceOfferMap[comboItemData.choiceIndex ?: choiceIndex] = offerProduct
                        Logger.info("ProductDetailsMaxSetAddViewModel", "restoreOfferProductMappings - choice[${choiceIndex}]: offerProduct.code=${offerProduct.code}")
                        choiceIndex++
                    }
                } else if (comboItemData.isBaseProduct) {
                    baseProductIndex++
                } else {
                    choiceIndex++
                }
            }
        }

        // The combo's existing maps are replaced only when something was found; an empty result
        // leaves them as they were.
        if (baseProductOfferMap.isNotEmpty()) {
            comboFromServer.baseProductOfferMap = baseProductOfferMap
            Logger.info("ProductDetailsMaxSetAddViewModel", "restoreOfferProductMappings - restored baseProductOfferMap: ${baseProductOfferMap.size} items")
        }
        if (choiceOfferMap.isNotEmpty()) {
            comboFromServer.choiceOfferMap = choiceOfferMap
            Logger.info("ProductDetailsMaxSetAddViewModel", "restoreOfferProductMappings - restored choiceOfferMap: ${choiceOfferMap.size} items")
        }

        if (baseProductOfferMap.isNotEmpty() || choiceOfferMap.isNotEmpty()) {
            // The combo-level offer product copies the first mapped entry, preferring a base entry
            // over a choice entry, with its code set to 0.
            val firstOfferProduct = baseProductOfferMap.values.firstOrNull() ?: choiceOfferMap.values.firstOrNull()
            if (firstOfferProduct != null) {
                comboFromServer.offerProduct = OfferProduct(
                    code = 0,
                    codeIndex = firstOfferProduct.codeIndex,
                    name = firstOfferProduct.name,
                    price = firstOfferProduct.price,
                    node = firstOfferProduct.node,
                    offer = firstOfferProduct.offer,
                    offerId = firstOfferProduct.offerId
                )
                Logger.info("ProductDetailsMaxSetAddViewModel", "restoreOfferProductMappings - restored comboFromServer.offerProduct with code=0")
            }
        }
    }

}
