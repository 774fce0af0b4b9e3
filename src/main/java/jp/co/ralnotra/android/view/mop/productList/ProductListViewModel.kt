/*
 * Loads the products of a category for the store and menu type held in Cart, and keeps them in
 * productList for the fragment's adapter to read. loadData always updates categoryName and
 * categoryId. It then returns early while a list is cached, unless isSwitchShops is set. On
 * success the list is stored, filtered to recommended products for a category without an id, and
 * callUiWhenApiCallFinishedEvent is signalled. On failure the spinner is hidden and the error goes
 * to ErrorHandling.
 */
package jp.co.ralnotra.android.view.mop.productList

import androidx.lifecycle.MutableLiveData
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Category
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.event.LiveEvent

class ProductListViewModel : BaseApiViewModel() {
    var productList: List<Product>? = null
    var categoryName: MutableLiveData<String> = MutableLiveData()
    var categoryId: String? = ""

    /**
     * Produces one label per option, in the same order as product.options, so that dialog
     * positions map back to options. SINGLE, COMBO and ALTERNATE_SIZE options use variantName; all
     * other types use cartName.
     */
    fun getStringOptionsFromProduct(product: Product): List<String> {
        val productOptions: MutableList<String> = mutableListOf()
        for (option in product.options) {
            if (option.optionType == OptionType.SINGLE ||
                    (option.optionType == OptionType.COMBO ||
                            option.optionType == OptionType.ALTERNATE_SIZE)) {
                productOptions.add(option.localisedProductName.variantName)
            } else {
                productOptions.add(option.localisedProductName.cartName)
            }
        }
        return productOptions
    }

    fun loadData(category: Category, isSwitchShops: Boolean = false) {
        categoryName.value = category.name
        categoryId = category.id
        // A null list (never loaded, or the last response was null) lets the request go through.
        if (productList != null && !isSwitchShops) {
            return
        }
        val storesProvider = DorreriaOrderPay.sharedInstance().storesProvider
        val storeId: Int = Cart.sharedInstance().selectedStore.id
        storesProvider.getProducts(
                storeId,
                Cart.sharedInstance().selectedMenuType,
                category.id,
                true,
                object : CallBackResult {
                    // On failure productList keeps its previous value and the UI-finished event is
                    // not sent.
                    override fun failure(error: MopError) {
                        hideLoadingSpinnerByEvent()
                        ErrorHandling.handleError(error)
                    }

                    override fun success(data: Any?) {
                        // When data is null an error message is posted and the list stays null, so
                        // the next loadData retries. The UI-finished event fires in both branches.
                        productList = data as List<Product>?
                        if (productList == null) {
                            errorMessageEvent.postValue(LiveEvent(DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.no_item_found_please_try_later)))
                        } else {
                            // A category without an id shows only the recommended products
                            if (category.id == null) {
                                productList = productList!!.filter {
                                    it.isRecommended
                                }
                            }
                        }
                        callUiWhenApiCallFinishedEvent()
                    }
                })
    }
}
