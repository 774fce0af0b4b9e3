/*
 * Loads the products named in a product's options from the current cart's store and publishes them
 * for the choice list. It also holds the selected product and the base price that price
 * differences are measured against. loadData must run first because it sets choiceProduct, which
 * getProducts reads.
 */
package jp.co.ralnotra.android.view.mop.productChoice

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel

class ProductAdditionChoiceListModel(): BaseApiViewModel() {

    lateinit var choiceProduct: Product;

    var selectedProduct = MutableLiveData<Product>();

    var loadDataFinished: MutableLiveData<MutableList<Product>> = MutableLiveData();

    private val products = mutableListOf<Product>();

    var priceDiff = 0;

    /**
     * Sends one request per option and adds results as they arrive. The list is published, sorted
     * by code, only when the result count equals the option count. A failure publishes the partial
     * list gathered so far, and after any failure the sorted list is never published. Null options
     * publish nothing.
     */
    private fun getProducts(){
        products.clear();
        choiceProduct.options?.forEach {
            DorreriaOrderPay.sharedInstance().storesProvider.getProduct(Cart.sharedInstance().selectedStore.id, it.productCode,object :
                CallBackResult {
                override fun success(data: Any?) {
                    val product = data as Product;
                    products.add(product);
                    if (products.size == choiceProduct.options.size) {
                        val sortedProducts = products.sortedBy { it.code }.toMutableList() as java.util.ArrayList<Product>;
                        // the product with code 708001 is always shown last
                        val noChoice = sortedProducts.firstOrNull { it.code == 708001 };
                        if (noChoice != null) {
                            sortedProducts.remove(noChoice)
                            sortedProducts.add(noChoice)
                        }
                        loadDataFinished.value = sortedProducts;
                    }
                }

                override fun failure(error: MopError) {
                    loadDataFinished.value = products;
                }
            })
        }
    }

    fun loadData(choiceProduct: Product){
        this.choiceProduct = choiceProduct;
        selectedProduct.value = choiceProduct;
        // priceDiff keeps its previous value when the product has no price differences.
        if (!choiceProduct.priceDifference.isNullOrEmpty()) {
            priceDiff = choiceProduct.priceDifference?.get(0)?.price ?: 0
        }
        getProducts();
    }


}
