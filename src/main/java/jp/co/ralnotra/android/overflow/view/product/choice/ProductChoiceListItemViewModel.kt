/*
 * Turns one Product into the display values of a choice row: image URL, name, stock flag and a
 * price-difference label. The label is "0" for no difference, otherwise "+¥N" or "-¥N", and the
 * list fragment checks it against "0" to show or hide it.
 */
package jp.co.ralnotra.android.overflow.view.product.choice

import androidx.lifecycle.MutableLiveData
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mop.base.BaseViewModel

class ProductChoiceListItemViewModel : BaseViewModel() {
    var imageUrl : String? = null
    var choiceItemName : MutableLiveData<String> = MutableLiveData()
    var isOutOfStock : MutableLiveData<Boolean> = MutableLiveData()
    var priceDiff : String? = "0"
    var isChildSizeProduct : MutableLiveData<Boolean> = MutableLiveData()
    var isSelected : MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The image is the first URL or null. The name starts as menuName and may be replaced at the
     * end.
     */
    fun bind(productChoice: Product, eatInPriceDiff : Int, selectedProduct: Product?) {
        imageUrl = productChoice.images.firstOrNull()
        choiceItemName.value = productChoice.localisedName?.menuName ?: ""
        isOutOfStock.value = productChoice.isOutOfStock

        val isEnglish = LanguageManager.isEnglish()
        val schemeData = if (isEnglish) "Other Drinks" else "その他のドリンク"
        // With no selected product, or when cartName equals the fixed "Other Drinks" label for the
        // current language, the first priceDifference entry is used. If that list is null or
        // empty, priceDiff keeps whatever it held before.
        if (selectedProduct == null || productChoice.localisedName?.cartName == schemeData) {
            // 選択された項目がない場合
            val priceDifferences = productChoice.priceDifference
            priceDifferences?.let {
                if (it.isNotEmpty()) {
                    // For example, 150 against an eatInPriceDiff of 100 gives "+¥50". 80 gives
                    // -20, which becomes "-¥20".
                    val diff = it[0].price - eatInPriceDiff
                    if (diff > 0) {
                        priceDiff = "+¥$diff"
                    } else if (diff < 0) {
                        priceDiff = diff.toString().replace("-", "-¥")
                    } else {
                        priceDiff = "0"
                    }
                }
            }
        } else {
            // A choice without a price entry counts as 0 in this comparison.
            val selectedDiff = (selectedProduct.price.firstOrNull()?.price ?: 0)
            val thisDiff = (productChoice.price.firstOrNull()?.price ?: 0)
            val diff = thisDiff - selectedDiff
            if (diff > 0) {
                priceDiff = "+¥$diff"
            } else if (diff < 0) {
                priceDiff = diff.toString().replace("-", "-¥")
            } else {
                priceDiff = "0"
            }
        }

        // Cart naming applies for exactly one option or when the child-size flag is on. Child-size
        // rows show variantName, others cartName.
        val isNeedSetCart = (productChoice.options.isNotEmpty() &&
                productChoice.options.size == 1) || isChildSizeProduct.value ?: false
        if (isNeedSetCart) {
            if (isChildSizeProduct.value == true) {
                choiceItemName.value = productChoice.localisedName?.variantName ?: ""
            } else {
                choiceItemName.value = productChoice.localisedName?.cartName ?: ""
            }
        }
    }
}
