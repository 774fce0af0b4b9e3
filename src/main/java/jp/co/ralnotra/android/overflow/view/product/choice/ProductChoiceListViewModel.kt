/*
 * Holds the choice options for one product and reshapes them for a list and a picker dialog.
 * loadData asks productDetail for the choices under a choice code, and showProductList copies them
 * into productChoiceList. loadChoiceAdditionalOptionsForDialog swaps in the sizes of one choice
 * and posts them on dialogOptionsReadyEvent. getDialogButtonNamesFromOptions turns those sizes
 * into button labels. productDetail and offerProduct must be set before loadData, or the list
 * comes out empty.
 */
package jp.co.ralnotra.android.overflow.view.product.choice

import androidx.lifecycle.MutableLiveData
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.overflow.model.OfferProduct
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.event.LiveEvent

class ProductChoiceListViewModel : BaseApiViewModel() {

    // DATA
    var productDetail: ProductDetail? = null
    var offerProduct: OfferProduct? = null

    var productParentList: List<Product>? = null
    var productChoiceCode = 0
    var parentProductCode = 0
    var priceDiff: Int = 0
    // VIEW
    var productChoiceList: ArrayList<Product> = ArrayList()
    var isChildSizeProduct = false
    var isMul = true
    var selectedPosition = 0
    var selectedProductChoice: Product? = null

    val dialogOptionsReadyEvent = MutableLiveData<LiveEvent<List<Product>>>()

    /**
     * Stores both codes, then runs the lookup synchronously between the spinner events before
     * signalling that loading finished.
     */
    fun loadData(productCode: Int, productChoiceCode: Int) {
        this.productChoiceCode = productChoiceCode
        this.parentProductCode = productCode
        showLoadingSpinnerByEvent()
        productParentList = productDetail?.getChoices(
                productChoiceCode.toString(),
                offerProduct = offerProduct
        )
        showProductList()
        hideLoadingSpinnerByEvent()
        callUiWhenApiCallFinishedEvent()
    }

    fun showProductList(
            data: List<Product>? = productParentList
    ) {
        productChoiceList.clear()
        data?.let {
            productChoiceList.addAll(it)
        }
        // The first product with code 708001 is moved to the end of the list
        var sizeNull: Product? = null
        productChoiceList.forEach { product: Product ->
            if (sizeNull == null && product.code == 708001) {
                sizeNull = product
            }
        }

        // Removing and re-adding moves it last, so [A, 708001, B] becomes [A, B, 708001].
        sizeNull?.let {
            productChoiceList.remove(it)
            productChoiceList.add(it)
        }
        isChildSizeProduct = false
    }

    fun loadChoiceAdditionalOptionsForDialog(productChoice: Product) {
        showLoadingSpinnerByEvent()
        val additionalOptionList = productDetail?.getChoiceSizes(productChoice, offerProduct)
        hideLoadingSpinnerByEvent()
        showProductList(additionalOptionList as List<Product>)
        // Set after showProductList because that call resets this flag to false.
        isChildSizeProduct = true
        dialogOptionsReadyEvent.value = LiveEvent(additionalOptionList)
    }

    fun getDialogButtonNamesFromOptions(productList: List<Product>, priceDiff: Int): List<String> {
        val buttonNames: MutableList<String> = ArrayList<String>()
        for (product in productList) {
            var productName: String = product.localisedName?.variantName.orEmpty()
            val priceDisplay =
                    product.priceDifference?.firstOrNull()?.let { it.price - priceDiff }
            if (priceDisplay != null && priceDisplay > 0) {
                productName += "   +¥$priceDisplay"
            } else if (priceDisplay != null && priceDisplay < 0) {
                productName += "   " + priceDisplay.toString().replace("-", "-¥")
            }
            buttonNames.add(productName)
        }
        return buttonNames
    }
}
