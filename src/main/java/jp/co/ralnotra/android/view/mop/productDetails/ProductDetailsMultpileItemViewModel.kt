/*
 * Holds the display state of one combo slot row. bind reads a ComboItemData and derives
 * editability, image and price. getItemShowingName reads the bound data, so bind must be called
 * first or the lateinit access fails.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import androidx.lifecycle.MutableLiveData

import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.models.ComboItemData
import jp.co.ralnotra.android.view.mop.utils.default

class ProductDetailsMultpileItemViewModel : BaseViewModel() {


    private lateinit var comboItemData: ComboItemData
    var isBaseProduct = MutableLiveData<Boolean>().default(false)

    var itemPrice = 0.00
    val isItemEditable = MutableLiveData<Boolean>().default(true)

    var imageUrl: String? = null
    fun bind(comboItemData: ComboItemData, isItemEditable: Boolean,isGrill:Boolean = false) {
        this.comboItemData = comboItemData
        // Slots with no productChoice are the base product and cannot be edited, unless the row is
        // a grill row, which is always editable.
        if ((comboItemData.productChoice == null)) {
            isBaseProduct.value = true
            this.isItemEditable.value = false
        } else {
            isBaseProduct.value = false
            this.isItemEditable.value = isItemEditable
        }

        if(isGrill){
            this.isItemEditable.value = true
        }

        imageUrl = comboItemData.itemProduct?.images?.firstOrNull()
        // The price comes from the first price entry parsed as a Double, or 0.0 when the product
        // or its price list is missing or empty.
        itemPrice = if (comboItemData.itemProduct?.price?.isNotEmpty() == true) {
            comboItemData.itemProduct?.price?.get(0)?.price!!.toDouble()
        } else {
            0.00
        }
    }

    fun getItemShowingName(): String {
        return if (comboItemData.itemProduct != null && comboItemData.itemProduct?.localisedName != null) {
            // A cart name that is null or the literal text "null" yields an empty string;
            // otherwise the cart name is shown.
            if (comboItemData.itemProduct?.localisedName?.equals("null") != true && (comboItemData.itemProduct?.localisedName?.cartName == null || comboItemData.itemProduct?.localisedName?.cartName.equals(
                    "null"
                ))
            ) {
                ""
            } else {
                comboItemData.itemProduct?.localisedName?.cartName ?: ""
            }
        } else {
            ""
        }
    }

}
