/*
 * The view model for a combo product's detail screen, which loads the combo, fills `comboItemList`
 * with its parts, and turns the user's picks into a price and a cart `OrderItem`.
 * `startLoadingData` calls `requestComboDataFromServer`, which sets `comboFromServer` and then
 * calls `updateItems`. `comboFromServer` comes from one of three places: the passed `product`, a
 * delivery-fee combo built locally from the offer and menu, or a product-detail fetch from
 * `StoreRepository`. `comboItemList` uses consecutive integer keys: base products first, then one
 * entry per choice. The keys must stay gap-free, because new entries are always added at key
 * `comboItemList.size`.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import androidx.lifecycle.viewModelScope

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

import java.util.SortedMap

import jp.co.ralnotra.android.mds.newDeliveryFeeProductDetail
import jp.co.ralnotra.android.overflow.model.ComboItemData
import jp.co.ralnotra.android.overflow.model.promotion
import jp.co.ralnotra.android.overflow.model.isDeliveryFeeOffer
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.baseProductOfferMap
import jp.co.ralnotra.android.overflow.model.choiceOfferMap
import jp.co.ralnotra.android.overflow.model.offerProduct
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.overflow.model.getParentCode
import jp.co.ralnotra.android.overflow.model.getReferenceProduct
import jp.co.ralnotra.android.overflow.model.getRootCode
import jp.co.ralnotra.android.overflow.model.ProductSelection
import jp.co.ralnotra.android.overflow.model.toProductDetail
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.network.Results

import kotlinx.coroutines.launch

import kotlin.comparisons.compareBy

/**
 * The primary constructor is private, so callers pick a path through a secondary constructor: a
 * combo code with an optional preloaded combo, or an offer with its image URL.
 */
open class ProductDetailsComboAddModel private constructor(
    val comboProductCode: Int,
    var product: ProductCombo? = null,
    var offer: Offer? = null,
    val offerImageUrl: String? = null,
    var mcdStore: McdApi.Store? = null,
    var menu: Menu? = null,
    var detail: ProductDetail? = null,
) : ProductDetailsMultipleModel() {

    /**
     * Set only inside `requestComboDataFromServer`. Reading it before then throws
     * `UninitializedPropertyAccessException`, so the members below check `isComboInitialized`
     * first.
     */
    lateinit var comboFromServer: ProductCombo
    protected val isComboInitialized get() = this::comboFromServer.isInitialized

    /**
     * The combo path has no offer, so `offer` is null and `offerImageUrl` is the empty string.
     */
    constructor(comboProductCode: Int, product: ProductCombo? = null, mcdStore: McdApi.Store? = null, menu: Menu? = null, detail: ProductDetail? = null) : this(comboProductCode, product, null, "", mcdStore, menu, detail)
    /**
     * The offer path sets `comboProductCode` to 0, so the server request falls back to 0 only when
     * the offer itself is null.
     */
    constructor(offer: Offer? = null, offerImageUrl: String? = null, mcdStore: McdApi.Store? = null, menu: Menu? = null, detail: ProductDetail? = null) : this(0,null, offer, offerImageUrl, mcdStore, menu, detail)

    /**
     * Unlike the other overrides, this getter has no initialization guard.
     */
    override val currentProduct: ProductCombo
        get() = comboFromServer

    override val productName
        get() = if (isComboInitialized)
            comboFromServer.localisedName?.cartName.orEmpty()
        else ""

    override val productId
        get() = when {
            !isComboInitialized -> 0
            // A combo with code 0 but with base products takes its id from the loaded product
            // detail's code. That code is parsed as an Int, and a missing or non-numeric code
            // gives 0.
            comboFromServer.code == 0 && comboFromServer.baseProducts.isNotEmpty() -> {
                productDetail?.product?.getProductCode()?.toIntOrNull() ?: 0
            }
            else -> comboFromServer.code
        }

    override val imageurl: String get() {
        return if(!isComboInitialized) {
            ""
        }else{
            comboFromServer.images[0]
        }
    }

    /**
     * Returns null until the combo is loaded.
     */
    override fun getOrderItemForCart(quantity: Int): OrderItem? {
        val product = if(isComboInitialized) comboFromServer else null
        if (product == null || !isComboInitialized) return null

        // `price` and `subCartItems` are read at call time, so the item reflects the current
        // selections. Without an offer, the repeatable flag is false and the offer ids are null.
        val orderObject = OrderItem(
            quantity, price,
            offer?.isRepeatable ?: false, offer?.id, offer?.offerInstanceUniqueId,
            false, product.code,
            productName, subCartItems,
            true, product,
            offer, null, null)
        // The offer-product link is copied from the combo onto the order item.
        orderObject.offerProduct = product.offerProduct

        return orderObject
    }

    /**
     * Counts how many combo entries map to each product or choice, then lets `productDetail` price
     * those counts. It returns 0.0 when no detail is loaded.
     */
    override val price: Double
        get() {
            val finalCount = HashMap<String, ProductSelection>()
            for ((key, itemObject) in comboItemList) {
                var productTmp = itemObject.itemProduct
                // Only plain items with no choice are counted here; an item that has both a
                // product and a choice is counted once, in the choice branch below. A key is the
                // product code, or "offerCode-productCode-codeIndex" when the item is linked to an
                // offer. Example: two base items with product 100 and no offer give key "100" with
                // quantity 2.
                if (productTmp != null && itemObject.productChoice == null) {
                    val key = if (itemObject.offerProduct == null) productTmp.code.toString() else {
                        "${itemObject.offerProduct?.code ?: 0}-${productTmp.code}-${itemObject.offerProduct?.codeIndex ?: 0}"
                    }
                    val productSelection = finalCount[key]
                    var count = productSelection?.quantity ?: 0
                    count++

                    finalCount[key] = ProductSelection(productTmp.code,
                        count, itemObject.offerProduct)
                }
                // Choice entries are keyed by the choice code, not by the chosen product. Each
                // stored selection names the picked product, else the choice's reference product,
                // else its default product. If two entries share a choice key, the count adds up
                // and the later product code replaces the earlier one.
                val choice = itemObject.productChoice
                if (choice != null) {
                    if (productTmp == null) {
                        productTmp = choice.getReferenceProduct()
                        if (productTmp == null) {
                            productTmp = choice.defaultProduct
                        }
                    }
                    val key = if (itemObject.offerProduct == null) choice.code.toString() else {
                        "${itemObject.offerProduct?.code ?: 0}-${choice.code}-${itemObject.offerProduct?.codeIndex ?: 0}"
                    }
                    val productSelection = finalCount[key]
                    var count = productSelection?.quantity ?: 0
                    count++

                    finalCount[key] = ProductSelection(productTmp.code,
                        count, itemObject.offerProduct)
                }
            }
            return productDetail?.calcTotalPrice(finalCount) ?: 0.0
        }

    /**
     * Shows the spinner first. Each path then either calls `callUiWhenApiCallFinishedEvent` after
     * `updateItems` or hides the spinner itself.
     */
    open fun requestComboDataFromServer() {
        showLoadingSpinnerByEvent()
        this.product?.let {
            this.comboFromServer = it
            updateItems()
            callUiWhenApiCallFinishedEvent()
        } ?: run {
            // A delivery-fee offer is built locally from the offer and the menu, and the `return`
            // skips the network request.
            offer?.let { offer ->
                menu?.let { menu ->
                    if (menu.isDeliveryFeeOffer(offer.offerInstanceUniqueId)) {
                        productDetail = this.offer?.newDeliveryFeeProductDetail()?.toProductDetail(menu)
                        productDetail?.getCombo(this.offer, this.offerImageUrl)?.let {
                            this.comboFromServer = it
                            updateItems()
                            callUiWhenApiCallFinishedEvent()
                        }
                        return
                    }
                }
            }

            viewModelScope.launch {
                // With no store there is nothing to fetch, so the spinner is hidden and no request
                // is made.
                if (mcdStore == null) hideLoadingSpinnerByEvent()
                mcdStore?.let { store ->
                    when (val result = StoreRepository.getProductDetail(store, offer?.code ?: comboProductCode)) {
                        is Results.Success<*> -> {
                            // A success result is cast directly to `McdApi.ProductDetail`.
                            val data = result.data as McdApi.ProductDetail
                            var loaded = false
                            menu?.let { menu ->
                                this@ProductDetailsComboAddModel.productDetail = data.toProductDetail(menu)
                                this@ProductDetailsComboAddModel.productDetail?.getCombo(offer, offerImageUrl)?.let {
                                    this@ProductDetailsComboAddModel.comboFromServer = it
                                    loaded = true
                                    updateItems()
                                    callUiWhenApiCallFinishedEvent()
                                }
                            }
                            // The spinner is hidden here when the menu is missing or the detail
                            // yields no combo; in that case the UI callback never fires.
                            if (!loaded) hideLoadingSpinnerByEvent()
                        }
                        is Results.Failure -> {
                            showErrorDialog(ErrorHandling.handleError(result.error))
                            // The spinner is hidden here on failure.
                            hideLoadingSpinnerByEvent()
                        }
                    }
                }
            }
        }
    }

    private fun checkParentCodeIsExist(parentCode: Int): Boolean {
        return comboItemList.any { it.value.itemProduct?.code == parentCode }
    }

    /**
     * Drops each additional-choice entry whose `parentCode` does not match the product at the
     * previous key. Example: entry 3 with `parentCode` 500 after entry 2 holding product 600 is
     * removed. Entries with no previous key are kept. Removal can leave gaps in the keys.
     */
    private fun cleanAdditionalChoiceAfterSelection() {
        comboItemList.entries.removeAll {
            it.value.isAdditionalChoice && comboItemList.containsKey(it.key - 1) &&
                    comboItemList[it.key - 1]?.let { previous -> it.value.parentCode != previous.itemProduct?.code } == true
        }
    }

    /**
     * `productDetail` is taken from `detail` before any fetch. The load runs only while the list
     * is empty, because `updateItems` appends entries and would otherwise add them twice.
     */
    override fun startLoadingData() {
        productDetail = detail
        if (comboItemList.isEmpty()) {
            requestComboDataFromServer()
        }
    }

    /**
     * After the base update and the cleanup, the entries are sorted by key and then renumbered, so
     * the keys have no gaps again.
     */
    override fun updateItemFromChoice(choiceCode: Int, selectChoice: Product, position: Int, isGrill: Boolean) {
        super.updateItemFromChoice(choiceCode, selectChoice, position, isGrill)
        cleanAdditionalChoiceAfterSelection()

        val finalComboItemList = comboItemList.toList().sortedBy { (key, _) -> key }.toMap()
        val sorted = finalComboItemList.toSortedMap(compareBy { it })
        resetComboItemList(sorted)
    }

    /**
     * Renumbers the entries from 0 in sorted order; for example, keys {0,1,3,4} become {0,1,2,3}.
     * Without this, an insert at `comboItemList.size` could overwrite an existing entry: with keys
     * {0,2}, the size is 2 and the next insert would land on key 2.
     */
    private fun resetComboItemList(finalComboItemList: SortedMap<Int, ComboItemData>) {
        comboItemList.clear()
        for ((_, value) in finalComboItemList) {
            comboItemList[comboItemList.size] = value
        }
    }

    /**
     * Does not clear the list first. Base products get keys 0 to n-1, and choice i gets key n+i
     * when the list starts empty.
     */
    override fun updateItems() {
        updateBaseItems()

        if (isComboInitialized) {
            for ((indexTmp, choice) in comboFromServer.choices.withIndex()) {
                // The offer product comes from `choiceOfferMap` by choice index. Failing that, it
                // falls back to the choice's own `offerProduct`, but only when this model has an
                // offer.
                val offerProduct = comboFromServer.choiceOfferMap?.get(indexTmp) ?: (if (offer != null) choice.offerProduct else null)

                // A preselected choice is entered with its default product already picked, and its
                // code path is computed for that default product. Otherwise the entry has no
                // product, and the path is computed for the choice alone.
                if (choice.preselectDefaultProduct == true) {
                    // With an offer product, the path is rooted at the offer's node. Without one,
                    // the choice's parent code is used, or the choice code when there is no
                    // parent. With no `productDetail`, the path is an empty array.
                    val codePath = if( offerProduct != null && productDetail != null ) {
                        productDetail!!.getChoiceCodePath(
                            code = choice.defaultProduct.code,
                            choicesParentCode = choice.code,
                            rootNode = offerProduct.node )
                    } else {
                        productDetail?.getChoiceCodePath(
                            code = choice.defaultProduct.code,
                            choicesParentCode = choice.getParentCode() ?: choice.code )
                    } ?: arrayOf()

                    // Add default product.
                    comboItemList[comboItemList.size] = ComboItemData(
                        parentCode = comboFromServer.code,
                        itemProduct = choice.defaultProduct, productChoice = choice,
                        notes = codePath,
                        choiceIndex = indexTmp, offerProduct = offerProduct,
                        promotion = offer?.promotion
                    )
                } else {
                    val codePath = if( offerProduct != null && productDetail != null ) {
                        productDetail!!.getChoiceCodePath(
                            code = choice.code,
                            choicesParentCode = choice.code,
                            rootNode = offerProduct.node
                        )
                    } else {
                        // The unselected, non-offer case also passes the choice's root code along
                        // with a null product code.
                        productDetail?.getChoiceCodePath(
                            code = null,
                            choicesParentCode = choice.getParentCode() ?: choice.code,
                            rootChoiceCode = choice.getRootCode()
                        )
                    } ?: arrayOf()

                    comboItemList[comboItemList.size] = ComboItemData(
                        parentCode = comboFromServer.code,
                        itemProduct = null, productChoice = choice,
                        notes = codePath,
                        choiceIndex = indexTmp, offerProduct = offerProduct,
                        promotion = offer?.promotion
                    )
                }
            }
        }
    }

    /**
     * Appends one base-product entry per base product in the loaded combo. Does nothing until the
     * combo is loaded.
     */
    open fun updateBaseItems(grillItems: Map<Int, List<Product>>? = null) {
        //If product object is not initialized, then exit because there is noting to process.
        if (isComboInitialized) {
            //When grill selections are passed in, keep a copy of them.
            if( grillItems != null ) {
                this.grillItems = LinkedHashMap(grillItems) as MutableMap<Int, MutableList<Product>>
            }

            val offerMap = comboFromServer.baseProductOfferMap
            // Each base product's offer mapping is looked up by its index in
            // `baseProductOfferMap`. Each grill selection is looked up by the key the entry is
            // about to get (`comboItemList.size`), which matches the product index only when the
            // list started empty.
            for ((indexTmp, product) in comboFromServer.baseProducts.withIndex()) {
                //Find the product offer mapping.
                val offerProduct = offerMap?.get(indexTmp) ?: (if (offer != null) product.offerProduct else null)

                //Add product object to the combo list.
                val orderObject = ComboItemData(
                    parentCode = comboFromServer.code, itemProduct = product, productChoice = null,
                    isBaseProduct = true, notes = arrayOf(), promotion = offer?.promotion,
                    offerProduct = offerProduct,
                    grillItem = grillItems?.get(comboItemList.size) )
                comboItemList[comboItemList.size] = orderObject
            }
        }
    }
}
