/*
 * Keeps the editable state of a combo product's detail screen and turns it into OrderItem lines
 * for the cart. The state is one ComboItemData per numbered slot, plus the grill products picked
 * for each slot. Picking a product for a slot goes through updateItemFromChoice. That call may
 * toggle grill picks, swap the slot's product, and insert or replace slots for the new product's
 * additional choices, shifting later slots up by key through moveToNextPosForMap. updateGrillItems
 * replaces a slot's grill picks wholesale, and getGrillOrder loads grill options from
 * productDetail off the main thread. subCartItems and isButtonDisabled read the slot map to build
 * cart lines and to report whether any slot is still empty.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductChoice
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

import jp.co.ralnotra.android.overflow.model.ComboItemData
import jp.co.ralnotra.android.overflow.model.OfferProduct
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.overflow.model.choiceGrillRequestItems
import jp.co.ralnotra.android.overflow.model.grillRequestItems
import jp.co.ralnotra.android.overflow.model.getParentCode
import jp.co.ralnotra.android.overflow.model.getReferenceProduct
import jp.co.ralnotra.android.overflow.model.getRootCode
import jp.co.ralnotra.android.overflow.model.offerProduct
import jp.co.ralnotra.android.overflow.model.toGrillProduct
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.event.LiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ProductDetailsMultipleModel : BaseApiViewModel() {
    /**
     * Source for grill lists and choice code paths; while it is null, getGrillOrder yields an
     * empty list and every choice code path built here is empty.
     */
    var productDetail: ProductDetail? = null
    abstract val productId: Int
    abstract val imageurl: String
    abstract val productName: String
    abstract val price: Double
    val onDataReadyEvent = MutableLiveData<LiveEvent<Boolean>>()

    /**
     * Maps each slot position to the item chosen for it; a slot whose itemProduct is null is still
     * waiting for a pick.
     */
    var comboItemList = mutableMapOf<Int, ComboItemData>()
    /**
     * Entries to insert at their own keys at the end of updateItemFromChoice, which clears this
     * map before its main loop.
     */
    var comboItemEditList = mutableMapOf<Int, ComboItemData>()
    /**
     * Grill products picked for each slot, keyed by the same positions as comboItemList.
     */
    var grillItems = mutableMapOf<Int, MutableList<Product>>()
    abstract val currentProduct: ProductCombo

    fun getGrillOrder(
        productChoiceCode: Int,
        offerProduct: OfferProduct? = null,
        loadDataCallBack: (grill: List<Product>) -> Unit
    ) {
        // Runs in viewModelScope, so the work is cancelled with the view model; the callback is
        // invoked on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) {
                // With no productDetail, or when getGrills returns null, the callback receives an
                // empty list; grills that toGrillProduct maps to null are dropped.
                productDetail?.getGrills(productChoiceCode.toString(), offerProduct)
                    ?.mapNotNull { grill ->
                        grill.toGrillProduct()
                    }?.sortedByDescending {
                        // Highest displayOrder comes first, so orders 1, 5, 3 come out as 5, 3, 1.
                        it.displayOrder
                    } ?: mutableListOf()
            }
            loadDataCallBack(list)
        }
    }

    private fun moveToNextPosForMap(
        startKey: Int,
        data: ComboItemData,
        map: MutableMap<Int, ComboItemData>
    ) {
        // Places data at startKey + 1 and pushes the entry already there one key higher,
        // recursively, until a free key is reached. Example: with {3: A, 4: B} and startKey 2, X
        // goes to 3, A moves to 4 and B moves to the new key 5.
        val nextKey = startKey + 1
        if (map.containsKey(nextKey)) {
            val removeItem = map[nextKey]
            map[nextKey] = data
            if (removeItem != null) {
                moveToNextPosForMap(nextKey, removeItem, map)
            }
        } else {
            map[nextKey] = data
        }
    }

    abstract fun startLoadingData()

    /**
     * get combo item list, to adding to cart
     */
    protected val subCartItems: List<OrderItem>
        get() {
            // Builds one quantity-1 OrderItem per slot that has a product; slots whose itemProduct
            // is null contribute nothing. mutableMapOf keeps insertion order, so lines follow the
            // order in which slot keys were first added, not numeric key order.
            val mutableList: MutableList<OrderItem> = mutableListOf()
            comboItemList.values.forEach {
                val subGrillItems = if (it.grillItem != null) {
                    // These grill lines are sorted by descending displayOrder and tied to the
                    // slot's product code.
                    val itemCode = it.itemProduct?.code ?: 0
                    grillRequestItems(itemCode, it.grillItem?.sortedByDescending { grill -> grill.displayOrder })
                } else {
                    null
                }

                if (it.itemProduct != null) {
                    // For a slot chosen from a ProductChoice, the append flag is also true when
                    // the choice sets shouldAppendToOrderBase. Its grill lines come from
                    // choiceGrillRequestItems, which also receives the slot's notes.
                    if (it.productChoice != null) {
                        it.productChoice?.let { productChoice ->
                            val subChoices = choiceGrillRequestItems(
                                it.grillItem, it.notes.toMutableList()
                            )
                            mutableList.add(
                                OrderItem(
                                    1,
                                    it.itemProduct!!.doubleEatInPrice,
                                    false,
                                    null,
                                    null,
                                    productChoice.shouldAppendToOrderBase || it.isAdditionalChoice,
                                    it.itemProduct!!.code,
                                    it.itemProduct?.localisedName?.cartName ?: "",
                                    null,
                                    !it.isBaseProduct,
                                    it,
                                    null,
                                    null,
                                    null,
                                    grillItems = subChoices
                                ).apply {
                                    // Carries the slot's offer onto the cart line after
                                    // construction.
                                    this.offerProduct = it.offerProduct
                                }
                            )
                        }
                    } else {
                        // Without a ProductChoice, the append flag depends only on
                        // isAdditionalChoice, and the pre-sorted grill lines are used.
                        mutableList.add(
                            OrderItem(
                                1,
                                it.itemProduct!!.doubleEatInPrice,
                                false,
                                null,
                                null,
                                it.isAdditionalChoice,
                                it.itemProduct!!.code,
                                it.itemProduct?.localisedName?.cartName ?: "",
                                null,
                                !it.isBaseProduct,
                                it,
                                null,
                                null,
                                null,
                                grillItems = subGrillItems
                            ).apply {
                                this.offerProduct = it.offerProduct
                            }
                        )
                    }
                }
            }
            return mutableList
        }

    abstract fun getOrderItemForCart(quantity: Int): OrderItem?

    fun isButtonDisabled(): Boolean {
        // Becomes true when any slot lacks a product, for example an additional-choice slot that
        // updateItemFromChoice inserted and the user has not picked yet. An empty map gives false.
        // return@forEach only skips to the next slot, so later slots are still visited but cannot
        // change the result.
        var isDisabled: Boolean = false
        comboItemList.values.forEach {
            if (it.itemProduct == null) {
                isDisabled = true
                return@forEach
            }
        }
        return isDisabled
    }

    abstract fun updateItems()

    fun updateGrillItems(selectedGrillItems: List<Product>, itemPosition: Int) {
        // The slot's grill list becomes a fresh list holding exactly selectedGrillItems.
        val items = grillItems[itemPosition]?.toMutableList() ?: mutableListOf()
        // Replace existing items with selected ones
        items.clear()
        items.addAll(selectedGrillItems)
        // Update the grillItems map with the modified list
        grillItems[itemPosition] = items
        // A position that has no combo slot only updates grillItems.
        comboItemList.forEach { entry ->
            if (entry.key == itemPosition) {
                entry.value.grillItem = grillItems[itemPosition]
            }
        }
    }

    /**
     * update items for combo after select item to order
     * @param isGrill: choice whether it is grill or not
     */
    open fun updateItemFromChoice(
        choiceCode: Int,
        selectChoice: Product,
        itemPosition: Int,
        isGrill: Boolean = false
    ) {
        // get list grill from item
        if (isGrill) {
            // Grill taps toggle: a product whose code is already in the slot's list is removed,
            // otherwise it is added. The change is made on a copy, which then replaces the stored
            // list.
            val items: MutableList<Product> =
                grillItems[itemPosition]?.toMutableList() ?: mutableListOf()
            val isExistedItem = items.firstOrNull {
                selectChoice.code == it.code
            }
            if (isExistedItem == null) {
                // add if it is not existed yet, otherwise remove it
                items.add(selectChoice)
                if (currentProduct != null) {
                    // The tap is tracked with true for an add and false for a removal.
                    TrackUtil.tapGrillIngredient(
                        currentProduct!!,
                        selectChoice,
                        true
                    )
                }
            } else {
                items.remove(selectChoice)
                if (currentProduct != null) {
                    TrackUtil.tapGrillIngredient(
                        currentProduct!!,
                        selectChoice,
                        false
                    )
                }
            }
            grillItems[itemPosition] = items
        }

        val currentItem = comboItemList[itemPosition]
        // Holds the codes of the current product's options; it is null when the slot is empty.
        val subItemCodes = currentItem?.itemProduct?.options?.map {
            it.productCode
        }

        // reset item grill if it has been changed from base item
        if ((currentItem?.itemProduct == null || currentItem.itemProduct?.code != selectChoice.code)
            && (subItemCodes == null || subItemCodes.contains(
                selectChoice.code
            ).not())
        ) {
            // Grill picks are dropped only when the selection is a different product and is also
            // not one of the current product's options. Example: for current product 10 with
            // options 21 and 22, picking 10 or 21 keeps the grills and picking 30 clears them. An
            // empty slot always resets.
            comboItemList[itemPosition]?.grillItem = mutableListOf()
            grillItems.remove(itemPosition)
        }

        // collect items that have to be shifted after inserting additional choices
        comboItemEditList.clear()

        // The slot at itemPosition is rebuilt only when it belongs to a ProductChoice and the
        // selection differs from its current product. Reselecting the same product falls through
        // to the grill reattachment below.
        for ((k, v) in comboItemList) {
            val productChoice: ProductChoice? = v.productChoice
            if (productChoice != null) {
                if (k == itemPosition && v.itemProduct != selectChoice) {
                    val parentCode = v.parentCode
                    val isBaseProduct = v.isBaseProduct
                    val isAdditionalChoice = v.isAdditionalChoice
                    val choiceIndex = v.choiceIndex
                    val promotion = v.promotion
                    val offerProduct = v.offerProduct
                    // A slot tied to an offer resolves its path against the offer's node, with the
                    // choice's own code as parent. Otherwise the choice's parent code, falling
                    // back to its own code, and its root code are used.
                    val choiceCodePath =
                        if (offerProduct != null && productDetail != null) {
                            productDetail!!.getChoiceCodePath(
                                code = selectChoice.code,
                                choicesParentCode = productChoice.code,
                                rootNode = offerProduct.node
                            )
                        } else {
                            productDetail?.getChoiceCodePath(
                                code = selectChoice.code,
                                choicesParentCode = productChoice.getParentCode()
                                    ?: productChoice.code,
                                rootChoiceCode = productChoice.getRootCode()
                            ) ?: arrayOf()
                        }

                    // The rebuilt slot keeps the old slot's parent code, flags, choice index,
                    // offer and promotion, with the selection as its product.
                    val productSaved = ComboItemData(
                        parentCode,
                        selectChoice,
                        productChoice,
                        isBaseProduct,
                        isAdditionalChoice,
                        choiceCodePath,
                        choiceIndex = choiceIndex,
                        offerProduct = offerProduct,
                        promotion = promotion
                    )
                    // Existing grill picks carry over only when the new product is one of the
                    // previous product's options.
                    if (grillItems.containsKey(k) && subItemCodes?.contains(selectChoice.code) == true) {
                        productSaved.grillItem = grillItems[k]
                    }
                    comboItemList[k] = productSaved
                    // Each additional choice targets the key after the slot plus its index, so a
                    // slot at 2 with two additional choices fills keys 3 and 4.
                    selectChoice.additionalChoices?.let { choices ->
                        choices.forEachIndexed { index, additionalChoice ->
                            val pos = k + 1 + index
                            val existing = comboItemList[pos]
                            // A slot left by the previous product's additional choices is replaced
                            // in place. Any other slot is shifted up by one key.
                            val isOldChoice = existing != null && existing.isAdditionalChoice &&
                                existing.parentCode == v.itemProduct?.code
                            // With an isClr detail, each additional slot gets a copy of the
                            // parent's offer whose reference product comes from that additional
                            // choice. The copy is null when the parent had no offer; otherwise the
                            // parent's offer is reused as is.
                            val referenceProduct = if (productDetail?.isClr == true) {
                                val parent = v.offerProduct
                                parent?.let {
                                    OfferProduct(
                                        parent.code,
                                        parent.codeIndex,
                                        parent.name,
                                        parent.price,
                                        parent.node,
                                        parent.offer,
                                        parent.offerId,
                                        parent.reservationIds,
                                        additionalChoice.getReferenceProduct()
                                    )
                                }
                            } else {
                                v.offerProduct
                            }
                            val choiceCodePath =
                                productDetail?.getChoiceCodePath(
                                    code = selectChoice.code,
                                    choicesParentCode = additionalChoice.getParentCode()
                                        ?: additionalChoice.code,
                                    rootChoiceCode = additionalChoice.getRootCode()
                                ) ?: arrayOf()
                            // The new slot has no product yet and stores the selection's code as
                            // parentCode. That is the value the isOldChoice check compares against
                            // the next time this slot is reselected.
                            val nextItem = ComboItemData(
                                selectChoice.code,
                                null,
                                additionalChoice,
                                false,
                                true,
                                choiceCodePath,
                                choiceIndex = comboItemList[k]?.choiceIndex,
                                offerProduct = referenceProduct,
                                promotion = v.promotion
                            )
                            if (isOldChoice) {
                                comboItemList[pos] = nextItem
                            } else {
                                // Inserting at pos shifts the occupant there, and every following
                                // occupied key, up by one. Example: a stale choice at 3, an
                                // unrelated slot at 4 and two new additional choices: key 3 is
                                // replaced in place, and the unrelated slot moves to 5 when key 4
                                // is filled.
                                moveToNextPosForMap(pos - 1, nextItem, comboItemList)
                            }
                        }
                    }
                    // Leaving right after the map may have gained keys means the entry iterator
                    // never advances over a structurally modified map, which would throw
                    // ConcurrentModificationException.
                    break
                }
            }
            if (k == itemPosition) {
                // Re-points the slot's grill list at grillItems, which may now hold the toggled
                // list or nothing after the reset above.
                comboItemList[itemPosition]?.grillItem = grillItems[itemPosition]
            }
        }

        // after add list to map - swap position
        if (comboItemEditList.isNotEmpty()) {
            // Each pending entry is placed at its key after the slot already there is pushed up
            // one key, so it ends up inserted in front of that slot.
            comboItemEditList.forEach {
                val posModify = it.key
                val item = comboItemList[posModify]
                if (item != null) {
                    moveToNextPosForMap(posModify, item, comboItemList)
                }
                comboItemList[posModify] = it.value
            }
        }
    }
}
