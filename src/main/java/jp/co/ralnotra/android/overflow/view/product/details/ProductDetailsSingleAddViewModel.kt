/*
 * Backs a product-details screen that either edits an existing cart line or builds a new one for a
 * single product, with optional grill ingredient choices. Which mode applies depends on whether
 * editOrderItemId is non-empty: loadData fills the shared LiveData fields from the cart item or
 * from the given product, and addToOrUpdateCart and both grill update methods branch on the same
 * test. Grill choices live in grillItems and are mirrored into comboItemList slot 0, which is what
 * ends up on the order item. loadData must run first, since the other methods read the lateinit
 * selectedProduct and, in edit mode, an existing slot 0.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions

import jp.co.ralnotra.android.overflow.model.grillRequestItems
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.models.ComboItemData
import jp.co.ralnotra.android.view.mop.utils.default
import jp.co.ralnotra.android.view.mop.utils.Utils

@Suppress("DEPRECATION")
open class ProductDetailsSingleAddViewModel : ProductDetailsViewModel() {

    /**
     * Set only on the new-item path; when its optionType is ALTERNATE_SIZE, its product code and
     * cart name replace the product's on the new OrderItem.
     */
    private var selectedProductOption: ProductOptions? = null
    var toShowErrorMessage: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)

    lateinit var selectedProduct: Product
    /**
     * Only key 0 is used here, holding the base product together with its chosen grill items.
     */
    var comboItemList: MutableMap<Int, ComboItemData> = mutableMapOf()
    var curShowIndex: MutableLiveData<Int> = MutableLiveData<Int>().default(-1)

    /**
     * Working list of chosen grill ingredients: toggled by updateGrillItem, replaced by
     * updateGrillItems, and seeded in edit mode from the cart item's slot 0.
     */
    var grillItems: ArrayList<Product> = arrayListOf()

    open fun loadData(selectedProduct: Product?, selectedProductOption: ProductOptions? = null, editOrderItemId: String? = null){
        // Edit mode returns early, so the product path below never runs for a cart item.
        if (!editOrderItemId.isNullOrEmpty()) {
            // For item edit
            // Load data from shopping cart
            bottomButtonType.value = ProductDetailsButtonStatus.UPDATE_QUANTITY
            this.editOrderItemId = editOrderItemId
            val cartOrderItem = Cart.sharedInstance().getOrderItemById(editOrderItemId)
            // If no cart item has this id, no field is filled and no UI event fires, but the
            // method still returns.
            cartOrderItem?.apply {
                // Qualified receivers are needed because the order item has properties with the
                // same names.
                this@ProductDetailsSingleAddViewModel.productName.value = productName
                productPrice.value = Utils.getStringFromDouble(unitPrice)
                this@ProductDetailsSingleAddViewModel.quantity.value = quantity
                if (product is Product) {
                    val resultProduct = product as Product
                    if (!resultProduct.images.isNullOrEmpty()) {
                        this@ProductDetailsSingleAddViewModel.imageUrl = resultProduct.images[0]
                    }
                    this@ProductDetailsSingleAddViewModel.selectedProduct = resultProduct
                    productId.value = resultProduct.code
                    this@ProductDetailsSingleAddViewModel.currentProduct.value = (product as Product)
                    // Edit mode decides grill status from the cart's current menu, while the
                    // new-item path asks productDetail.
                    if (Cart.sharedInstance().currentMenu?.isGrillProduct(resultProduct.code) == true) {
                        comboItemList[0] = ComboItemData(resultProduct.code, resultProduct, null, isBaseProduct = true)
                        isShowComboLayout.value = true
                    } else {
                        isShowComboLayout.value = false
                    }
                }

                updateButtons(quantity)
                // Stored productDetailsData, when present, overwrites the fresh slot 0 set above,
                // so saved grill choices are restored.
                val comboItemData = productDetailsData
                if (comboItemData != null) {
                    comboItemList[0] = comboItemData as ComboItemData
                }
                comboItemList[0]?.grillItem?.let {
                    this@ProductDetailsSingleAddViewModel.grillItems.addAll(it)
                }

                callUiWhenApiCallFinishedEvent()
            }
            return
        }

        selectedProduct?.let {
            // Load data from product details
            this.selectedProduct = selectedProduct
            productId.value = selectedProduct.code
            this.currentProduct.value = selectedProduct
            this.selectedProductOption = selectedProductOption
            // fetch name
            if (selectedProductOption?.optionType == OptionType.ALTERNATE_SIZE) {
                // An alternate-size option shows its own cart name, which may be null; otherwise
                // the product's name is shown, defaulting to "".
                productName.value = selectedProductOption?.localisedProductName?.cartName
            } else {
                productName.value = selectedProduct.localisedName?.cartName ?: ""
                this.selectedProduct = selectedProduct
            }
            // fetch image
            if (!selectedProduct.images.isNullOrEmpty()) {
                this.imageUrl = selectedProduct.images[0]
            }
            // fetch price
            productPrice.value = Utils.getStringFromDouble(selectedProduct.doubleEatInPrice)

            // Check Grill:
            var isGrill = false
            // The product counts as a grill item only when productDetail is set and returns a
            // non-empty list for its code as a string.
            this.productDetail?.let {
                it.getGrills(selectedProduct.code.toString())?.apply {
                    if (this.isNotEmpty()) {
                        isGrill = true
                    }
                }
            }
            if (isGrill) {
                comboItemList[0] = ComboItemData(selectedProduct.code, selectedProduct, null, isBaseProduct = true)
                isShowComboLayout.value = true
            } else {
                isShowComboLayout.value = false
            }
        }
    }

    override fun addToOrUpdateCart() {
        if (!editOrderItemId.isNullOrEmpty()) {
            quantity.value?.let { qty ->
                val cart = Cart.sharedInstance()
                // The cart item is changed in place, then handed to Cart.update.
                cart.getOrderItemById(editOrderItemId!!)?.apply {
                    quantity = qty
                    productDetailsData = comboItemList[0]

                    // Grill choices are sent sorted by displayOrder, highest first, keyed by
                    // productId, or 0 when that is null.
                    this.grillItems =  grillRequestItems(productId.value ?: 0, comboItemList[0]?.grillItem?.sortedByDescending { it.displayOrder })

                    // UPDATE ITEM IN CART
                    val result = Cart.sharedInstance().update(this)
                    // Posted before the result is checked, so observers receive the item even when
                    // the update fails.
                    addToCartItem.postValue(this)

                    // Both UPDATED and ITEM_NOT_FOUND count as success; any other result sets
                    // error and shows its message.
                    if (result != CartResultType.UPDATED && result != CartResultType.ITEM_NOT_FOUND) {
                        error = true
                        showErrorDialog(result.resultMessage)
                        return
                    }
                }
            }
            return
        }

        quantity.value?.let { productQuantity ->
            productPrice.value?.let { price ->
                val productPrice = price.toDouble()
                // Arguments are positional. With an ALTERNATE_SIZE option, the code and cart name
                // come from the option, and the code falls back to the product's code when the
                // option's is null.
                val orderItem = OrderItem(
                    productQuantity,
                    productPrice,
                    false,
                    null,
                    null,
                    false,
                    if (selectedProductOption?.optionType == OptionType.ALTERNATE_SIZE) selectedProductOption?.productCode ?: selectedProduct.code else selectedProduct.code,
                    if (selectedProductOption?.optionType == OptionType.ALTERNATE_SIZE) selectedProductOption?.localisedProductName?.cartName else selectedProduct.localisedName?.cartName ?: "",
                    null,
                    true,
                    selectedProduct,
                    null,
                    comboItemList[0],
                    null,
                    grillItems = grillRequestItems(productId.value ?: 0, comboItemList[0]?.grillItem?.sortedByDescending { it.displayOrder })
                )

                // As in edit mode, the item is posted before the cart result is known.
                addToCartItem.postValue(orderItem)
                val addCartResult = Cart.sharedInstance().addToCart(orderItem)
                // For a new item, only UPDATED is treated as success.
                when (addCartResult) {
                    CartResultType.UPDATED -> {
                    }
                    else -> {
                        error = true
                        showErrorDialog(addCartResult.resultMessage)
                    }
                }
            }
        }
    }

    fun updateGrillItem(selectChoice: Product) {

        // Matching is by code, so a second tap on the same ingredient removes it. A tap on an
        // absent ingredient adds it and is tracked as selected; a tap on a present one removes it
        // and is tracked as deselected.
        val selectChoiceProduct = grillItems.firstOrNull { selectChoice.code == it.code }
        if (selectChoiceProduct == null) {
            grillItems.add(selectChoice)
            this.currentProduct.value?.apply {
                TrackUtil.tapGrillIngredient(this, selectChoice, true)
            }
        } else { //Delete item
            grillItems.remove(selectChoice)
            this.currentProduct.value?.apply {
                TrackUtil.tapGrillIngredient(this, selectChoice, false)
            }
        }

        // New-item mode rebuilds slot 0 from selectedProduct; edit mode copies the existing slot
        // 0, keeping its other fields, and so needs slot 0 to be set.
        if (this.editOrderItemId.isNullOrEmpty()) {
            comboItemList[0] = ComboItemData(selectedProduct.code, selectedProduct, null, isBaseProduct = true, grillItem = grillItems)
        } else {
            comboItemList[0] = comboItemList[0]!!.copy(grillItem = grillItems)
        }

        // Notifies the UI so it redraws with the new selection.
        callUiWhenApiCallFinishedEvent()

    }

    fun updateGrillItems(selectChoices: List<Product>) {

        // Replaces the whole selection at once and records no tracking events, unlike the single
        // toggle.
        grillItems.clear()
        grillItems.addAll(selectChoices)

        if (this.editOrderItemId.isNullOrEmpty()) {
            comboItemList[0] = ComboItemData(selectedProduct.code, selectedProduct, null, isBaseProduct = true, grillItem = grillItems)
        } else {
            comboItemList[0] = comboItemList[0]!!.copy(grillItem = grillItems)
        }

        callUiWhenApiCallFinishedEvent()

    }
}
