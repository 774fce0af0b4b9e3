/*
 * Turns the option codes of a product into full menu products and publishes them once all are
 * found. It also holds the current selection and the reference price that the list screen shows
 * differences against. loadData must be called first, because getProducts reads the choiceProduct
 * it sets.
 */
package jp.co.ralnotra.android.overflow.view.product.choice

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel

class ProductAdditionChoiceListModel : BaseApiViewModel() {

    lateinit var choiceProduct: Product
    var menu: Menu? = null
    var productDetail: ProductDetail? = null
    var selectedProduct: MutableLiveData<Product?> = MutableLiveData()
    var priceDiff: Int = 0
    var loadDataFinished: MutableLiveData<List<Product>> = MutableLiveData()
    private var products = arrayListOf<Product>()

    /**
     * The list is published only when every option resolves; if any code is missing from the menu,
     * or menu is null, loadDataFinished is never set. A repeated code is added once for each time
     * it appears.
     */
    private fun getProducts() {
        products.clear()
        choiceProduct.options?.map {
            this.menu?.getFullProduct(it.productCode.toString())?.let { it1 ->
                products.add(it1)
                if (products.size == choiceProduct.options.size) {
                    val sortedProducts = arrayListOf<Product>()
                    sortedProducts.addAll(products)
                    // the product with code 708001 is always listed last
                    sortedProducts.firstOrNull { product -> product.code == 708001 }?.let { lastProduct ->
                        sortedProducts.remove(lastProduct)
                        sortedProducts.add(lastProduct)
                    }
                    loadDataFinished.value = sortedProducts
                }
            }
        }
    }

    fun loadData(choiceProduct: Product) {
        this.choiceProduct = choiceProduct
        selectedProduct.value = choiceProduct
        // Only the first price difference is used. A null entry or null price gives 0, and a null
        // or empty list leaves priceDiff unchanged.
        choiceProduct.priceDifference?.let {
            if (it.isNotEmpty()) {
                priceDiff = it[0]?.price ?: 0
            }
        }
        getProducts()
    }
}
