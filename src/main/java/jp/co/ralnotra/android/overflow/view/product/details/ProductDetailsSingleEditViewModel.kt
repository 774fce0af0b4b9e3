/*
 * View model for editing a cart item. loadData copies the cart's order item into the observable
 * name, price, quantity and image fields and switches the bottom button to update mode.
 * addToOrUpdateCart then writes the current quantity back into the shared Cart. loadData must run
 * first, because it stores the editOrderItemId that the update step reads with !!.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import androidx.lifecycle.MutableLiveData
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.utils.Utils

open class ProductDetailsSingleEditViewModel : ProductDetailsViewModel() {

    /**
     * Set after every update attempt, whether it failed or not; the fragment watches it to leave
     * the screen.
     */
    val editEventFinishEvent: MutableLiveData<LiveEvent<Boolean>> = MutableLiveData()

    open fun loadData(editOrderItemId: String) {
        this.editOrderItemId = editOrderItemId
        bottomButtonType.value = ProductDetailsButtonStatus.UPDATE_QUANTITY
        // If the cart has no item with this id, the fields keep their old values, but the button
        // type is still set.
        val orderItem: OrderItem? = Cart.sharedInstance().getOrderItemById(editOrderItemId)
        orderItem?.let {
            productName.value = it.productName
            productPrice.value = Utils.getStringFromDouble(it.unitPrice)
            quantity.value = it.quantity
            val product = it.product
            // The image URL is set only when the item's product is a Product, and it uses the
            // first image.
            if (product is Product) {
                imageUrl = product.images[0]
            }
            updateButtons(it.quantity)
        }
    }

    override fun addToOrUpdateCart() {
        quantity.value?.let { n ->
            val item = Cart.sharedInstance().getOrderItemById(editOrderItemId!!)
            item?.let {
                item.quantity = n
                val cartResult = Cart.sharedInstance().update(item)
                // The item is posted before the result is checked, so observers get it even when
                // the update fails.
                addToCartItem.postValue(item)
                // UPDATED and ITEM_NOT_FOUND both count as success. Any other result sets error
                // and shows that result's message.
                when (cartResult) {
                    CartResultType.UPDATED,
                    CartResultType.ITEM_NOT_FOUND -> {
                        // No errors
                    }
                    else -> {
                        error = true
                        showErrorDialog(cartResult.resultMessage)
                    }
                }
                editEventFinishEvent.value = LiveEvent(true)
            }
        }
    }
}
