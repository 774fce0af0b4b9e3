/*
 * View model for editing a combo that is already in the cart. bindData links it to a
 * ProductDetailsComboEditModel and picks the button mode. onDataReady copies the cart quantity and
 * the offer limit from that model. addToOrUpdateCart writes the rebuilt item back into the cart
 * under its original id.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

open class ProductDetailsComboEditViewModel : ProductDetailsMultipleViewModel() {

    /**
     * Does nothing when offline or when no edit id is bound. The item is posted before its id is
     * set and may be null. ITEM_NOT_FOUND and UPDATED both pass silently; any other result sets
     * error and shows its message.
     */
    override fun addToOrUpdateCart() {
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            val orderId = editOrderItemId
            orderId?.let {
                val orderItem = multipleModel.getOrderItemForCart(quantityValue)
                addToCartItem.postValue(orderItem)
                orderItem?.let {
                    orderItem.id = orderId
                    when (val resultType = Cart.sharedInstance().update(orderItem)) {
                        CartResultType.ITEM_NOT_FOUND -> {}
                        CartResultType.UPDATED -> {}
                        else -> {
                            error = true
                            showErrorDialog(resultType.resultMessage)
                        }
                    }
                }
            }
        }
    }

    fun bindData(model: ProductDetailsComboEditModel) {
        super.bindData(model)
        isShowComboLayout.value = true
        editOrderItemId = model.orderItemId
        // Editing the quantity only makes the item content non-editable, which selects the
        // UPDATE_QUANTITY button.
        isItemEditable = !model.isEditQuantity
        resetBottomButtonStyles()
    }

    private fun resetBottomButtonStyles() {
        bottomButtonType.value =
            if (!isItemEditable) ProductDetailsButtonStatus.UPDATE_QUANTITY else ProductDetailsButtonStatus.UPDATE_CONTENT
    }

    override fun onDataReady() {
        super.onDataReady()
        (multipleModel as? ProductDetailsComboEditModel)?.let { model ->
            if (quantity.value == 1) {
                quantity.value = model.quantity
            }
            maxIndividualItemsCount = model.maxIndividualItemsCount
            updateButtons(quantity.value ?: 1)
            updateButtonStatusByCheckList()
        }
    }

    override fun updateButtonStatusByCheckList() {
        // A disabled state overrides the quantity and content button modes.
        if (multipleModel.isButtonDisabled()) {
            bottomButtonType.value = ProductDetailsButtonStatus.DISABLED
            return
        }
        resetBottomButtonStyles()
    }
}
