/*
 * Reads and writes grill quantity limits kept as JSON in a Product's menuType, and turns them into
 * order request items. getGrillExtendData parses the limits, and getGrillType uses them to mark a
 * product as remove or add. quantityAfterSelected and toGrillProduct both follow from that type.
 * Both request builders map each grill product to an OrderItem whose first node is a GRILL node
 * sized by quantityAfterSelected.
 */
package jp.co.ralnotra.android.overflow.model

import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.LocalisedProductName
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.wmop.model.proto.McdOrder

// Grill quantity limits are stored as JSON in the product's menuType.
fun Product.getGrillExtendData(): GrillExtendData? {
    // A null or empty menuType gives null, and so does JSON that fails to parse, so callers never
    // see an exception.
    return if (!menuType.isNullOrEmpty()) {
        try {
            Gson().fromJson(menuType, GrillExtendData::class.java)
        } catch (ex: Exception) {
            null
        }
    } else {
        null
    }
}

fun Product.setGrillExtendData(minQuantity: Int?, defaultQuantity: Int?, maxQuantity: Int?): Product {
    // Overwrites any existing menuType content with the new JSON, and returns a copy rather than
    // changing the receiver.
    val data = Gson().toJson(GrillExtendData(minQuantity, defaultQuantity, maxQuantity))
    return copy(menuType = data)
}

/**
 * For example, default 1 with min 0 gives remove, and default 0 with max 2 gives add. Missing
 * data, or any other mix such as default 1 with min 1, falls back to remove.
 */
fun Product.getGrillType(): ProductGrillType {
    val grill = getGrillExtendData() ?: return ProductGrillType.remove
    if ((grill.defaultQuantity ?: 0) > 0 && grill.minQuantity == 0) {
        return ProductGrillType.remove
    }
    if (grill.defaultQuantity == 0 && (grill.maxQuantity ?: 0) > 0) {
        return ProductGrillType.add
    }
    return ProductGrillType.remove
}

fun Product.quantityAfterSelected(): Int? {
    // Remove options report the stored minimum, which may be null. Add options always report 1.
    if (this.getGrillType() == ProductGrillType.remove) {
        return this.getGrillExtendData()?.minQuantity
    }
    return 1
}

fun Product.toGrillProduct(): Product? {
    // Only remove-type products get the "none" label; add-type products are returned unchanged.
    if (this.getGrillType() != ProductGrillType.remove) {
        return this
    }
    val noneString = MopUtil.getString(R.string.product_none)
    // English puts the "none" label before the name, other languages after it.
    val localStringArray = if (LanguageManager.isEnglish()) {
        LocalisedProductName(
            menuName = "$noneString ${this.localisedName.menuName}",
            variantName = "$noneString ${this.localisedName.variantName}",
            cartName = "$noneString ${this.localisedName.cartName}"
        )
    } else {
        LocalisedProductName(
            menuName = "${this.localisedName.menuName} $noneString",
            variantName = "${this.localisedName.variantName} $noneString",
            cartName = "${this.localisedName.cartName} $noneString"
        )
    }
    return this.copy(localisedName = localStringArray)
}

fun choiceGrillRequestItems(grillItem: List<Product>? = null, parentNodes: List<OrderNode>?): List<OrderItem>? {
    // Gives a null list for null input. Each part's nodes are its GRILL node followed by all
    // parentNodes in their given order.
    return grillItem?.map { part ->
        val nodes = mutableListOf<OrderNode>()
        // The quantity falls back to categoryId when quantityAfterSelected is null, as for a
        // remove option without minQuantity.
        nodes.add(
            OrderNode(
                code = part.code,
                type = McdOrder.OrderProduct.Type.GRILL,
                quantity = part.quantityAfterSelected() ?: part.categoryId
            )
        )
        parentNodes?.let { nodes.addAll(it) }
        OrderItem(0, 0.0, false, null, null, false, part.code, part.localisedName.cartName, null, true, null, null, nodes.toTypedArray())
    }
}

fun grillRequestItems(code: Int, product: List<Product>?): List<OrderItem>? {
    // Like choiceGrillRequestItems, except the second node is always one PRODUCT node for code
    // with quantity 1.
    return product?.map { part ->
        val nodes = mutableListOf<OrderNode>()
        nodes.add(
            OrderNode(
                code = part.code,
                type = McdOrder.OrderProduct.Type.GRILL,
                quantity = part.quantityAfterSelected() ?: part.categoryId
            )
        )
        nodes.add(
            OrderNode(
                code = code,
                type = McdOrder.OrderProduct.Type.PRODUCT,
                quantity = 1
            )
        )
        OrderItem(0, 0.0, false, null, null, false, part.code, part.localisedName.cartName, null, true, null, null, nodes.toTypedArray())
    }
}
