/*
 * Drives the screen for editing a combo that is already in the cart. bindData turns on the combo
 * layout and chooses between quantity-only and full-content editing. onDataReady copies the
 * quantity and item limit from the edit model. addToOrUpdateCart rebuilds the order item, restores
 * its original id and updates the Cart.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import com.dorreria.orderandpay.sdk.DorreriaOrderPay

import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

open class ProductDetailsComboEditViewModel : ProductDetailsMultipleViewModel() {
    fun bindData(model: ProductDetailsComboEditModel) {
        super.bindData(model)
        isShowComboLayout.value = true
        editOrderItemId = model.orderItemId
        // When isEditQuantity is true, only the quantity is editable, and the button shows
        // UPDATE_QUANTITY.
        isItemEditable = !model.isEditQuantity
        resetBottomButtonStyles()
    }

    override fun onDataReady() {
        super.onDataReady()
        // Only the edit model carries a loaded quantity and limit; other models keep the base
        // behaviour.
        if (multipleModel is ProductDetailsComboEditModel) {
            val multipleModel = (multipleModel as ProductDetailsComboEditModel)
            quantity.value = multipleModel.quantity
            maxIndividualItemsCount = multipleModel.maxIndividualItemsCount
            updateButtons(multipleModel.quantity)
            updateButtonStatusByCheckList()
        }
    }

    override fun updateButtonStatusByCheckList() {
        if (multipleModel.isButtonDisabled()) {
            bottomButtonType.value = ProductDetailsButtonStatus.DISABLED
        } else {
            // When the button is enabled, this restores the edit-mode style rather than the
            // add-mode style.
            resetBottomButtonStyles()
        }
    }

    override fun addToOrUpdateCart() {
        // Without connectivity, the method does nothing.
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            val orderItemId = editOrderItemId
            if (orderItemId != null) {
                val item =
                    multipleModel.getOrderItemForCart(
                        quantity_2
                    )
                // This is posted even when item is null.
                addToCartItem.postValue(item)
                if (item != null) {
                    // The original id is reused so that Cart.update targets the entry being
                    // edited.
                    item.id = orderItemId
                    when (val result = Cart.sharedInstance().update(item)) {
                        // ITEM_NOT_FOUND is treated as success, like UPDATED; any other result
                        // shows its message in an error dialog.
                        CartResultType.UPDATED, CartResultType.ITEM_NOT_FOUND -> {}
                        else -> {
                            isError = true
                            showErrorDialog(result.resultMessage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the bottom button type depending on whether the item content or only its quantity can be edited.
     */
    private fun resetBottomButtonStyles() {


        if (!isItemEditable) { //if need to update quantity then we show different thing then editable item.
            bottomButtonType.value = ProductDetailsButtonStatus.UPDATE_QUANTITY
            return
        }
        bottomButtonType.value = ProductDetailsButtonStatus.UPDATE_CONTENT
    }
}
