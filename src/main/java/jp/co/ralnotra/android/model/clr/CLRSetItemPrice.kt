/*
 * Holds an item, its price as text and a discount limit; isValid needs a non-empty item and a
 * whole-number price.
 */
package jp.co.ralnotra.android.model.clr

import java.io.Serializable

data class CLRSetItemPrice(
        val item: String,
        val price: String,
        val discountLimit: Int
) : Serializable {
    // Accepts an optionally signed whole number, ignoring surrounding whitespace
    private fun isValidPrice(priceString: String): Boolean {
        val str = priceString.trim()
        if (str.isEmpty()) return false
        // For example, " -12 " trims to "-12" and passes, while "12.5" and "1,000" fail.
        return str.matches("^[-+]?[0-9]+\$".toRegex())
    }

    fun isValid(): Boolean {
        if (item.isEmpty()) return false
        return isValidPrice(price)
    }
}
