/*
 * Reports whether a product has options and all of them are alternate-size options; null or empty
 * options give false.
 */
package jp.co.ralnotra.android.kotlinx

import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.stores.models.Product

fun Product.isAllOptionsAreSize(): Boolean {
  if (options.isNullOrEmpty()) {
    return false
  }
  options?.let {
    return it.all { s -> s.optionType == OptionType.ALTERNATE_SIZE }
  }
  return false
}
