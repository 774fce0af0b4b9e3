/*
 * Backs one component row in the combo details list. bind stores the ComboItemData and works out
 * the editable flag, image and price from it. getItemShowingName reads the display name from that
 * stored data, so bind must be called first because the field is lateinit.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import androidx.lifecycle.MutableLiveData

import jp.co.ralnotra.android.overflow.model.ComboItemData
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.utils.default

class ProductDetailsMultpileItemViewModel: BaseViewModel() {

    private lateinit var comboItemData: ComboItemData
    var imageUrl: String? = null
    var itemPrice: Double = 0.0
    var isBaseProduct = MutableLiveData<Boolean>().default(false)
    val isItemEditable = MutableLiveData<Boolean>().default(true)
    var showGrillDetail: Boolean? = false

    fun bind(comboItemData: ComboItemData, isItemEditable: Boolean, isGrill: Boolean = false) {

        this.comboItemData = comboItemData
        // A component with no product choice is treated as the base product and is never editable,
        // whatever flag is passed in.
        if (comboItemData.productChoice == null) {
            isBaseProduct.value = true
            this.isItemEditable.value = false
        } else {
            isBaseProduct.value = false
            this.isItemEditable.value = isItemEditable
        }

        // Uses the first image, or null when there is no product or no images.
        imageUrl = comboItemData.itemProduct?.images?.firstOrNull()
        // Takes the first price entry; a missing or empty price list gives 0.0.
        comboItemData.itemProduct?.price.let {
            if (!it.isNullOrEmpty())
                itemPrice = it[0].price.toDouble()
            else
                itemPrice = 0.0
        }
    }

    /**
     * Falls back to an empty string when there is no product, no localised name or no cart name.
     */
    fun getItemShowingName(): String {
        return if (comboItemData.itemProduct != null && comboItemData.itemProduct?.localisedName != null
            && (comboItemData.itemProduct?.localisedName?.equals("null") == true
                || (comboItemData.itemProduct?.localisedName?.cartName != null
                    && comboItemData.itemProduct?.localisedName?.cartName != "null")))
                comboItemData.itemProduct?.localisedName?.cartName ?: ""
        else
            ""
    }
}
