/*
 * Formats one Product for a list row. bind must be called before any getter, since item is
 * lateinit and every getter reads it on each access.
 */
package jp.co.ralnotra.android.overflow.view.product

import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.commons.ProductClass
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.overflow.model.ProductStatus
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

/**
 * Product item view model
 */
class ProductItemViewModel : BaseViewModel() {
    private lateinit var item: Product
    private var symbolAfterPrice: String = ""


    /**
     * Any formatting exception becomes an empty string instead of propagating.
     */
    private fun formatPrice(price: Int): String {
        return try {
            CommonUtils.getFormattedAmount(price)
        } catch (e: Exception) {
            ""
        }
    }


    fun bind(item: Product, symbolAfterPrice: String = "") {
        this.item = item
        this.symbolAfterPrice = symbolAfterPrice
    }

    val name: String
        get() {
            return item.localisedName?.menuName ?: ""
        }

    val photo: String
        get() {
            // This takes the first image, so an empty image list throws.
            return item.images[0]
        }

    val price: String
        get() {
            var price: String

            // Alternate-size products show their first base price followed by "~", for example a
            // formatted 300 plus "~". Value meals use calculatedTotal, and every other product
            // uses its base price.
            if (item.options != null && item.options!!.isNotEmpty() && item.options!![0].optionType == OptionType.ALTERNATE_SIZE) {
                price = formatPrice(item.price[0].price) + "~"
            } else if (item.calculatedTotal != null) {
                item.calculatedTotal!![0].price
                price = if (item.productClass == ProductClass.VALUE_MEAL)
                    "" + formatPrice(item.calculatedTotal!![0].price)
                else
                    "" + formatPrice(item.price[0].price)

            } else {
                price = "" + formatPrice(item.price[0].price)
            }

            // The suffix is appended only when it is non-empty and the price is not a "~" range.
            if (!price.endsWith("~") && symbolAfterPrice.isNotEmpty()) {
                price += symbolAfterPrice
            }

            return price
        }


    fun isOutOfStock(): Boolean {
        // A noCheckoutable status also counts as out of stock, but isShowNoAvailable checks only
        // the flag. Such a product is therefore out of stock while isShowNoAvailable returns
        // false.
        return item.isOutOfStock || item.status == ProductStatus.noCheckoutable.raw
    }

    fun isRecommended(): Boolean {
        return item.isRecommended
    }

    fun isShowNoAvailable(): Boolean {
        return item.isOutOfStock
    }
}
