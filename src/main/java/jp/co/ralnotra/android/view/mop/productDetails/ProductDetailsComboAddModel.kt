/*
 * Holds a combo being added to the cart: a product combo fetched by code, a combo passed in
 * ready-made, or a combo tied to an offer. startLoadingData calls requestComboDataFromServer,
 * which asks the stores provider for the combo or uses the passed one. Each path sets
 * comboFromServer, fills comboItemList through updateItems and then signals the UI. The image,
 * cart-item, id and name getters check isComboInitialized, so they return empty, null or zero
 * values until loading has finished.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.OfferRequest
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import java.util.SortedMap
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.models.ComboItemData

open class ProductDetailsComboAddModel : ProductDetailsMultipleModel {

    /**
     * Set only in requestComboDataFromServer or by a successful API response; reading it earlier
     * throws, which is why the guarded getters check isComboInitialized.
     */
    lateinit var comboFromServer: ProductCombo

    val comboProductCode: Int
    var product: ProductCombo? = null
    var offer: Offer? = null
    val offerImageUrl: String

    /**
     * Product path: offerImageUrl stays empty because only the offer request sends it, and a
     * non-null product skips the network call.
     */
    constructor(comboProductCode:Int, product: ProductCombo? = null) {
        this.comboProductCode = comboProductCode
        this.product = product
        this.offerImageUrl = ""
    }

    /**
     * Offer path: comboProductCode is fixed at 0 because the combo is fetched through the offer,
     * not by code.
     */
    constructor(offer: Offer? = null, offerImageUrl: String = "") {
        this.comboProductCode = 0
        this.offer = offer
        this.offerImageUrl = offerImageUrl
    }

    protected fun isComboInitialized() = this::comboFromServer.isInitialized
    override fun getCurrentProduct() = comboFromServer

    override fun getImageurl(): String {
        if(!isComboInitialized()) return ""

        return comboFromServer.images[0]
    }

    override fun getOrderItemForCart(quantity: Int): OrderItem? {
        if(isComboInitialized()) {
            // Returns null until the combo has loaded. Price is passed as 0.0, and repeatability
            // and the offer ids default to false or null when there is no offer.
            return OrderItem(quantity, 0.0,
                    offer?.isRepeatable ?: false,
                    offer?.id,
                    offer?.offerInstanceUniqueId,
                    false,
                    comboFromServer.code,
                    getProductName(),
                    getSubCartItems(),
                    true,
                    comboFromServer, offer, null, null)
        }

        return null
    }

    /**
     * Sums the eat-in price of each entry: the selected product, else the choice's default
     * product, else 0. For example, items at 300.0 and 150.0 plus an unselected choice whose
     * default costs 100.0 give 550.0.
     */
    override fun getPrice(): Double {
        var price = 0.0
        comboItemList.forEach {
            val itemData = it.value
            val newPrice = itemData.itemProduct?.doubleEatInPrice
                    ?: (itemData.productChoice?.defaultProduct?.doubleEatInPrice ?: 0.0)
            price += newPrice
        }

        return price
    }

    override fun getProductId(): Int {
        if(!isComboInitialized()) return 0
        return comboFromServer.code
    }

    override fun getProductName(): String {
        if(!isComboInitialized()) return ""

        return comboFromServer.localisedName?.cartName ?: ""
    }

    /**
     * The spinner is shown first. The offer branch is checked before the product branch, so an
     * offer model never uses comboProductCode.
     */
    open fun requestComboDataFromServer() {
        showLoadingSpinnerByEvent()

        if(offer != null) {
            val offerRequest = OfferRequest.newInstance(offer?.id ?: 0, offer?.code ?: 0, offer?.name.orEmpty(), offerImageUrl)
            DorreriaOrderPay.sharedInstance().storesProvider.getOfferCombo(Cart.sharedInstance().selectedStore.id, offerRequest, apiCallBack)
            return
        }

        // Fetches by code only when no combo was passed in; otherwise the given combo takes the
        // same path as a successful response.
        if(product == null) {
            DorreriaOrderPay.sharedInstance().storesProvider.getProductCombo(Cart.sharedInstance().selectedStore.id, comboProductCode, apiCallBack)
            return
        }

        comboFromServer = product as ProductCombo
        updateItems()
        callUiWhenApiCallFinishedEvent()
    }

    /**
     * Shared by both fetch calls. On failure the dialog appears only when ErrorHandling returns a
     * non-empty message, and the spinner is hidden either way.
     */
    private val apiCallBack = object : CallBackResult {

        override fun failure(error: MopError) {
            val errorMessage = ErrorHandling.handleError(error)
            if (errorMessage.isNotEmpty())
                showErrorDialog(errorMessage)

            hideLoadingSpinnerByEvent()
        }

        override fun success(data: Any?) {
            // Both getOfferCombo and getProductCombo must deliver a ProductCombo for this cast to
            // succeed.
            comboFromServer = data as ProductCombo
            updateItems()
            callUiWhenApiCallFinishedEvent()
        }
    }

    override fun startLoadingData() {
        // Avoids refetching and appending duplicate entries when the list is already filled.
        if(comboItemList.isEmpty()) {
            requestComboDataFromServer()
        }
    }

    /**
     * Appends each base product under the next free key (the current size), so keys stay 0..n-1
     * only if they already were.
     */
    open fun updateBaseItems(grillItems: List<Product>? = null) {
        val isComboInitialized = isComboInitialized()
        if(isComboInitialized) {

            if (grillItems != null) {
                this.grillItems = grillItems as ArrayList<Product>
            }

            comboFromServer.baseProducts.forEach {
                comboItemList.put(comboItemList.size, ComboItemData(comboFromServer.code, it, null, true, false, arrayOf(), grillItems))
            }
        }
    }

    override fun updateItemFromChoice(choiceCode: Int, selectChoice: Product, position: Int, isGrill: Boolean) {
        super.updateItemFromChoice(choiceCode, selectChoice, position, isGrill)
        cleanAdditionalChoiceAfterSelection()
        // Renumbers the keys after removals: keys 0, 1 and 3 become 0, 1 and 2, so lookups by
        // position find every entry.
        resetComboItemList(comboItemList.toList().sortedBy { (key, value) -> key }.toMap().toSortedMap(compareBy { it }))
    }

    /**
     * Base products come first, then one entry per choice. A choice flagged
     * preselectDefaultProduct starts with its default product selected; any other starts empty.
     * Two base products and one choice give keys 0, 1 and 2.
     */
    override fun updateItems() {
        updateBaseItems()
        val isComboInitialized = this::comboFromServer.isInitialized
        if(isComboInitialized) {
            comboFromServer.choices.forEach {
                if(it.preselectDefaultProduct == true) {
                    comboItemList.put(comboItemList.size, ComboItemData(comboFromServer.code, it.defaultProduct, it))
                } else {
                    comboItemList.put(comboItemList.size, ComboItemData(comboFromServer.code, null, it))
                }
            }
        }
    }

    // Removes additional choices whose parent product is no longer in the list
    private fun cleanAdditionalChoiceAfterSelection() {

        // An additional choice is kept only if some entry's selected product code equals its
        // parentCode; entries that are not additional choices are never removed here.
        comboItemList.entries.removeAll { entry1 ->
            var hasParent = false
            if(entry1.value.isAdditionalChoice) {
                comboItemList.entries.forEach { entry2 ->
                    if (entry2.value.itemProduct?.code == entry1.value.parentCode) {
                        hasParent = true
                    }
                }

                !hasParent
            } else {
                false
            }
        }

        var mutableComboListIndex = 0
        for((key, value) in comboItemList) {
            if(value.isAdditionalChoice) {
                var hasParent = false
                comboItemList.forEach { entry2 ->
                    if (entry2.value.itemProduct?.code == value.parentCode) {
                        hasParent = true
                        mutableComboListIndex = key
                    }
                }

                if(!hasParent) {
                    comboItemList.remove(mutableComboListIndex)
                }
            }
        }
    }

    /**
     * Rebuilds the map with keys in iteration order. The argument must be a separate copy, because
     * comboItemList is cleared first.
     */
    private fun resetComboItemList(finalComboItemList: SortedMap<Int, ComboItemData>) {
        comboItemList.clear()
        finalComboItemList.forEach {
            comboItemList.put(comboItemList.size, it.value)
        }
    }
}
