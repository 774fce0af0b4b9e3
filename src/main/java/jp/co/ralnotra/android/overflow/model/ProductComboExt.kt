package jp.co.ralnotra.android.overflow.model

import com.dorreria.orderandpay.sdk.stores.models.LocalisedProductName
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

fun mergeProductCombos(combos: List<ProductCombo>): ProductCombo {
    // No input yields a placeholder with code 0 and empty names and lists.
    if (combos.isEmpty()) {
        return ProductCombo(
            code = 0,
            isOutOfStock = false,
            images = emptyList(),
            localisedName = LocalisedProductName("", "", ""),
            baseProducts = emptyList(),
            choices = emptyList(),
            offerId = "",
            calculatedComboPrice = emptyList()
        )
    }

    // Code, images, name and offerId come only from the first combo.
    val firstCombo = combos.first()

    // Take properties from first combo
    val code = firstCombo.code
    val images = firstCombo.images
    val localisedName = firstCombo.localisedName
    val offerId = firstCombo.offerId

    // Merge all baseProducts from all combos
    val mergedBaseProducts = combos.mapNotNull { it.baseProducts }.flatten()

    // Merge all choices from all combos
    val mergedChoices = combos.mapNotNull { it.choices }.flatten()

    // Null lists are skipped and the rest concatenated in input order; the result is never out of stock
    // and has no calculated price.
    return ProductCombo(
        code = code,
        isOutOfStock = false,
        images = images,
        localisedName = localisedName,
        baseProducts = mergedBaseProducts,
        choices = mergedChoices,
        offerId = offerId,
        calculatedComboPrice = emptyList()
    )
}
