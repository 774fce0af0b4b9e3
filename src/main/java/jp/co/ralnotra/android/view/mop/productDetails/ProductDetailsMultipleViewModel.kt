/*
 * Drives a combo product's details screen by copying values from a ProductDetailsMultipleModel
 * into the LiveData inherited from ProductDetailsViewModel. bindData must run first to set the
 * model; after that, onDataReady fills in the name, image, price and button state.
 * updateItemFromChoice forwards a user's pick to the model and refreshes the price and button.
 * addToOrUpdateCart turns the current selection into an OrderItem and adds it to the shared Cart,
 * enforcing per-offer limits and raising toShowErrorMessage when the add fails.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.default
import jp.co.ralnotra.android.view.mop.utils.Utils

open class ProductDetailsMultipleViewModel : ProductDetailsViewModel(){


    var isShowGrillItem: Boolean = false

    lateinit var multipleModel: ProductDetailsMultipleModel

    var displayPrice: String? = null

    var toShowErrorMessage = MutableLiveData<Boolean>().default(false)

    var isItemEditable: Boolean = true

    var curShowIndex: MutableLiveData<Int?> = MutableLiveData<Int?>().default(-1)


    /**
     * displayPrice is filled only the first time, so it keeps the initial formatted price while
     * productPrice follows later changes.
     */
    private fun updatePrice() {
        productPrice.value = Utils.getStringFromDouble(multipleModel.getPrice())
        if (displayPrice.isNullOrBlank()) {
            displayPrice = productPrice.value
        }
    }

    override fun addToOrUpdateCart() {
        // Without connectivity the method returns without adding anything or showing an error.
        val isInternet = CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)
        if (isInternet) {
            val orderItem = multipleModel.getOrderItemForCart(quantity_2)
            orderItem?.let { item ->
                addToCartItem.postValue(item)
                // Offer items are limited by how many of that offer are already in the cart: a
                // repeatable offer can be added while fewer than 2 are present, and a
                // non-repeatable one only when none is.
                if (item.offerId!=null && item.offer!=null) {
                    if (item.offer?.isRepeatable!!) {
                        val totalAddedQuantity  = Cart.sharedInstance().getOfferQuantityByOfferId(item.offerId!!.toInt())
                        if(totalAddedQuantity >= 2){
                            isError = true
                            toShowErrorMessage.value = true
                            return
                        }
                        val addToCartResultTypeResult = Cart.sharedInstance().addToCart(item)
                        // Any cart result other than UPDATED counts as a failure and shows the
                        // error message.
                        when (addToCartResultTypeResult) {

                            CartResultType.UPDATED -> {}

                            else -> {
                                isError = true
                                toShowErrorMessage.value = true
                                return
                            }
                        }
                    } else {
                        val totalAddedQuantity  = Cart.sharedInstance().getOfferQuantityByOfferId(item.offerId!!.toInt())
                        if(totalAddedQuantity >= 1){
                            isError = true
                            toShowErrorMessage.value = true
                            return
                        }
                        val addToCartResultTypeResult = Cart.sharedInstance().addToCart(item)
                        when (addToCartResultTypeResult) {

                            CartResultType.UPDATED -> {}

                            else -> {
                                isError = true
                                toShowErrorMessage.value = true
                                return
                            }
                        }

                    }
                } else if (item.offerId == null) {
                    // Items without an offer skip the quantity check, and the same UPDATED check
                    // applies.
                    val addToCartResultTypeResult = Cart.sharedInstance().addToCart(item)
                    when (addToCartResultTypeResult) {

                        CartResultType.UPDATED -> {}

                        else -> {
                            isError = true
                            toShowErrorMessage.value = true
                        }
                    }
                }



            }
        }
    }

    open fun bindData(model: ProductDetailsMultipleModel) {
        // Only the first model bound is kept; later calls just show the combo layout again.
        if(!::multipleModel.isInitialized) {
            multipleModel = model
        }
        isShowComboLayout.value = true
    }

    /**
     * Quantity for the cart item, falling back to 1 when quantity holds no value.
     */
    val quantity_2 : Int
    get() = with(quantity.value) { this?.toInt() ?: 1 }

    open fun onDataReady() {
        // The direct value assignments must run on the main thread; productId alone is posted, so
        // observers may receive it after the other fields.
        productId.postValue(multipleModel.getProductId())
        productName.value = multipleModel.getProductName()
        currentComboProduct.value = multipleModel.getCurrentProduct()
        imageUrl = multipleModel.getImageurl()
        productCode = multipleModel.getProductId()
        updatePrice()
        updateButtonStatusByCheckList()
        hideLoadingSpinnerByEvent()
    }

    open fun updateButtonStatusByCheckList() {

        // The Add button stays disabled until every combo slot has a product.
        if (multipleModel.isButtonDisabled()) {
            bottomButtonType.value = ProductDetailsButtonStatus.DISABLED
        } else {
            bottomButtonType.value = ProductDetailsButtonStatus.ADD_TO_ORDER
        }
    }

    fun updateItemFromChoice(choiceCode: Int,selectChoice: Product,position:Int,isGrill:Boolean = false ){
        // The model changes comboItemList first, so the price and button state computed next
        // reflect the new selection.
        multipleModel.updateItemFromChoice(choiceCode,selectChoice,position,isGrill)

        updatePrice()
        updateButtonStatusByCheckList()
        callUiWhenApiCallFinishedEvent()
    }

}
