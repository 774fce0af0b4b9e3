/*
 * Drives a product-details screen for a product that either has selectable options or needs extra
 * sub-products picked. loadData, or loadDataFromCart when editing, sets curProduct. When editing
 * it also sets editOrderItemId, selectedProduct or subItems, and then updatePrice refreshes price
 * and button state. addToOrUpdateCart builds an OrderItem with getOrderItem. It adds that item to
 * the shared Cart when editOrderItemId is empty and otherwise replaces the existing cart line.
 * Cart results other than UPDATED or ITEM_NOT_FOUND set isError and show a dialog. curProduct is
 * lateinit, so it must be set before any method that reads it runs.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.Utils

open class ProductDetailsAdditionAddModel : ProductDetailsViewModel() {
    //region var
    lateinit var curProduct: Product
    /**
     * Chosen sub-products keyed by slot index; updateBtnStyle compares its size with
     * isAdditional() to decide whether the button is enabled.
     */
    var subItems: MutableMap<Int, Product> = mutableMapOf()
    var selectedProduct: Product? = null
    /**
     * Optional callback; when it returns a product, updateBtnStyle enables the button as soon as
     * one sub-item is chosen instead of requiring every slot.
     */
    var getNoSauseProduct: (() ->Product?)? = null
    //endregion

    //region function
    private fun getSubItemOrderItems(): List<OrderItem> {
        // Each chosen sub-product becomes a quantity-1 item priced at its eat-in price, with an
        // empty name when it has no cart name.
        val subItems = this.subItems.values.map { product ->
            OrderItem(
                1,
                product.doubleEatInPrice,
                false,
                null,
                null,
                true,
                productCode = product.code,
                productName = product.localisedName?.cartName
                    ?: "",
                isShowingInCart = true,
                product = product
            )
        }
        return subItems
    }

    private fun checkProductOptions():Boolean {
        // True only when every option is ALTERNATE_SIZE and additionalChoices is null or empty;
        // for example, a product whose only option is ALTERNATE_SIZE and has no additional choices
        // counts as options mode.
        val ret = curProduct.options?.firstOrNull{
            it.optionType != OptionType.ALTERNATE_SIZE
        } == null && (curProduct.additionalChoices?.isEmpty() ?: true)
        return ret
    }

    override fun addToOrUpdateCart() {
        // Returns silently if quantity or price has not been posted yet.
        val quantityIt = quantity.value ?: return
        val priceIt = productPrice.value ?: return
        if (editOrderItemId.isNullOrEmpty()) {
            // getOrderItem constructs a new OrderItem on each call, so the posted item and the one
            // added to the cart are separate objects.
            addToCartItem.postValue(getOrderItem(quantityIt, priceIt))
            val result = Cart.sharedInstance().addToCart(getOrderItem(quantityIt, priceIt))
            when (result) {
                // UPDATED and ITEM_NOT_FOUND both count as success; only other results raise the
                // error dialog.
                CartResultType.UPDATED -> {
                }
                CartResultType.ITEM_NOT_FOUND -> {
                }
                else -> {
                    isError = true
                    showErrorDialog(result.resultMessage)
                }
            }
        } else {
            editModelAddUpdateCart(quantityIt, priceIt)
        }
    }

    private fun editModelAddUpdateCart(quantityIt: Int, priceIt: String) {
        // Without connectivity the method does nothing and shows no error.
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            if (editOrderItemId != null) {
                val newOrderItem = getOrderItem(quantityIt, priceIt)
                // The offer is copied onto the new item; offerId and isRepeatableOffer are only
                // filled in when an offer exists.
                newOrderItem.offer = getOffer()
                if (getOffer() != null) {

                    newOrderItem.offerId = getOffer()!!.id
                    newOrderItem.isRepeatableOffer = getOffer()!!.isRepeatable
                }
                editOrderItemId?.let {
                    // Reusing the edited line's id makes Cart.update replace that line rather than
                    // add a new one.
                    newOrderItem.id = it
                    val result = Cart.sharedInstance().update(newOrderItem)
                    when (result) {
                        CartResultType.UPDATED -> {
                        }
                        CartResultType.ITEM_NOT_FOUND -> {
                        }
                        else -> {
                            isError = true
                            showErrorDialog(result.resultMessage)
                        }
                    }

                }
            }
        }
    }

    private fun getOrderItem(quantityIt: Int, priceIt: String):OrderItem {
        var ret:OrderItem? = null
        // Options mode uses the displayed price string and selectedProduct (falling back to
        // curProduct) and carries no sub-items; both remaining branches build the same item from
        // curProduct's eat-in price, the quantity LiveData (default 1) and the chosen sub-items.
        if (isOptions()) {
            ret = OrderItem(
                quantity = quantityIt,
                unitPrice = priceIt?.toDouble() ?: 0.0,
                productCode = selectedProduct?.code ?: curProduct.code,
                productName = selectedProduct?.let {
                    it.localisedName?.cartName
                } ?: curProduct.localisedName?.cartName ?: "",
                isShowingInCart = true,
                product = selectedProduct ?: curProduct
            )
        } else if (isAdditional() == 1) {
            ret = OrderItem(
                quantity = quantity.value ?: 1,
                unitPrice = curProduct.doubleEatInPrice,
                productCode = curProduct.code,
                productName = productName.value ?: "",
                items = getSubItemOrderItems(),
                isShowingInCart = true,
                product = curProduct
            )
        } else {
            ret = OrderItem(
                quantity = quantity.value ?: 1,
                unitPrice = curProduct.doubleEatInPrice,
                productCode = curProduct.code,
                productName = productName.value ?: "",
                items = getSubItemOrderItems(),
                isShowingInCart = true,
                product = curProduct
            )
        }
        return ret

    }

    fun loadData(product: Product) {
        // curProduct is assigned first because updatePrice and the methods it calls read it.
        curProduct = product
        productId.postValue(curProduct.code)
        productName.value = curProduct.localisedName?.menuName ?: ""
        currentProduct.value = product
        if (curProduct.images?.isNotEmpty() == true) {
            // Only the first image is used.
            imageUrl = curProduct.images!![0]
        }
        productCode = curProduct.code
        updatePrice()
    }

    /**
     * Returns the number of additional choices, or 0 when there are none; callers use it both as a
     * flag (== 1, > 0) and as the number of sub-items required.
     */
    open fun isAdditional() = curProduct.additionalChoices?.size ?: 0

    fun isOptions() = checkProductOptions()

    fun updatePrice() {
        // Uses the selected option's price when one is chosen, otherwise the base product's eat-in
        // price.
        productPrice.value = Utils.getStringFromDouble(selectedProduct?.doubleEatInPrice ?: curProduct.doubleEatInPrice)
        updateTotalPrice()
        updateBtnStyle()
        updateButtons(quantity.value ?: 1)
    }

    /**
     * Lets subclasses check the lateinit property before reading it, since reading it unset
     * throws.
     */
    protected fun isProductInitialized() = ::curProduct.isInitialized

    fun loadDataFromCart(orderItemId: String) {
        // Runs only while no product is loaded, so repeated calls do not overwrite the edit state.
        if (!isProductInitialized()) {
            editOrderItemId = orderItemId
            // Throws when the id is not in the cart.
            val editItem: OrderItem = Cart.sharedInstance().getOrderItemById(orderItemId)
                ?: throw Exception("Edit item cannot be NULL")
            quantity.value = editItem.quantity
            editItem.offer?.let {
                maxIndividualItemsCount  = CartConstants.getMaxIndividualOffersCount(editItem.isCreatedByPlxOffer())
                setOffer(it)
            }
            // Set before isOptions and isAdditional, which both read curProduct.
            curProduct = (editItem.product  as Product)
            when {
                isOptions() -> {
                    selectedProduct = editItem.product as Product
                }
                isAdditional() > 0 ->{
                    // Sub-items are re-keyed 0, 1, 2… in the order they appear in the cart item.
                    editItem.items?.mapIndexed { index, element ->
                        subItems.put(index, element.product as Product)
                    }
                }
            }
            loadData(editItem.product as Product)
        }
    }

    fun updateBtnStyle()  {
        if (isOptions()) {
            bottomButtonType.value = when {
                selectedProduct == null  -> ProductDetailsButtonStatus.DISABLED
                editOrderItemId.isNullOrEmpty() -> ProductDetailsButtonStatus.ADD_TO_ORDER
                else -> ProductDetailsButtonStatus.UPDATE_CONTENT
            }
        } else {
            // Example: with 2 additional choices and no no-sauce product, 1 chosen sub-item gives
            // DISABLED and 2 give ADD_TO_ORDER, or UPDATE_CONTENT when editing.
            val maxAddtionPro = isAdditional()
            val no_sauce_product:Product? = getNoSauseProduct?.invoke()
            if (no_sauce_product == null) {
                if (subItems.size < maxAddtionPro) {
                    bottomButtonType.value = ProductDetailsButtonStatus.DISABLED
                } else {
                    bottomButtonType.value =  if (editOrderItemId.isNullOrEmpty()) {
                        ProductDetailsButtonStatus.ADD_TO_ORDER
                    } else {
                        ProductDetailsButtonStatus.UPDATE_CONTENT
                    }
                }
            } else {
                // With a no-sauce product available, any single chosen sub-item enables the
                // button.
                if (subItems.isEmpty()) {
                    bottomButtonType.value = ProductDetailsButtonStatus.DISABLED
                } else {
                    bottomButtonType.value = if (editOrderItemId.isNullOrEmpty()) {
                            ProductDetailsButtonStatus.ADD_TO_ORDER
                        } else {
                            ProductDetailsButtonStatus.UPDATE_CONTENT
                        }
                }
            }
        }
    }
    //endregion
}
