/*
 * Runs a product-details screen where the product is either picked from option variants or built
 * from additional-choice sub-products, with optional grill selections. loadData copies a Product
 * into the screen's LiveData fields, then fetches product details for each option code off the
 * main thread. Its callback stores them in optionProductDetailMap, recomputes which grills are
 * offered and restores earlier grill picks. loadDataFromCart first restores quantity, offer,
 * sub-items and grill codes from an existing cart entry, so addToOrUpdateCart later updates that
 * entry instead of adding one. getOrderItem turns the current selection into an OrderItem,
 * choosing its shape from isOptions and the size of additionalChoices.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.overflow.model.grillRequestItems
import jp.co.ralnotra.android.overflow.model.toGrillProduct
import jp.co.ralnotra.android.overflow.model.toProductDetail
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.models.ComboItemData
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.Utils
import jp.co.ralnotra.android.view.mop.utils.default
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ProductDetailsAdditionAddModel: ProductDetailsViewModel() {
    /**
     * Set only by loadData or loadDataFromCart; almost every method reads it, so one of those must
     * run first, and isProductInitialized lets callers check.
     */
    lateinit var curProduct: Product
    /**
     * Supplied from outside; updateBtnStyle calls it, and a non-null result switches the button
     * rule from "every choice filled" to "at least one sub-item".
     */
    var getNoSauseProduct: (() -> Product?)? = null
    /**
     * In options mode this is the chosen variant, and it takes precedence over curProduct for
     * code, name, price, choice path and grill lookup.
     */
    var selectedProduct: Product? = null
    // used for additional choices
    var subItems: MutableMap<Int, Product> = mutableMapOf()
    /**
     * Keyed by integer product code and replaced as a whole by the fetch callback in loadData;
     * empty until that callback runs.
     */
    var optionProductDetailMap: Map<Int, ProductDetail> = mutableMapOf()
    /**
     * Only key 0 is used in this class; its entry carries the grill selection that getOrderItem
     * sends with an options-mode item.
     */
    var comboItemList: MutableMap<Int, ComboItemData> = mutableMapOf()
    var curShowIndex = MutableLiveData<Int>().default(-1)
    var grillItems = arrayListOf<Product>()
    /**
     * Recomputed by updateAvailableGrillCodes from the details of the selected or current product.
     */
    var availableGrillCodes = arrayListOf<Int>()
    /**
     * Filled from the cart entry being edited, then matched against fetched grills by
     * checkLastSelectedGrills.
     */
    var lastSelectedGrillCodes = arrayListOf<Int>()

    /**
     * Each sub-item gets the sub-product's eat-in price, the additional flag, and its choice path
     * from the current productDetail; a missing cart name becomes an empty string.
     */
    private fun buildSubOrderItems(): MutableList<OrderItem> {
        val subOrderItems = mutableListOf<OrderItem>()
        subItems.forEach {
            val subCartName = it.value.localisedName?.cartName ?: ""
            val isAdditional = true
            val curProductDetail = this.productDetail
            val selChoices = curProductDetail?.getChoiceCodePath(it.value.code)
            val subItem = OrderItem(
                1,
                it.value.doubleEatInPrice,
                false,
                null,
                null,
                isAdditional,
                it.value.code,
                subCartName,
                null,
                true,
                it.value,
                null,
                selChoices,
                null,
            )
            subOrderItems.add(subItem)
        }
        return subOrderItems
    }

    /**
     * Acts only when the current menu marks curProduct as a grill product, and makes sure slot 0
     * exists. When edit-mode codes are saved and details exist for curProduct, grills are kept in
     * saved order and codes no longer offered are dropped. Example: saved [5, 7] with offered
     * grills {7, 9} gives [7].
     */
    private fun checkLastSelectedGrills() {
        val curMenu = Cart.sharedInstance().currentMenu
        if (curMenu?.isGrillProduct(curProduct.code) != true) return
        if (comboItemList.isEmpty()) {
            comboItemList[0] = ComboItemData(
                curProduct.code, curProduct,
                null, true
            )
        }
        if (lastSelectedGrillCodes.isNotEmpty() && optionProductDetailMap.isNotEmpty() && optionProductDetailMap.containsKey(curProduct.code)) {
            val grills = optionProductDetailMap[curProduct.code]?.getGrills(curProduct.code.toString())?.mapNotNull { it.toGrillProduct() }
            val filteredList = arrayListOf<Product>()
            lastSelectedGrillCodes.forEach { code ->
                val grill = grills?.find { it.code == code }
                grill?.let { filteredList.add(it) }
            }
            comboItemList[0]?.grillItem =filteredList
        }
    }

    /**
     * True when every option is ALTERNATE_SIZE, or there are none, and there are no additional
     * choices. Example: a product whose only options are sizes and whose additionalChoices is
     * empty is in options mode.
     */
    private fun checkProductOptions(): Boolean {
        val options = curProduct.options.find { it.optionType != OptionType.ALTERNATE_SIZE }
        return options == null && curProduct.additionalChoices.isEmpty()
    }

    /**
     * Returns without doing anything when there is no connectivity. Reusing editOrderItemId as the
     * new item's id is what lets Cart.update replace the existing entry. Both UPDATED and
     * ITEM_NOT_FOUND are treated as success.
     */
    private fun editModelAddUpdateCart(quantityIt: Int, priceIt: String) {
        val isConnected = CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)
        if (!isConnected) return
        if (editOrderItemId != null) {
            val orderItem = getOrderItem(quantityIt, priceIt)
            orderItem.offer = offer
            offer?.let {
                orderItem.offerId = it.id
                orderItem.isRepeatableOffer = it.isRepeatable
            }
            orderItem.id = editOrderItemId!!

            val result = Cart.sharedInstance().update(orderItem)
            when (result) {
                CartResultType.UPDATED, CartResultType.ITEM_NOT_FOUND -> {}
                else -> {
                    error = true
                    showErrorDialog(result.resultMessage)
                }
            }
        }
    }

    /**
     * The requests run on IO, but the callback and hideLoading run back on Main, so the callback
     * may set LiveData values directly.
     */
    private fun fetchProductDetails(codes: List<String>, finished: (Map<Int, ProductDetail>) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            BaseViewModel.showLoading()
            val result = withContext(Dispatchers.IO) {
                fetchProductDetailsRequest(codes)
            }
            finished(result)
            BaseViewModel.hideLoading()
        }
    }

    /**
     * Codes are requested one after another, and a code that is not a number is requested as 0.
     * The result is empty when mcdStore is null, and failed responses are skipped, so the map can
     * have fewer entries than codes. As a side effect, productDetail is overwritten by each
     * converted response.
     */
    private suspend fun fetchProductDetailsRequest(codes: List<String>): Map<Int, ProductDetail> {
        val result = mutableMapOf<Int, ProductDetail>()
        val code = mcdStore ?: return result
        codes.forEach {
            val itemCode = it.toIntOrNull() ?: 0
            when (val res = StoreRepository.getProductDetail(code, itemCode)) {
                is Results.Success<*> -> {
                    (res.data as McdApi.ProductDetail).also {
                        // When menu is null, return@also leaves only this block, so this code gets
                        // no entry and the loop goes on.
                        productDetail = it.toProductDetail(menu ?: return@also)
                        productDetail?.also { detail ->
                            result[itemCode] = detail
                        }
                    }
                }
                else -> {}
            }
        }
        return result
    }

    private fun getOrderItem(quantityIt: Int, priceIt: String): OrderItem {
        return when {
            isOptions() -> {
                val price = priceIt.toDouble()
                val productCode = selectedProduct?.code
                    ?: curProduct.code
                val productName = selectedProduct?.localisedName?.cartName
                    ?: curProduct.localisedName?.cartName
                    ?: ""
                val product = selectedProduct ?: curProduct
                val curProductDetail = this.productDetail
                val choicePath = curProductDetail?.getChoiceCodePath((selectedProduct ?: curProduct).code)
                // With no variant selected the grill request is built with id 0.
                val comboId = selectedProduct?.code ?: 0
                val grillItems = comboItemList[0]?.grillItem?.toMutableList()
                // Grills are sent highest displayOrder first; a null selection stays null.
                val sortedList = grillItems?.sortedByDescending { grill -> grill.displayOrder }
                val grillItem = grillRequestItems(comboId, sortedList)
                OrderItem(
                    quantityIt,
                    price,
                    false,
                    null,
                    null,
                    false,
                    productCode,
                    productName,
                    null,
                    true,
                    product,
                    null,
                    choicePath,
                    null,
                    grillItems = grillItem
                )
            }
            isAdditional() == 1 -> {
                val quantity = quantity.value ?: 1
                val price = curProduct.doubleEatInPrice
                val productCode = curProduct.code
                val productName = productName.value ?: ""
                val subOrderItems = buildSubOrderItems()
                val curProductDetail = this.productDetail
                val selChoices = curProductDetail?.getChoiceCodePath(curProduct.code)
                OrderItem(
                    quantity,
                    price,
                    false,
                    null,
                    null,
                    false,
                    productCode,
                    productName,
                    subOrderItems,
                    true,
                    curProduct,
                    null,
                    selChoices,
                    null,
                )
            }
            else -> {
                val quantity = quantity.value ?: 1
                val price = curProduct.doubleEatInPrice
                val productCode = curProduct.code
                val productName = productName.value ?: ""
                val subOrderItems = buildSubOrderItems()
                val curProductDetail = this.productDetail
                val selChoices = curProductDetail?.getChoiceCodePath(curProduct.code)
                OrderItem(
                    quantity,
                    price,
                    false,
                    null,
                    null,
                    false,
                    productCode,
                    productName,
                    subOrderItems,
                    true,
                    curProduct,
                    null,
                    selChoices,
                    null,
                )
            }
        }
    }

    /**
     * Hiding also empties slot 0's grills, so getOrderItem sends no grills that are no longer
     * shown. The UI is notified either way.
     */
    private fun isVisibleGrill(isVisible: Boolean) {
        isShowComboLayout.value = isVisible
        if (!isVisible) {
            comboItemList[0]?.grillItem = arrayListOf()
        }
        callUiWhenApiCallFinishedEvent()
    }

    private fun needDeleteNoSauce(items: List<OrderItem>): Boolean {
        // True when the count of items with product code 708001 differs from the number of additional choices
        val find = items.filter { it.productCode == 708001 }
        // Example: with 2 additional choices and one item of that code, 1 != 2, so this returns
        // true.
        return find.size != isAdditional()
    }

    override fun addToOrUpdateCart() {
        // Does nothing unless both quantity and price are set.
        quantity.value?.also { quantityIt ->
            productPrice.value?.also { priceIt ->
                if (!editOrderItemId.isNullOrEmpty()) {
                    editModelAddUpdateCart(quantityIt, priceIt)
                } else {
                    // The item built here is posted to observers, and a second one, built the same
                    // way, is added to the cart.
                    addToCartItem.postValue(getOrderItem(quantityIt, priceIt))
                    val errorResult = Cart.sharedInstance().addToCart(getOrderItem(quantityIt, priceIt))
                    when (errorResult) {
                        CartResultType.UPDATED, CartResultType.ITEM_NOT_FOUND -> {}
                        else -> {
                            error = true
                            showErrorDialog(errorResult.resultMessage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an empty list when no details were fetched for the selected or current code.
     */
    fun getCurrentSelectedProductGrills(): List<Product> {
        val code = selectedProduct?.code ?: curProduct.code
        if (!optionProductDetailMap.containsKey(code)) return arrayListOf()
        val grills = optionProductDetailMap[code]?.getGrills(code.toString())?.mapNotNull { it.toGrillProduct() }
        return grills ?: arrayListOf()
    }

    override val selectedProductId: Int?
        get() {
            // In options mode the id follows the chosen variant once there is one; otherwise the
            // parent's id is used.
            if (isOptions()) {
                selectedProduct?.also {
                    return it.code
                }
            }
            return super.selectedProductId
        }

    /**
     * Returned as a count: updateBtnStyle compares it with subItems.size, and 0 means the product
     * has no additional choices.
     */
    open fun isAdditional(): Int {
        return curProduct.additionalChoices.size
    }

    fun isOptions() = checkProductOptions()

    protected fun isProductInitialized(): Boolean {
        return ::curProduct.isInitialized
    }

    /**
     * The product name comes from menuName, while order items use cartName. updatePrice runs
     * before the details arrive, so the button state is set at once. In the callback, available
     * grills are recomputed and slot 0 trimmed before saved grills are restored, then the UI is
     * notified.
     */
    fun loadData(product: Product) {
        this.curProduct = product
        // curProduct was just assigned, so the safe calls here never see null.
        productId.value = curProduct?.code

        val productName = curProduct?.localisedName?.menuName ?: ""
        this.productName.value = productName

        currentProduct.value = product

        curProduct?.images?.apply {
            if (isNotEmpty()) {
                imageUrl = this[0]
            }
        }

        updatePrice()
        // Details are fetched only for option product codes; a product without options triggers a
        // fetch with an empty list.
        val getProductDetailsCodes = curProduct?.options?.map { it.productCode.toString() } ?: mutableListOf()
        fetchProductDetails(getProductDetailsCodes) { detail ->
            optionProductDetailMap = detail
            updateAvailableGrillCodes()
            checkLastSelectedGrills()
            callUiWhenApiCallFinishedEvent()
        }
    }

    /**
     * Returns at once if a product is already loaded, so a second call keeps the current state.
     * Throws when the id is not in the cart. Options mode reselects the stored product; additional
     * mode rebuilds subItems from the child items.
     */
    fun loadDataFromCart(orderItemId: String) {
        if (isProductInitialized()) {
            return
        }
        this.editOrderItemId = orderItemId
        val editItem = Cart.sharedInstance().getOrderItemById(orderItemId) ?: throw(Exception("Edit item cannot be NULL"))
        quantity.value = editItem.quantity
        val offer = editItem.offer

        offer?.also {
            maxIndividualItemsCount = CartConstants.getMaxIndividualOffersCount(editItem.isCreatedByPlxOffer())
            this.offer = offer
        }
        curProduct = editItem.product as Product
        if (isOptions()) {
            selectedProduct = curProduct
        } else if (isAdditional() > 0) {
            editItem.items?.also {item ->
                val needAddNoSauce = needDeleteNoSauce(item)
                item.forEachIndexed { index, orderItem ->
                    if (!needAddNoSauce || (needAddNoSauce && orderItem.productCode != 708001)) {
                        subItems[index] = orderItem.product as Product
                    }
                }
            }
        }
        // Cleared first so only this entry's grill codes remain for checkLastSelectedGrills.
        lastSelectedGrillCodes.clear()
        editItem.grillItems?.forEach {
            lastSelectedGrillCodes.add(it.productCode)
        }
        loadData(editItem.product  as Product)
    }

    /**
     * The grill section is hidden when there are no details or no grills for the selected or
     * current code. Otherwise it is shown and slot 0 is created if missing. The current selection
     * is then cut down to grills still offered.
     */
    fun updateAvailableGrillCodes() {
        val code = selectedProduct?.code ?: curProduct.code
        if (!optionProductDetailMap.containsKey(code)) {
            isVisibleGrill(false)
            return
        }
        val grills = optionProductDetailMap[code]?.getGrills(code.toString())?.mapNotNull { it.toGrillProduct() }
        if (grills.isNullOrEmpty()) {
            isVisibleGrill(false)
            return
        }
        isShowComboLayout.value = true
        if (comboItemList.isEmpty()) {
            comboItemList[0] = ComboItemData(
                curProduct.code,
                curProduct,
                null,
                true
            )
        }
        availableGrillCodes = grills.map { it.code } as ArrayList<Int>
        comboItemList[0]?.grillItem?.let { list ->
            if (list.isNotEmpty()) {
                comboItemList[0]?.grillItem = list.filter { availableGrillCodes.contains(it.code) } as ArrayList<Product>
            }
        }

        callUiWhenApiCallFinishedEvent()
    }

    /**
     * Options mode stays disabled until a variant is picked. Otherwise, with a null callback
     * result, every choice must be filled; with a product returned, one sub-item is enough.
     * Example: 2 choices with 1 picked and a null result gives DISABLED. The enabled state shows
     * add or update depending on editOrderItemId.
     */
    fun updateBtnStyle() {
        if (isOptions()) {
            val productBtn = if (selectedProduct == null) {
                ProductDetailsButtonStatus.DISABLED
            } else if (editOrderItemId.isNullOrEmpty()) {
                // Add to order
                ProductDetailsButtonStatus.ADD_TO_ORDER
            } else {
                // Update content
                ProductDetailsButtonStatus.UPDATE_CONTENT
            }
            bottomButtonType.value = productBtn
            return
        }
        val isAdditional = isAdditional()
        val isSauceSel = getNoSauseProduct?.invoke()
        val productBtn: ProductDetailsButtonStatus = if (isSauceSel == null && subItems.size < isAdditional) {
            // Greyed out button
            ProductDetailsButtonStatus.DISABLED
        } else if (isSauceSel == null) {
            if (editOrderItemId.isNullOrEmpty()) {
                // Add to order
                ProductDetailsButtonStatus.ADD_TO_ORDER
            } else {
                // Update content
                ProductDetailsButtonStatus.UPDATE_CONTENT
            }
        } else if (subItems.isEmpty()) {
            // Greyed out button
            ProductDetailsButtonStatus.DISABLED
        } else {
            if (editOrderItemId.isNullOrEmpty()) {
                // Add to order
                ProductDetailsButtonStatus.ADD_TO_ORDER
            } else {
                // Update content
                ProductDetailsButtonStatus.UPDATE_CONTENT
            }
        }
        bottomButtonType.value = productBtn
    }

    /**
     * Slot 0 holds this same grillItems list, so a later clear here also empties slot 0's list.
     */
    fun updateGrillItems(selectChoices: List<Product>) {
        this.grillItems.clear()
        this.grillItems.addAll(selectChoices)
        if (editOrderItemId.isNullOrEmpty()) {
            this@ProductDetailsAdditionAddModel.comboItemList[0] = ComboItemData(curProduct.code, curProduct, null, true, grillItem = grillItems)
        } else {
            // Edit mode keeps slot 0's other fields, which needs slot 0 to exist already; the !!
            // throws otherwise.
            this@ProductDetailsAdditionAddModel.comboItemList[0] = this@ProductDetailsAdditionAddModel.comboItemList[0]!!.copy(grillItem = this.grillItems)
        }
        callUiWhenApiCallFinishedEvent()
    }

    fun updatePrice() {
        // Uses the selected variant's eat-in price when present, else curProduct's, formatted as
        // the string later parsed by getOrderItem.
        this.productPrice.value = Utils.getStringFromDouble(selectedProduct?.doubleEatInPrice ?: curProduct.doubleEatInPrice)
        updateTotalPrice()
        updateBtnStyle()
        this.updateButtons(quantity.value ?: 1)
        // Checked after updateButtons so that a disabled main button also turns plus and minus
        // off; postValue applies this later on the main thread.
        if (bottomButtonType.value == ProductDetailsButtonStatus.DISABLED) {
            isPlusButtonEnabled.postValue(false)
            isMinusButtonEnabled.postValue(false)
        }
    }
}
