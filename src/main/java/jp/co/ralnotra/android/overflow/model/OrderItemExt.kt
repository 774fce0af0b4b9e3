package jp.co.ralnotra.android.overflow.model

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import java.util.WeakHashMap

/**
 * Extension to manage OfferProduct association for OrderItem
 */

// WeakHashMap to associate OfferProduct with OrderItem
private val orderItemOfferProductMap = WeakHashMap<OrderItem, OfferProduct>()

/**
 * Extension property for the OfferProduct associated with this OrderItem;
 * setting null removes the association
 */
var OrderItem.offerProduct: OfferProduct?
    get() = orderItemOfferProductMap[this]
    set(value) {
        // Lookup goes by the item's equals and hashCode; an entry disappears once its OrderItem
        // key is no longer strongly referenced.
        if (value != null) {
            orderItemOfferProductMap[this] = value
        } else {
            orderItemOfferProductMap.remove(this)
        }
    }

/**
 * Extension function to check if OrderItem's sub items need to be split
 */
fun OrderItem.needsSplit(): Boolean {
    val subItems = this.items ?: return false
    if (subItems.isEmpty()) return false

    // Key is "code-codeIndex"; sub items without an offerProduct all fall into "0-0". Codes 10/1
    // and 10/2 give two groups.
    val groupedItems = subItems.groupBy { item ->
        val product = item.offerProduct
        "${product?.code ?: 0}-${product?.codeIndex ?: 0}"
    }
    // Only true with at least two distinct keys.
    return groupedItems.size > 1
}

/**
 * Extension function to get OrderItem's sub items grouped by OfferProduct
 */
fun OrderItem.getGroupedSubItems(): Map<String, List<OrderItem>> {
    val subItems = this.items ?: return emptyMap()
    
    return subItems.groupBy { item ->
        val product = item.offerProduct
        "${product?.code ?: 0}-${product?.codeIndex ?: 0}"
    }
}

/**
 * Extension function to split OrderItem into multiple by OfferProduct groups
 */
fun OrderItem.splitItems(): List<OrderItem> {
    // An empty list returns the item unchanged; a null list gets past this check and is caught by
    // the elvis below.
    if (items?.isNullOrEmpty() == true) return listOf(this)
    
    // Group sub items by OfferProduct
    val groupedSubItems = items?.groupBy { item ->
        val product = item.offerProduct
        "${product?.code ?: 0}-${product?.codeIndex ?: 0}"
    } ?: return listOf(this)
    
    // Create new OrderItem for each OfferProduct group
    val splitItems = mutableListOf<OrderItem>()
    
    // Groups keep the order in which each key is first met.
    for ((productKey, groupItems) in groupedSubItems) {
        // Code is the key's prefix: "12-3" gives 12.
        val code = productKey.split("-").firstOrNull()?.toIntOrNull() ?: 0
        
        // Every copy keeps the parent's quantity, price, offer and id; only code and items differ.
        val splitOrderItem = OrderItem(
            quantity, //quantity
            unitPrice, //unitPrice
            isRepeatableOffer, //isRepeatableOffer
            offerId, //offerId
            offerInstanceUniqueId, //offerInstanceUniqueId
            shouldBeBaseItem, //shouldBeBaseItem
            code, // offer product code of this group
            productName, //productName
            groupItems, //items
            isShowingInCart, //isShowingInCart
            product, //product
            offer, //offer
            productDetailsData, //productDetailsData
            cartVariables, //cartVariables
            id //id
        )
        
        splitItems.add(splitOrderItem)
    }
    
    return splitItems
}
