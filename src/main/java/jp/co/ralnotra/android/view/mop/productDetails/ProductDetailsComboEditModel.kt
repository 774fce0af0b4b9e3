/*
 * Loads an existing cart order item back into the combo editor so its choices, quantity and offer
 * can be changed and written back. startLoadingData looks the item up by orderItemId in the shared
 * Cart and takes its combo product, quantity and offer. It rebuilds the base items from the first
 * sub-item and the selection list from the other sub-items, then signals the UI.
 * getOrderItemForCart puts the stored offer back onto the rebuilt item.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.models.ComboItemData

open class ProductDetailsComboEditModel(
    open val orderItemId: String,
    open val isEditQuantity: Boolean
) : ProductDetailsComboAddModel(0) {
    var quantity = 1
    var maxIndividualItemsCount = CartConstants.maxIndividualItemsCount

    override fun startLoadingData() {
        // Once the combo is initialized, later calls do nothing, so edits made on screen are not
        // overwritten.
        if (!isComboInitialized()) {
            val editItem = Cart.sharedInstance().getOrderItemById(orderItemId)
                ?: throw Exception("Edit item cannot be NULL")
            val editProduct = editItem.product as ProductCombo
            comboFromServer = editProduct
            quantity = editItem.quantity.toInt()
            if (editItem.offer != null) {
                // A repeatable offer takes its limit from CartConstants, which depends on whether
                // the item was created by a Plx offer; a non-repeatable offer allows only 1.
                maxIndividualItemsCount = if (editItem.offer?.isRepeatable == true) {
                    CartConstants.getMaxIndividualOffersCount(editItem.isCreatedByPlxOffer())
                } else {
                    1
                }
                offer = editItem.offer
            }
            // Base items come from the grill items of the first sub-item's product, each copied
            // with copy(). This is null when there are no sub-items or the product is not
            // ComboItemData.
            updateBaseItems(
                editItem.items?.first()?.product?.let {
                    (it as? ComboItemData)?.grillItem?.map { item -> item.copy() }
                }
            )
            editItem.items?.let { updateSelectionItems(it) }
            callUiWhenApiCallFinishedEvent()
        }
    }

    override fun getOrderItemForCart(quantity: Int): OrderItem? {
        return super.getOrderItemForCart(quantity)?.apply {
            this.offer = this@ProductDetailsComboEditModel.offer
            // offerId and isRepeatableOffer are set only when an offer exists.
            this@ProductDetailsComboEditModel.offer?.let {
                this.offerId = it.id
                this.isRepeatableOffer = it.isRepeatable
            }
        }
    }

    protected fun updateSelectionItems(orderItemList: List<OrderItem>) {
        for (orderItem in orderItemList) {
            if (orderItem.product is ComboItemData) {
                val item = orderItem.product as ComboItemData
                if (item.isBaseProduct) {
                    continue
                }
                // The key is the current size, so entries are appended under 0, 1, 2 and so on.
                // For example, with two entries the next one goes under 2. Base products are
                // skipped.
                comboItemList.put(
                    if (comboItemList.size > 0) comboItemList.size else 0,
                    ComboItemData(
                        item.parentCode,
                        item.itemProduct,
                        item.productChoice,
                        item.isBaseProduct,
                        item.isAdditionalChoice
                    )
                )
            }
        }
    }
}
