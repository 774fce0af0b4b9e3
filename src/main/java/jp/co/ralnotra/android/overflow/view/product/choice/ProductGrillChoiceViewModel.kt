/*
 * Copies a Product into fields for a grill choice row: the first image URL or null, the menu name
 * or an empty string when there is no localised name, and the stock flag.
 */
package jp.co.ralnotra.android.overflow.view.product.choice

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.view.mop.base.BaseViewModel

class ProductGrillChoiceViewModel: BaseViewModel() {
    var choiceItemName = MutableLiveData<String>()
    var isOutOfStock = MutableLiveData<Boolean>()
    var imageUrl: String? = null

    fun bind(productChoice: Product) {
        imageUrl = productChoice.images.firstOrNull()
        choiceItemName.value = productChoice.localisedName?.menuName ?: ""
        isOutOfStock.value = productChoice.isOutOfStock
    }

}
