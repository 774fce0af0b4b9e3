/*
 * Loads the products offered for one choice slot of a parent product and keeps them for the
 * screen, next to a list of entries already picked. loadData stores the allowed count, shows the
 * spinner and sends the request. On success it refills sauseProductList and signals the UI. On
 * failure it shows an error and hides the spinner. getChoiceCount reads only the picked entries in
 * sauseChoiceList.
 */
package jp.co.ralnotra.android.view.mop.productChoice

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductChoice

import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling

class ProductSauseChoiceListModel : BaseApiViewModel() {

    /**
     * Picked entries, one element per pick, so the same product can appear several times; this
     * class only reads it.
     */
    val sauseChoiceList = ArrayList<Product>()
    var sauseProductList = ArrayList<Product>()
    /**
     * Set at the start of each loadData call, before the request, so it holds the new value even
     * if the request fails.
     */
    var additionChoiceCount: Int = 0

    /**
     * Counts the picked entries with the given code; for example, codes [3, 3, 8] give 2 for 3 and
     * 0 for 5, and an empty list gives 0.
     */
    fun getChoiceCount(productCode: Int): Int {

        if (sauseChoiceList.isEmpty()) {
            return 0
        }

        return sauseChoiceList.count {
            it.code == productCode
        }
    }

    /**
     * load data from api
     */
    fun loadData(productCode: Int, productChoice: ProductChoice, productChoiceCount: Int) {

        additionChoiceCount = productChoiceCount

        showLoadingSpinnerByEvent()

        DorreriaOrderPay.sharedInstance().storesProvider.getProductChoices(
            storeId = Cart.sharedInstance().selectedStore.id,
            parentProductId = productCode,
            choiceProductId = productChoice.code,
            menuType = Cart.sharedInstance().selectedMenuType,
            includeOutOfStockProducts = true,
            result = object : CallBackResult {
                override fun failure(error: MopError) {

                    // An error text is shown only when handling returns a non-empty message; the
                    // spinner is hidden either way.
                    val errMsg = ErrorHandling.handleError(error)
                    if (errMsg.isNotEmpty()) {
                        showErrorDialog(errMsg)
                    }

                    hideLoadingSpinnerByEvent()
                }

                override fun success(data: Any?) {

                    // The payload is cast unchecked to a product list, and the existing list is
                    // cleared and refilled, so the same list instance is kept.
                    var tempList = data as List<Product>
                    sauseProductList.clear()
                    sauseProductList.addAll(tempList)

                    // move product 708001 to the end of the list
                    val newSauseProduct = sauseProductList.find { t -> t.code == 708001 }

                    // Removing and then appending the found entry moves it last while the others
                    // keep their order; for example, [708001, A, B] becomes [A, B, 708001]. When
                    // it is absent, the list is unchanged.
                    newSauseProduct?.let {
                        sauseProductList.remove(newSauseProduct)
                    }

                    newSauseProduct?.let {
                        sauseProductList.add(it)
                    }

                    // Signalled only after the reorder, so the UI sees the final order.
                    callUiWhenApiCallFinishedEvent()
                }
            }
        )
    }
}
