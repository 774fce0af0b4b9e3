/*
 * Decides whether a checkoutable product can be offered as a paired upsell by finding it among its
 * menu category's products. A match is posted to selectedProduct, and any failure posts false to
 * isSelectedProductExist. If no category matches and the product has only alternate-size options,
 * its default size is loaded once through getSelectedProduct, and the original product is kept in
 * alternateSizeProduct. menu must be set first, or every lookup gives null and false is posted.
 */
package jp.co.ralnotra.android.overflow.view.product.choice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.ProductStatus
import jp.co.ralnotra.android.overflow.view.product.ProductGroup
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PairedUpsellsViewModel : BaseViewModel() {

    var menu: Menu? = null

    /**
     * Holds the product whose default size was loaded by a retry; checkProduct clears it at the
     * start of every new check.
     */
    var alternateSizeProduct: Product? = null

    val isSelectedProductExist: MutableLiveData<Boolean> = MutableLiveData()
    val selectedProduct: MutableLiveData<Product> = MutableLiveData()

    /**
     * Loads the full product on the IO dispatcher and goes on only if it is checkoutable;
     * tryOption false stops checkProductIsExist from retrying again, so at most one retry happens.
     */
    private fun getSelectedProduct(id: Int, tryOption: Boolean = true) {
        viewModelScope.launch {
            val product: Product? = withContext(Dispatchers.IO) {
                menu?.getFullProduct(id.toString())
            }
            if (product != null &&
                product.status == ProductStatus.checkoutable.raw) {
                checkProductIsExist(product, id, tryOption)
            } else {
                isSelectedProductExist.postValue(false)
            }
        }
    }

    private fun checkProductIsExist(alternateSizeProduct: Product, selectedProductMenuId: Int, tryOption: Boolean) {
        val category = menu?.getCategories()?.firstOrNull {
            it.id?.toInt() == alternateSizeProduct.categoryId
        }
        if (category == null) {
            if (isAlternateSize(alternateSizeProduct) && tryOption) {
                // Retry once with the product's default size
                val defaultSizeCode = menu?.getDefaultSizeCode(alternateSizeProduct.code.toString())
                // Comparing with the requested id avoids reloading the same product: a request for
                // 12 whose default size code is "12" posts false.
                if (defaultSizeCode != null && defaultSizeCode != selectedProductMenuId.toString()) {
                    this.alternateSizeProduct = alternateSizeProduct
                    getSelectedProduct(defaultSizeCode.toInt(), false)
                } else {
                    isSelectedProductExist.postValue(false)
                }
            } else {
                isSelectedProductExist.postValue(false)
            }
        } else {
            viewModelScope.launch {
                val productList = arrayListOf<Product>()
                // Plain category products and the products inside customized groups are merged
                // below, so a match in either list counts.
                val products: List<Product>? = withContext(Dispatchers.IO) {
                    menu?.categoryProducts(alternateSizeProduct.categoryId.toString())
                }
                val productGroups: List<ProductGroup>? = withContext(Dispatchers.IO) {
                    menu?.categoryCustomizedProductGroups(alternateSizeProduct.categoryId.toString())
                }
                products?.let {
                    productList.addAll(it)
                }
                productGroups?.forEach { group ->
                    group.productList?.also {
                        productList.addAll(it)
                    }
                }

                if (productList.isNotEmpty()) {
                    // For a matched category without an id, only recommended products are kept
                    // before matching by code.
                    if (category.id == null) {
                        productList.retainAll { it.isRecommended }
                    }
                    val productExist = productList.firstOrNull {
                        it.code == alternateSizeProduct.code
                    }
                    if (productExist != null) {
                        selectedProduct.postValue(productExist)
                    } else {
                        isSelectedProductExist.postValue(false)
                    }
                } else {
                    isSelectedProductExist.postValue(false)
                }
            }
        }

    }

    /**
     * True only when there are at least two options and every one has the alternate-size type; a
     * null list, a single option or any other type gives false.
     */
    private fun isAlternateSize(product: Product): Boolean {
        return product.options?.let { options ->
            if (options.size > 1) {
                options.all {
                    it.optionType?.equals(OptionType.ALTERNATE_SIZE) ?: false
                }
            } else {
                false
            }
        } ?: false
    }

    fun checkProduct(product: Product?) {
        this.alternateSizeProduct = null
        if (product != null &&
            product.status == ProductStatus.checkoutable.raw) {
            // The product's own code is passed as the requested id, which the default-size check
            // compares against.
            checkProductIsExist(product, product.code, true)
        } else {
            isSelectedProductExist.postValue(false)
        }
    }
}
