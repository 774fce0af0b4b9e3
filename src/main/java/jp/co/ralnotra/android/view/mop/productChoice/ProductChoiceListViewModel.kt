/*
 * Loads a product's choices for the selected store and menu type through the SDK's stores provider
 * and keeps them in a list for display. On request, it also fetches further options for one choice
 * to show in a dialog. loadData records the parent product and choice codes that the options
 * request reuses, so loadData must run first. Both requests show a loading spinner and hide it on
 * success or failure. On failure, an error dialog appears only when the error handler returns a
 * non-empty message.
 */
package jp.co.ralnotra.android.view.mop.productChoice

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.event.LiveEvent

class ProductChoiceListViewModel : BaseApiViewModel() {

    var productParentList : List<Product>? = null
    var productChoiceCode : Int = 0
    var parentProductCode : Int = 0
    var priceDiff = 0
    var selectedProductChoice : Product? = null
    var selectedPosition = 0
    /**
     * True only while productChoiceList holds the options from a dialog load; showProductList
     * resets it to false.
     */
    var isChildSizeProduct = false
    /**
     * Rebuilt in place by showProductList, so anything holding this reference sees the new
     * contents.
     */
    var productChoiceList = arrayListOf<Product>()
    var isMul = true

    val dialogOptionsReadyEvent = MutableLiveData<LiveEvent<List<Product>>>()

    fun loadChoiceAdditionalOptionsForDialog(productChoice : Product) {
        showLoadingSpinnerByEvent()
        DorreriaOrderPay.sharedInstance().storesProvider
            .getChoiceOptions(
                Cart.sharedInstance().selectedStore.id,
                parentProductCode,
                productChoiceCode,
                productChoice.code,
                Cart.sharedInstance().selectedMenuType,
                object : CallBackResult {

                    override fun success(data: Any?) {
                        hideLoadingSpinnerByEvent()
                        val productList = data as List<Product>
                        showProductList(productList)
                        // Must come after showProductList, which sets this flag back to false.
                        isChildSizeProduct = true
                        dialogOptionsReadyEvent.value = LiveEvent(productList)
                    }

                    override fun failure(error: MopError) {
                        val message = ErrorHandling.handleError(error)
                        if (message.isNotEmpty()) {
                            showErrorDialog(message)
                        }
                        hideLoadingSpinnerByEvent()
                    }
                }
            )
    }

    /**
     * Builds one label per option: the variant name, or an empty string if it is missing, plus the
     * difference between the option's first priceDifference price and priceDiff. For example, a
     * price of 150 with priceDiff 100 gives "name   +¥50", a price of 80 gives "name   -¥20", and
     * equal prices give the name alone.
     */
    fun getDialogButtonNamesFromOptions(productList : List<Product>, priceDiff : Int): List<String> {
        val productDialogList = arrayListOf<String>()
        productList.forEach {
            var optionVariantName = it.localisedName?.variantName.orEmpty()
            val optionPriceDiff = it.priceDifference[0].price - priceDiff
            if (optionPriceDiff > 0) {
                optionVariantName += "   +¥$optionPriceDiff"
            } else if (optionPriceDiff < 0) {
                // Turns a negative value such as -20 into "-¥20", keeping the minus sign ahead of
                // the yen sign.
                val strText = optionPriceDiff.toString().replace("-", "-¥")
                optionVariantName += "   $strText"
            }
            productDialogList.add(optionVariantName)
        }

        return productDialogList
    }

    fun loadData(productCode : Int,productChoiceCode : Int) {
        // Kept for loadChoiceAdditionalOptionsForDialog, which sends these codes with its request;
        // they stay 0 until this runs.
        this.productChoiceCode = productChoiceCode
        this.parentProductCode = productCode
        showLoadingSpinnerByEvent()
        DorreriaOrderPay.sharedInstance().storesProvider
            .getProductChoices(Cart.sharedInstance().selectedStore.id,productCode,productChoiceCode,Cart.sharedInstance().selectedMenuType,true ,
                object :
                    CallBackResult {
                    override fun success(data: Any?) {
                        productParentList = data as List<Product>
                        // remove list and set data
                        showProductList()
                        hideLoadingSpinnerByEvent()
                        callUiWhenApiCallFinishedEvent()
                    }

                    override fun failure(error: MopError) {
                        val message = ErrorHandling.handleError(error)
                        if (message.isNotEmpty()) {
                            showErrorDialog(message)
                        }
                        hideLoadingSpinnerByEvent()
                    }
                })
    }

    /**
     * Defaults to the loaded parent list; a null or empty list leaves productChoiceList empty.
     */
    fun showProductList(productList : List<Product>? = productParentList) {
        productChoiceList.clear()
        if (!productList.isNullOrEmpty()) {
            productChoiceList.addAll(productList)
        }
        // always set Mcpick at end of list
        val mcPickProduct = productChoiceList.find { it.code==708001 }
        // Removing and re-adding the first match moves it to the end, while the other items keep
        // their order.
        if (mcPickProduct!==null)  {
            productChoiceList.remove(mcPickProduct)
            productChoiceList.add(mcPickProduct)
        }
        isChildSizeProduct = false
    }
}
