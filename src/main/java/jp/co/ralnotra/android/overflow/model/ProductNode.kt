package jp.co.ralnotra.android.overflow.model

import java.io.Serializable
import jp.co.ralnotra.android.wmop.model.proto.McdOrder

/**
 * One product of a menu product's composition and choices, with its price and the most that may
 * be chosen; ProductDetail builds the tree and walks it up through parent to find a choice's path.
 */
class ProductNode(
    val code: String,
    val price: Int,
    val type: McdOrder.OrderProduct.Type,
    val maxQuantity: Int
) : Serializable {

    @Transient
    var parent: ProductNode? = null
        private set

    val children = mutableListOf<ProductNode>()

    fun add(node: ProductNode) {
        node.parent = this
        children.add(node)
    }

    /**
     * This node or its first descendant (depth first) with the code.
     */
    fun search(code: String): ProductNode? {
        if (this.code == code) return this
        children.forEach { child -> child.search(code)?.let { return it } }
        return null
    }
}
