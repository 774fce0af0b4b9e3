package jp.co.ralnotra.android.overflow.model

import java.io.Serializable
import jp.co.ralnotra.android.wmop.model.proto.McdOrder

/**
 * One product of an order's option tree (a product, a choice or a grill instruction) with the
 * quantity ordered; buildTree grows the tree and createProduct turns it into the request's proto.
 */
class OrderNode(
    val code: Int,
    val type: McdOrder.OrderProduct.Type,
    quantity: Int
) : Serializable {

    var quantify: Int = quantity

    val children = mutableListOf<OrderNode>()

    fun add(node: OrderNode) {
        children.add(node)
    }

    /**
     * The direct child with this code, if any.
     */
    fun search(code: Int): OrderNode? = children.firstOrNull { it.code == code }

    /**
     * How many direct children carry this code.
     */
    fun sameNodeCode(code: Int): Int = children.count { it.code == code }

    /**
     * The first direct child with this code that holds fewer than childQuantity children of
     * childCode, so the next node can still go under it.
     */
    fun findNotFillParent(code: Int, childCode: Int, childQuantity: Int): OrderNode? =
        children.firstOrNull { it.code == code && it.sameNodeCode(childCode) < childQuantity }
}
