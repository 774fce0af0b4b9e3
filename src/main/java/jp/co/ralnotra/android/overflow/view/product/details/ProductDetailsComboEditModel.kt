/*
 * Rebuilds the editing state of a combo product from an order item already in the cart, so the
 * combo detail screen can show and change it. startLoadingData runs once, guarded by
 * isComboInitialized: it copies the cart item's combo, quantity and offer into this model,
 * restores the per-item offer mappings, fills grill items and selections, and then tells the UI
 * that loading has finished. getOrderItemForCart later builds the cart item from that state and
 * puts back the offer and the restored combo-level offerProduct.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import jp.co.ralnotra.android.overflow.model.ComboItemData
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.overflow.model.OfferProduct
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.overflow.model.baseProductOfferMap
import jp.co.ralnotra.android.overflow.model.choiceOfferMap
import jp.co.ralnotra.android.overflow.model.offerProduct
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants

open class ProductDetailsComboEditModel(
    open val orderItemId: String,
    open val isEditQuantity: Boolean,
    val productdetail: ProductDetail?
) : ProductDetailsComboAddModel(0) {

    var quantity = 1
    /**
     * Keeps the CartConstants default unless the edited item has an offer; a non-repeatable offer
     * lowers it to 1.
     */
    var maxIndividualItemsCount = CartConstants.maxIndividualItemsCount

    /**
     * Base and choice items use separate running counters, and items without an offer do not use
     * up an index. For example, [base A with offer, choice B without, choice C with offer] gives
     * base {0: A} and choice {0: C}.
     */
    private fun restoreOfferProductMappings(orderItems: List<com.dorreria.orderandpay.sdk.orders.models.OrderItem>?) {
        orderItems ?: return
        val restoredBaseMap = linkedMapOf<Int, OfferProduct>()
        val restoredChoiceMap = linkedMapOf<Int, OfferProduct>()
        var baseIndex = 0
        var choiceIndex = 0

        orderItems.forEach { item ->
            val comboItem = item.product as? ComboItemData ?: return@forEach
            val offerProduct = comboItem.offerProduct ?: return@forEach

            if (comboItem.isBaseProduct) {
                restoredBaseMap[baseIndex++] = offerProduct
            } else {
                restoredChoiceMap[choiceIndex++] = offerProduct
            }
        }

        // An existing map on comboFromServer is replaced only when something was restored.
        if (restoredBaseMap.isNotEmpty()) {
            comboFromServer.baseProductOfferMap = restoredBaseMap
        }
        if (restoredChoiceMap.isNotEmpty()) {
            comboFromServer.choiceOfferMap = restoredChoiceMap
        }

        if (restoredBaseMap.isNotEmpty() || restoredChoiceMap.isNotEmpty()) {
            // The combo-level offer comes from the first base offer, or from the first choice
            // offer if there is no base offer, and is rebuilt with its first argument set to 0.
            val firstOffer = restoredBaseMap.values.firstOrNull() ?: restoredChoiceMap.values.firstOrNull()
            firstOffer?.let {
                comboFromServer.offerProduct =
                    OfferProduct(0, it.codeIndex, it.name, it.price, it.node, it.offer, it.offerId)
            }
        }
    }

    override fun getOrderItemForCart(quantity: Int): com.dorreria.orderandpay.sdk.orders.models.OrderItem? {
        return super.getOrderItemForCart(quantity)?.apply {
            this.offer = this@ProductDetailsComboEditModel.offer
            this.offerProduct = comboFromServer.offerProduct
            // offerId and isRepeatableOffer are set only when this model holds an offer; otherwise
            // the superclass values stay.
            this@ProductDetailsComboEditModel.offer?.let { currentOffer ->
                offerId = currentOffer.id
                isRepeatableOffer = currentOffer.isRepeatable
            }
        }
    }

    override fun startLoadingData() {
        productDetail = productdetail

        val isOldDataInitialized = isComboInitialized
        if (!isOldDataInitialized) {
            // The item must still be in the cart; a missing id throws here, and a product that is
            // not a ProductCombo fails the cast below.
            val orderItem = Cart.sharedInstance().getOrderItemById(orderItemId)
                    ?: throw Exception("Edit item cannot be NULL")

            comboFromServer = orderItem.product as ProductCombo
            quantity = orderItem.quantity

            val offer = orderItem.offer
            offer?.let {
                val item = orderItem.offer
                // A repeatable offer takes its limit from CartConstants, depending on whether the
                // item was created by a Plx offer.
                maxIndividualItemsCount = if (item != null && item.isRepeatable) {
                    CartConstants.getMaxIndividualOffersCount(orderItem.isCreatedByPlxOffer())
                } else {
                    1
                }

                this.offer = offer
            }

            // Keyed by position in orderItem.items; each grill product is copied rather than
            // shared with the cart item.
            val grillItemMap =
                orderItem.items?.mapIndexed { index, orderItem ->
                    index to ((orderItem?.product as? ComboItemData)?.grillItem?.map{it.copy()})
                }?.toMap()

            // Restore per-choice offer mapping from saved order items
            restoreOfferProductMappings(orderItem.items)

            // With offered items present, the grill map is used as it is and base items are kept
            // as selections. Without them, updateBaseItems rebuilds the base items and
            // updateSelectionItems skips them.
            if ((orderItem.items?.any { (it.product as? ComboItemData)?.offerProduct != null }) ?: false) {
                orderItem.offerProduct = comboFromServer.offerProduct
                if (grillItemMap != null) {
                    grillItems = LinkedHashMap(grillItemMap) as MutableMap<Int, MutableList<Product>>
                }
            }

            if (!(orderItem.items?.any { (it.product as? ComboItemData)?.offerProduct != null } ?: false)) {
                updateBaseItems(grillItemMap as Map<Int, List<Product>>?)
            }
            orderItem.items?.let { items -> updateSelectionItems(items, orderItem.items?.any { (it.product as? ComboItemData)?.offerProduct != null } ?: false) }
            callUiWhenApiCallFinishedEvent()
        }
    }

    /**
     * Each kept item is appended under key comboItemList.size, and its grill list is looked up by
     * that same key. For example, with an empty list the first item goes to key 0 with
     * grillItems[0]. Skipped base items do not advance the key.
     */
    protected fun updateSelectionItems(orderItemList: List<com.dorreria.orderandpay.sdk.orders.models.OrderItem>, includeBaseProducts: Boolean = false) {
        orderItemList.forEach { orderItem ->
            if (orderItem.product is ComboItemData) {
                val orderItemData = orderItem.product as ComboItemData
                if (orderItemData.isBaseProduct && !includeBaseProducts) {
                    return@forEach
                }
                comboItemList.put(
                    if (comboItemList.size > 0) comboItemList.size else 0,
                    ComboItemData(
                        orderItemData.parentCode,
                        orderItemData.itemProduct,
                        orderItemData.productChoice,
                        orderItemData.isBaseProduct,
                        orderItemData.isAdditionalChoice,
                        orderItemData.notes,
                        grillItems[comboItemList.size],
                        orderItemData.choiceIndex,
                        orderItemData.offerProduct,
                        orderItemData.promotion
                    )
                )
            }
        }
    }
}
