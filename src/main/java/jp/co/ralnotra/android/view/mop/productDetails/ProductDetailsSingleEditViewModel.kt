/*
 * Holds the state for editing only the quantity of a cart item. loadData must be called first: it
 * stores editOrderItemId, which addToOrUpdateCart dereferences with !!, and fills name, price,
 * quantity and image from the stored item. addToOrUpdateCart writes the chosen quantity back
 * through Cart.update and then signals the fragment to leave the screen.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.utils.Utils

open class ProductDetailsSingleEditViewModel : ProductDetailsViewModel() {
    val editEventFinishEvent = MutableLiveData<LiveEvent<Boolean>>()

    override fun addToOrUpdateCart() {
        // A null quantity returns before any event, so the screen stays open.
        val quantityTemp = quantity.value ?: return
        val order = Cart.sharedInstance().getOrderItemById(editOrderItemId!!)
        if (order != null) {
            order.quantity = quantityTemp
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
            // Raised whatever the update result, even after an error dialog, but never when no
            // item has the id.
            editEventFinishEvent.value = LiveEvent(true)
        }
    }

    open fun loadData(editOrderItemId: String) {
        this.editOrderItemId = editOrderItemId
        // Set before the lookup, so the update-quantity button shows even when no cart item has
        // the id.
        bottomButtonType.value = ProductDetailsButtonStatus.UPDATE_QUANTITY
        val order = Cart.sharedInstance().getOrderItemById(editOrderItemId)
        if (order != null) {
            productName.value = order.productName
            productPrice.value = Utils.getStringFromDouble(order.unitPrice)
            quantity.value = order.quantity
            if (order.product is Product) {
                val product = order.product as Product
                // A product without images leaves imageUrl null.
                imageUrl = product.images.firstOrNull()
                productCode = product.code
            }
            updateButtons(order.quantity)
        }
    }

}
