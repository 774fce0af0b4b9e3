package jp.co.ralnotra.android.overflow.view.product.choice

import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductChoice

import jp.co.ralnotra.android.overflow.model.OfferProduct
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel

class ProductSauseChoiceListModel : BaseApiViewModel() {
    var productDetail: ProductDetail? = null
    var sauseProductList = listOf<Product>()
    var sauseChoiceList = ArrayList<Product>()
    var noSauceProduct: Product? = null
    var additionChoiceCount = 0

    /**
     * True when the number of code-708001 entries differs from additionChoiceCount.
     */
    private fun needDeleteNoSauce(items: List<Product>): Boolean {
        return items.filter { it.code == 708001 }.size != additionChoiceCount
    }

    /**
     * Duplicates count separately: two entries with the same code give 2.
     */
    fun getChoiceCount(productCode: Int) =
        if (sauseChoiceList.isEmpty()) 0 else sauseChoiceList.filter { it.code == productCode }.size

    /**
     * Load sauce choice data for a product offer
     * @param productCode The product code, used for logging
     * @param productChoice The product choice containing sauce options
     * @param productChoiceCount Number of additional choices, kept as additionChoiceCount
     * @param offerProduct The offer product passed on when loading the choices
     */
    fun loadData(
        productCode: Int,
        productChoice: ProductChoice,
        productChoiceCount: Int,
        offerProduct: OfferProduct? = null
    ) {
        // Must be set before needDeleteNoSauce, which compares against it.
        additionChoiceCount = productChoiceCount
        showLoadingSpinnerByEvent()
        
        // Load sauce products with offer context
        sauseProductList = productDetail?.getChoices(productChoice.code.toString(), false, offerProduct) ?: listOf()
        
        Logger.info("ProductSauseChoiceListModel", "loadData - productCode: $productCode, choiceCode: ${productChoice.code}, offerProduct: ${offerProduct?.code}, sauseProductList.size: ${sauseProductList.size}")
        
        noSauceProduct = sauseProductList.find { it.code == 708001 }
        // Example: additionChoiceCount 3 and two code-708001 entries drops both. Entries with
        // other codes are kept.
        if (needDeleteNoSauce(sauseChoiceList)) {
            sauseChoiceList = ArrayList(sauseChoiceList.filter { it.code != 708001 })
        }
        
        // If no sauce products found, also log a warning
        // This may indicate a CLR offer that needs the offerProduct to be provided
        if (sauseProductList.isEmpty()) {
            Logger.warn("ProductSauseChoiceListModel", "loadData - No sauce products found! This may indicate a CLR offer without offerProduct parameter.")
        }
        // Call UI when API call finished
        callUiWhenApiCallFinishedEvent()
    }
}
