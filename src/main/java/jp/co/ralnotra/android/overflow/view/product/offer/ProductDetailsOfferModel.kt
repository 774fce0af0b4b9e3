/*
 * Shows one offer as a combo on the product details screen and supplies its price and its cart
 * line. requestComboDataFromServer must run first: it loads the product detail for the offer code
 * through StoreRepository and converts it with the current menu. It then takes the offer's combo
 * from that detail, refreshes the items and signals the UI. Until then price is 0.0 and
 * getOrderItemForCart returns null. The price counts the current selections per product code and
 * passes them to the loaded product detail for the total.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import androidx.lifecycle.viewModelScope
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.overflow.model.ComboItemData
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.ProductSelection
import jp.co.ralnotra.android.overflow.model.getReferenceProduct
import jp.co.ralnotra.android.overflow.model.toProductDetail
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsComboAddModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.launch

class ProductDetailsOfferModel(val store: McdApi.Store?, val currentMenu: Menu?) :
    ProductDetailsComboAddModel(0) {
    override val imageurl: String
        get() {
            // Falls back to an empty string when the offer has no image URL.
            return offerImageUrl ?: ""
        }
    override fun getOrderItemForCart(quantity: Int): OrderItem? {
        // Returns null until the combo is initialized. comboFromServer is dereferenced with !!, so
        // it must be non-null whenever this flag is true.
        if (isComboInitialized) {
            return OrderItem(
                quantity,
                price,
                offer?.isRepeatable ?: false,
                offer?.id ?: 0,
                offer?.offerInstanceUniqueId,
                false,
                comboFromServer!!.code,
                productName, subCartItems, true,
                comboFromServer,
                offer, null, null
            )
        }
        return null
    }

    override val price: Double
        get() {
            // Keyed by product code as a string; each value carries the code and how many combo
            // entries selected it.
            val newItems: HashMap<String, ProductSelection> = HashMap<String, ProductSelection>()
            for (entry in comboItemList.entries) {
                val comboItem: ComboItemData = entry.value
                var itemProduct: Product? = comboItem.itemProduct
                if (itemProduct != null) {
                    // Fixed entries with no choice count under their own product code, so two
                    // entries for product 100 give ProductSelection(100, 2).
                    if (comboItem.productChoice == null) {
                        val quantity: Int = (newItems[itemProduct.code.toString()]
                            ?.quantity ?: 0) + 1
                        newItems[itemProduct.code.toString()] =
                            ProductSelection(itemProduct.code, quantity)
                    }
                }
                comboItem.productChoice?.let {
                    // Choice entries are counted under the choice's code, but the stored selection
                    // uses the chosen product, falling back to the reference product and then the
                    // default product. For example, two entries with choice code 5 and chosen
                    // product 42 give key "5" mapped to ProductSelection(42, 2).
                    itemProduct = itemProduct ?: it.getReferenceProduct() ?: it.defaultProduct
                    val quantity: Int = (newItems[it.code.toString()]?.quantity ?: 0) + 1
                    newItems[it.code.toString()] = ProductSelection(itemProduct!!.code, quantity)
                }
            }
            // Stays 0.0 until productDetail has been loaded.
            return productDetail?.calcTotalPrice(newItems) ?: 0.0
        }

    override fun requestComboDataFromServer() {
        // Copies the constructor values into the inherited fields on every request; with a null
        // store nothing is loaded and no spinner is shown.
        this.mcdStore = store
        this.menu = currentMenu
        mcdStore?.let {
            showLoadingSpinnerByEvent()
            viewModelScope.launch { // launch a new coroutine and continue

                // Requests product code 0 when there is no offer.
                val results = StoreRepository.getProductDetail(it, offer?.code ?: 0)

                when (results) {
                    is Results.Success -> {
                        // The cast throws if the success payload is any other type.
                        val productDetailMcD = results.data as McdApi.ProductDetail
                        menu?.let {
                            productDetail = productDetailMcD.toProductDetail(it)
                            productDetail?.let { productDetail ->
                                productDetail.getCombo(offer, offerImageUrl)?.let { combo ->
                                    comboFromServer = combo
                                    updateItems()
                                    callUiWhenApiCallFinishedEvent()
                                }
                            }
                        } ?: hideLoadingSpinnerByEvent()
                    }

                    is Results.Failure -> {
                        // The dialog appears only for a non-empty message, but the spinner is
                        // hidden either way.
                        val message = ErrorHandling.handleError(results.error)
                        if (message.isNotEmpty()) {
                            showErrorDialog(message)
                        }
                        // always close loading
                        hideLoadingSpinnerByEvent()
                    }

                }
            }
        }

    }
}
