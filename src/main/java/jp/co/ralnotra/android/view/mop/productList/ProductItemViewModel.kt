/*
 * Turns one bound Product into display values for a product list row: name, first image, formatted
 * price, and stock and recommendation flags. bind must run before any getter, because item is
 * lateinit and reading it earlier throws.
 */
package jp.co.ralnotra.android.view.mop.productList

import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.commons.ProductClass
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

class ProductItemViewModel : BaseViewModel() {
    private lateinit var item: Product

    /**
     * Any exception from formatting, including a null result reaching the !! operator, yields an
     * empty string instead of a crash.
     */
    private fun formatPrice(price: Int): String {
        try {
            return CommonUtils.getFormattedAmount(price)!!
        } catch (e: Exception) {
            return ""
        }

    }

    fun bind(item: Product) {
        this.item = item
    }

    fun getName(): String {
        return item.localisedName?.menuName ?: ""
    }

    fun getPhoto(): String {
        // Throws when the product has no images.
        return item.images[0]
    }

    fun getPrice(): String {
        // With a calculatedTotal, value meals show its first price and other classes their first
        // base price; without one, a first option of ALTERNATE_SIZE adds a tilde, so a base price
        // of 300 shows as its formatted amount followed by ~.
        if (item.calculatedTotal != null) {
            val _price = item.calculatedTotal!![0].price
            if (item.productClass === ProductClass.VALUE_MEAL) {
                return "" + formatPrice(item.calculatedTotal!![0].price)
            } else {
                return "" + formatPrice(item.price[0].price)
            }
        } else {
            if ((item.options?.size ?: 0) > 0) {
                if (item.options!![0].optionType === OptionType.ALTERNATE_SIZE) {
                    return formatPrice(item.price[0].price) + "~"
                }
            }
            return "" + formatPrice(item.price[0].price)
        }
    }

    fun isOutOfStock(): Boolean {
        return item.isOutOfStock
    }
    fun isRecommended(): Boolean {
        return item.isRecommended

    }
}
