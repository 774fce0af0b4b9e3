/*
 * Decides whether a combo's free modifiers all repeat one choice. It keeps non-base items priced
 * at zero and builds a cache id for each. It then requires exactly one shared choice code and one
 * shared id across at least two items.
 */
package jp.co.ralnotra.android.overflow.model

// True when several free modifier items all refer to the same choice and resolve to the same cache id.
fun isMultiSameProductItems(items: List<ComboItemData>): Boolean {
    val modifierComboItemData = mutableListOf<ComboItemData>()
    items.forEach { comboItemData ->
        if (comboItemData.isBaseProduct.not() && comboItemData.itemProduct != null) {
            val itemPrice = comboItemData.itemProduct?.price
            val itemPriceValue = itemPrice?.firstOrNull()
            // Missing price lists or entries count as 0.0, so unpriced items are kept as free
            // modifiers.
            val itemPricePrice =
                if (comboItemData.itemProduct != null && itemPrice != null && itemPriceValue != null) {
                    itemPriceValue.price
                } else {
                    0.0
                }

            if (itemPricePrice == 0.0) {
                modifierComboItemData.add(comboItemData)
            }
        }
    }

    if (modifierComboItemData.isEmpty()) {
        return false
    }

    val cacheIdItem =
        modifierComboItemData.mapNotNull { comboItemData ->
            val menuListIdItem = comboItemData.productChoice
            menuListIdItem?.code?.let { code ->
                if (comboItemData.offerProduct != null) {
                    "${comboItemData.offerProduct?.code}-$code-${comboItemData.offerProduct?.codeIndex}"
                } else {
                    code.toString()
                }
            }
        }

    val productCodes = modifierComboItemData.mapNotNull { it.productChoice?.code }.toSet()
    // Both zero codes and several distinct codes return false.
    val omitId = productCodes.size != 1
    if (omitId) {
        return false
    }

    // Two choice-5 items with no offer give [5, 5], which returns true; a single item gives [5],
    // which returns false.
    return cacheIdItem.size > 1 && cacheIdItem.toSet().size == 1
}
