/*
 * Backs a product details screen for a combo made of several component items, keeping its data in
 * a ProductDetailsMultipleModel and copying it into the LiveData inherited from
 * ProductDetailsViewModel. bindData must run before anything else that reads the model, because
 * the model is lateinit. onDataReady then fills product id, name, image and price and sets the
 * bottom button. Choice and grill changes are sent to the model, followed by a price, button and
 * UI refresh. Adding to the cart checks connectivity and offer limits against the shared Cart, and
 * quantity limits combine the base limit with the order limits of each component.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.job.MaxQtyMcdCoup
import jp.co.ralnotra.android.job.MaxQtyPerPurchaseJob
import jp.co.ralnotra.android.job.OrderLimitJob
import jp.co.ralnotra.android.kotlinx.isCLRKodoReward
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.default
import jp.co.ralnotra.android.view.mop.utils.Utils

open class ProductDetailsMultipleViewModel : ProductDetailsViewModel() {

    /**
     * Set only by bindData; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var multipleModel: ProductDetailsMultipleModel
    /**
     * Keeps the first non-blank price string; later price updates leave it unchanged.
     */
    var displayPrice: String?= null
    var isHandleEdit = false
    var isHandleGrill = false
    var toShowErrorMessage = MutableLiveData<Boolean>().default(false)
    var isItemEditable = true
    var curShowIndex = MutableLiveData<Int>().default(-1)
    var showedGrillItemIndex = -1

    /**
     * productPrice follows every price change, while displayPrice is filled only once.
     */
    private fun updatePrice() {
        productPrice.value = Utils.getStringFromDouble(multipleModel.price)
        if (displayPrice.isNullOrBlank()) {
            displayPrice = productPrice.value
        }
    }

    /**
     * Does nothing without connectivity, and returns early if the model cannot build an order
     * item. The item is posted to addToCartItem before any offer checks, so observers receive it
     * even when the add is then refused.
     */
    override fun addToOrUpdateCart() {
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            val item = multipleModel.getOrderItemForCart(quantityValue) ?: return

            addToCartItem.postValue(item)

            //check offer type
            item.offerId?.let {
                // An offer id with no offer object ends at the outer return below, and nothing is
                // added.
                item.offer?.let { offer ->
                    if (offer.isRepeatable) {
                        // Kodo reward items are counted by offer instance id and other offers by
                        // numeric offer id; toInt throws NumberFormatException if the id is not
                        // numeric.
                        val qty = if (item.isCLRKodoReward()) {
                            Cart.sharedInstance().getOfferQuantityByOfferInstanceId(item.offerInstanceUniqueId ?: "")
                        } else {
                            Cart.sharedInstance().getOfferQuantityByOfferId(it.toInt())
                        }

                        // For example, with a limit of 3 and 3 already in the cart, the error flag
                        // and message are set and nothing is added.
                        if (qty >= MaxQtyMcdCoup.offerOrderItemMaxQty(item, isDelivery)) {
                            error = true
                            toShowErrorMessage.value = true
                            return
                        }
                        val result = Cart.sharedInstance().addToCart(item)
                        // Only UPDATED counts as success; any other result shows its own message
                        // in a dialog.
                        if (result !== CartResultType.UPDATED) {
                            error = true
                            showErrorDialog(result.resultMessage)
                            return
                        }
                        return
                    } else {
                        val qty = if (item.isCLRKodoReward()) {
                            Cart.sharedInstance().getOfferQuantityByOfferInstanceId(item.offerInstanceUniqueId ?: "")
                        } else {
                            Cart.sharedInstance().getOfferQuantityByOfferId(it.toInt())
                        }
                        // A non-repeatable offer is refused once any quantity of it is already in
                        // the cart.
                        if (qty >= 1) {
                            error = true
                            toShowErrorMessage.value = true
                            return
                        }
                        val result = Cart.sharedInstance().addToCart(item)
                        if (result !== CartResultType.UPDATED) {
                            error = true
                            showErrorDialog(result.resultMessage)
                            return
                        }
                        return
                    }
                }
                return
            }
            // Items with no offer id skip the limit checks and go straight to the cart.
            Cart.sharedInstance().addToCart(item).apply {
                if (this !== CartResultType.UPDATED) {
                    error = true
                    showErrorDialog(resultMessage)
                }
            }
        }
    }

    open fun bindData(model: ProductDetailsMultipleModel) {

        // Later calls keep the first model and only set the combo layout flag again.
        if (!this::multipleModel.isInitialized) {
            multipleModel = model
        }
        isShowComboLayout.value = true
    }

    /**
     * A per-purchase maximum on the selected product takes priority. Otherwise the first component
     * in list order that has an order limit sets the cap, derived from the base value.
     */
    override val maxQuantityOfSelectedProduct: Int
        get() {
            val originValue = super.maxQuantityOfSelectedProduct
            if (MaxQtyPerPurchaseJob.hasMaxQty(selectedProductId)) {
                return originValue
            }

            multipleModel.comboItemList.forEach {
                it.value?.itemProduct?.let { product ->
                    if (OrderLimitJob.hasOrderLimit( product.code)) {
                        return OrderLimitJob.getMaxIndividualItemsCount( product.code, originValue)
                    }
                }
            }
            return originValue
        }

    /**
     * Sums the quantities of cart items that match the code or contain it as a sub item. The order
     * being edited is left out, so a line of 2 being edited next to another line of 3 counts as 3.
     */
    fun getQtyFromCartProducts(subItemCode: Int): Int {
        var count = 0
        Cart.sharedInstance().orderItems.forEach {
            if (!isEditingOrder(it.id)) {
                // Skip same order not adding qty
                if (hasSameCodeOrSubItem(subItemCode, it)) {
                    count += it.quantity
                }
            }
        }
        return count
    }

    /**
     * Falls back to 1 when the quantity is null.
     */
    val quantityValue: Int
        get() = quantity.value?.toInt() ?: 1

    /**
     * Returns the largest of the base count and each order-limited component's cart count; a base
     * of 1 and a component count of 3 gives 3.
     */
    override fun getQuantityInCart(): Int {
        val originQty = super.getQuantityInCart()
        var countByOrderLimit = 0

        multipleModel.comboItemList.forEach {
            it.value?.itemProduct?.let { product ->
                if (OrderLimitJob.hasOrderLimit( product.code))
                    countByOrderLimit = countByOrderLimit.coerceAtLeast(getQtyFromCartProducts(product.code))
            }
        }
        return countByOrderLimit.coerceAtLeast(originQty)
    }

    /**
     * An existing productDetail is kept; the other fields are always overwritten from the model.
     */
    open fun onDataReady() {
        if (productDetail == null) {
            productDetail = multipleModel.productDetail
        }
        productId.value = multipleModel.productId
        productName.value = multipleModel.productName
        currentComboProduct.value = multipleModel.currentProduct
        imageUrl = multipleModel.imageurl
        updatePrice()
        updateButtonStatusByCheckList()
        hideLoadingSpinnerByEvent()
    }

    /**
     * The button state depends only on the model's check list.
     */
    open fun updateButtonStatusByCheckList() {

        if (multipleModel.isButtonDisabled()) {
            bottomButtonType.value = ProductDetailsButtonStatus.DISABLED
        } else {
            bottomButtonType.value = ProductDetailsButtonStatus.ADD_TO_ORDER
        }
    }

    /**
     * Unlike updateItemFromChoice, this leaves the price and button status unchanged.
     */
    fun updateGrillItems(selectedGrillItems: List<Product>, selectedPosition: Int) {

        multipleModel.updateGrillItems(selectedGrillItems, selectedPosition)
        callUiWhenApiCallFinishedEvent()
    }

    fun updateItemFromChoice(choiceCode: Int, selectChoice: Product, position: Int, isGrill: Boolean = false) {

        multipleModel.updateItemFromChoice(choiceCode, selectChoice, position, isGrill)
        updatePrice()
        updateButtonStatusByCheckList()
        callUiWhenApiCallFinishedEvent()
    }
}
