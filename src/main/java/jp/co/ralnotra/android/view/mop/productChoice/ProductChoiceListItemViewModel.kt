/*
 * Turns one Product into display values for a single choice-list row: image URL, name, stock flag
 * and a signed yen price-difference label. The fragment must set isChildSizeProduct before calling
 * bind, since that flag chooses which localised name is shown.
 */
package jp.co.ralnotra.android.view.mop.productChoice

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.view.mop.base.BaseViewModel

class ProductChoiceListItemViewModel : BaseViewModel() {

    var imageUrl: String? = null
    var choiceItemName: MutableLiveData<String> = MutableLiveData()
    var isOutOfStock: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * "0" means there is no difference to show, and the fragment hides the label in that case.
     */
    var priceDiff: String? = "0"
    var isChildSizeProduct: MutableLiveData<Boolean> = MutableLiveData()
    var isSelected: MutableLiveData<Boolean> = MutableLiveData()

    fun bind(productChoice: Product, eatInPriceDiff: Int) {

        imageUrl = productChoice.images.firstOrNull()

        choiceItemName.value = productChoice.localisedName?.menuName.orEmpty()
        isOutOfStock.value = productChoice.isOutOfStock
        // The difference is taken relative to eatInPriceDiff. For example, a price of 150 against
        // 100 gives "+¥50", 80 gives "-¥20", and 100 gives "0". A null priceDifference leaves the
        // previous text unchanged.
        productChoice.priceDifference?.let {
            if (it.isNotEmpty()) {
                priceDiff = when {
                    (it[0].price - eatInPriceDiff) > 0 -> "+\u00a5${it[0].price - eatInPriceDiff}"
                    ((it[0].price - eatInPriceDiff) < 0) -> (it[0].price - eatInPriceDiff).toString().replace(
                        "-",
                        "-\u00a5"
                    )
                    else -> "0"
                }
            } else {
                priceDiff = "0"
            }
        }

        // && binds tighter than ||. A child size uses variantName, exactly one option uses
        // cartName, and everything else keeps menuName.
        if (productChoice.options.isNotEmpty() && productChoice.options.size == 1 || isChildSizeProduct.value == true) {
            if (isChildSizeProduct.value == true)
                choiceItemName.value = productChoice.localisedName?.variantName.orEmpty()
            else
                choiceItemName.value = productChoice.localisedName?.cartName.orEmpty()

        }
    }

}
