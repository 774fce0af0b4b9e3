/*
 * Backs a product details screen that either adds a new product to the shared Cart or edits an
 * item already in it, including its grill ingredient choices. loadData picks the mode: a non-null
 * edit id fills the inherited LiveData fields from the stored cart item, otherwise they come from
 * the passed product and optional size option. updateGrillItem toggles ingredients in grillItems
 * and rebuilds entry 0 of comboItemList. addToOrUpdateCart then writes that entry, with grill
 * request items sorted by displayOrder, onto a new or existing order. loadData must run first,
 * since the other two read selectedProduct, editOrderItemId or comboItemList[0] that it sets.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions

import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.models.ComboItemData
import jp.co.ralnotra.android.view.mop.models.grillRequestItems
import jp.co.ralnotra.android.view.mop.utils.default
import jp.co.ralnotra.android.view.mop.utils.Utils

open class ProductDetailsSingleAddViewModel : ProductDetailsViewModel() {
    lateinit var selectedProduct: Product
    private var selectedProductOption: ProductOptions? = null

    var toShowErrorMessage: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)
    /**
     * Only key 0 is read or written in this class; it holds the base product's combo data,
     * including the chosen grill ingredients.
     */
    var comboItemList: MutableMap<Int, ComboItemData> = mutableMapOf()
    var curShowIndex:  MutableLiveData<Int> = MutableLiveData<Int>().default(-1)
    /**
     * Ingredients chosen so far; updateGrillItem judges whether one is already chosen by its code.
     */
    var grillItems: ArrayList<Product> = arrayListOf()

    open fun loadData(selectedProduct: Product?, selectedProductOption: ProductOptions? = null, editOrderItemId: String? = null) {
        // An edit id takes precedence over selectedProduct; if no cart item has that id, only the
        // button type and id are set.
        if (editOrderItemId != null) {
            bottomButtonType.value = ProductDetailsButtonStatus.UPDATE_QUANTITY
            this.editOrderItemId = editOrderItemId
            val order = Cart.sharedInstance().getOrderItemById(editOrderItemId)
            if (order != null) {
                productName.value = order.productName
                productPrice.value = Utils.getStringFromDouble(order.unitPrice)
                quantity.value = order.quantity
                if (order.product is Product) {
                    val product = order.product as Product
                    // The first image is used when the cart item's product has one, as in the
                    // new-product branch below.
                    product.images?.firstOrNull()?.let { imageUrl = it }
                    productCode = product.code
                    this.selectedProduct = product
                    productId.postValue(product.code)
                    currentProduct.value = product
                    // A null currentMenu makes the comparison false, so the product is then
                    // treated as not grillable and the combo layout is hidden.
                    if (Cart.sharedInstance().currentMenu?.isGrillProduct(product.code) == true) {
                        comboItemList[0] = ComboItemData(parentCode = product.code, itemProduct = selectedProduct, productChoice = null, isBaseProduct = true)
                        isShowComboLayout.value = true
                    } else {
                        isShowComboLayout.value = false
                    }
                }
                updateButtons(order.quantity)
                // A ComboItemData stored on the order replaces the entry set above,
                // and its grill choices seed grillItems so later toggles start from the saved
                // selection.
                (order.productDetailsData as? ComboItemData)?.let { comboItemList[0] = it }
                comboItemList[0]?.grillItem?.let {
                    grillItems.addAll(it)
                }
                callUiWhenApiCallFinishedEvent()
            }
        } else if (selectedProduct != null) {
            this.selectedProduct = selectedProduct
            this.productId.postValue(selectedProduct.code)
            this.currentProduct.value = selectedProduct
            this.selectedProductOption = selectedProductOption
            // For an alternate-size option the option's cart name is shown; with no localised name
            // the value becomes null rather than an empty string.
            if (selectedProductOption?.optionType == OptionType.ALTERNATE_SIZE) {
                productName.value = selectedProductOption?.localisedProductName?.cartName
            } else {
                productName.value = selectedProduct.localisedName?.cartName ?: ""
                this.selectedProduct = selectedProduct
            }
            val images = selectedProduct.images
            if (images != null && images.isNotEmpty()) {
                imageUrl = images[0]
            }
            productCode = selectedProduct.code
            // The price always comes from the base product's eat-in price, whichever option was
            // passed.
            productPrice.value = Utils.getStringFromDouble(selectedProduct.doubleEatInPrice)

            if (Cart.sharedInstance().currentMenu?.isGrillProduct(selectedProduct.code) == true) {
                comboItemList[0] = ComboItemData(parentCode = selectedProduct.code, itemProduct = selectedProduct, productChoice = null, isBaseProduct = true)
                isShowComboLayout.value = true
            } else {
                isShowComboLayout.value = false
            }
            callUiWhenApiCallFinishedEvent()
        }
    }

    override fun addToOrUpdateCart() {
        if (editOrderItemId != null) {
            // With no quantity set, the method returns and the cart is left unchanged.
            val quantityTemp = quantity.value ?: return
            val order = Cart.sharedInstance().getOrderItemById(editOrderItemId!!)
            if (order != null) {
                order.quantity = quantityTemp
                order.productDetailsData  = comboItemList[0]
                // Highest displayOrder comes first; with no entry or no grill list,
                // grillRequestItems receives null.
                order.grillItems = grillRequestItems(comboItemList[0]?.grillItem?.sortedByDescending { it.displayOrder })
                // addToCartItem is posted whatever the result; UPDATED and ITEM_NOT_FOUND show
                // nothing, any other result sets isError and shows its message.
                val orderItem = Cart.sharedInstance().update(order)
                addToCartItem.postValue(order)
                when (orderItem) {
                    CartResultType.UPDATED -> {
                    }
                    CartResultType.ITEM_NOT_FOUND -> {
                    }
                    else -> {
                        isError = true
                        showErrorDialog(orderItem.resultMessage)
                    }
                }
            }
        } else {
            val quantityTemp = quantity.value ?: return
            val price = productPrice.value?.toDouble() ?: return

            // If the option has no product code of its own, the base product's code is used.
            var menuCode = if (selectedProductOption?.optionType == OptionType.ALTERNATE_SIZE) selectedProductOption?.productCode ?: selectedProduct.code
            else selectedProduct.code

            var productName = if (selectedProductOption?.optionType == OptionType.ALTERNATE_SIZE) selectedProductOption?.localisedProductName?.cartName
            else selectedProduct.localisedName?.cartName ?: ""

            val orderItem = OrderItem(
                quantityTemp, price, false, null, null, false, menuCode, productName, null, true, selectedProduct, null, comboItemList[0], null, grillItems = grillRequestItems(comboItemList[0]?.grillItem?.sortedByDescending { it.displayOrder }))

            // The item is posted before the cart accepts it; only UPDATED counts as success here,
            // and failures raise toShowErrorMessage instead of a dialog.
            addToCartItem.postValue(orderItem)
            val orderItemResult = Cart.sharedInstance().addToCart(orderItem)
            when (orderItemResult) {
                CartResultType.UPDATED -> {
                }
                else -> {
                    isError = true
                    toShowErrorMessage.value = true
                }
            }
        }
    }

    /**
     * Tapping an ingredient toggles it: with an empty list, tapping code A adds it and tracks
     * true; tapping A again removes it and tracks false.
     */
    fun updateGrillItem(selectChoice: Product) {
        val findProduct = grillItems.firstOrNull { selectChoice.code == it.code }
        if (findProduct == null) {
            grillItems.add(selectChoice)
            currentProduct.value?.let {
                TrackUtil.tapGrillIngredient(it, selectChoice, true)
            }
        } else {
            grillItems.remove(selectChoice)
            currentProduct.value?.let {
                TrackUtil.tapGrillIngredient(it, selectChoice, false)
            }
        }
        // In edit mode the existing entry is copied so its other fields survive, which needs entry
        // 0 to have been set by loadData; in add mode the entry is rebuilt from selectedProduct.
        if (editOrderItemId != null) {
            comboItemList[0] = comboItemList[0]!!.copy(grillItem = grillItems)
        } else {
            comboItemList[0] = ComboItemData(parentCode = selectedProduct.code, itemProduct = selectedProduct, productChoice = null, isBaseProduct = true, grillItem = grillItems)
        }
        callUiWhenApiCallFinishedEvent()
    }

}
