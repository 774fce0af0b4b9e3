/*
 * Caps how many of an item can be ordered, in three layers: coupon-created items defer to
 * MaxQtyMcdCoup, items with their own per-purchase cap defer to MaxQtyPerPurchaseJob, and
 * otherwise the limited-time product list and item limit from RemoteConfigManager apply. The
 * limited-time cap is shared across the whole Cart, so quantities already there are subtracted,
 * including cart lines that hold the product as a sub-item.
 */
package jp.co.ralnotra.android.job

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.kotlinx.isCreatedByMcdCoupon
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mop.Cart.Cart
import kotlin.math.max

object OrderLimitJob {

    fun hasOrderLimit(productId: Int?): Boolean {
        // A product's own cap overrides the limited-time limit, so a product never has both.
        if (MaxQtyPerPurchaseJob.hasMaxQty(productId)) return false

        return productId != null && ltoOrderProductIds.contains(productId.toString())
    }

    fun hasOrderLimit(orderItem: OrderItem): Boolean {
        if (orderItem.isCreatedByMcdCoupon()) return false
        if (MaxQtyPerPurchaseJob.hasMaxQty(orderItem.productCode)) return false

        // An item is limited if its own code or any sub-item code is listed, each checked through
        // the Int overload.
        return hasOrderLimit(orderItem.productCode) || (orderItem.items?.any { hasOrderLimit(it.productCode) } ?: false)
    }

    /**
     * Main-product usage is the summed quantity of cart lines holding the code at top level or as
     * a sub-item; sub-item usage is the largest such sum among limited sub-items; the larger of
     * the two is returned.
     */
    private fun getQuantityInCart(orderItem: OrderItem, hasProductLimit: Boolean, hasProductSubItemLimit: Boolean): Int {
        var productMaxQuantity = 0
        if (hasProductLimit) {
            Cart.sharedInstance().orderItems.forEach { itemInCart ->
                productMaxQuantity += if (hasSameCodeOrSubItem(orderItem.productCode, itemInCart)) {
                    itemInCart.quantity
                } else {
                    0
                }
            }
        }

        var productSubItemMaxQuantity = 0
        if (hasProductSubItemLimit) {
            orderItem.items?.forEach { orderSubItem ->
                if (hasOrderLimit(orderSubItem.productCode)) {
                    productSubItemMaxQuantity = max(
                        productSubItemMaxQuantity,
                        getQtyFromCartProducts(orderSubItem.productCode)
                    )
                }
            }
        }

        return max(productMaxQuantity, productSubItemMaxQuantity)
    }

    private fun hasSameCodeOrSubItem(code: Int, itemInCart : OrderItem): Boolean {
        if (itemInCart.productCode == code) return true

        val hasSubItem = itemInCart.items?.find { subItem ->
            return@find subItem.productCode == code
        }
        return hasSubItem != null
    }

    fun getItemMaxQuantityInCart(
        orderItem: OrderItem,
        editingOrderQuantity: Int,
        defaultMaxQuantity: Int
    ): Int {
        if (orderItem.isCreatedByMcdCoupon()) {
            return MaxQtyMcdCoup.getOfferMaxQty(
                orderItem.offerInstanceUniqueId,
                defaultMaxQuantity,
                Cart.sharedInstance().isDeliveryOrder()
            )
        }

        if (MaxQtyPerPurchaseJob.hasMaxQty(orderItem.productCode)) {
            return MaxQtyPerPurchaseJob.getMaxQty(orderItem.productCode, defaultMaxQuantity)
        }

        val hasProductLimit = hasOrderLimit(orderItem.productCode)
        val hasProductSubItemLimit = orderItem.items?.any { hasOrderLimit(it.productCode) } ?: false
        if (hasProductLimit || hasProductSubItemLimit) {
            // A config value that fails to parse falls back to the default cap.
            val orderLimitQuantity = try {
                RemoteConfigManager.getLtoItemLimit().toInt()
            } catch (e: Exception) {
                return defaultMaxQuantity
            }
            // E.g. limit 3, 2 already in the cart, editing a line of 1: 3 - 2 + 1 = 2, because the
            // edited line is already counted in the cart total.
            val productMaxQuantity = orderLimitQuantity - getQuantityInCart(orderItem, hasProductLimit, hasProductSubItemLimit)
            return productMaxQuantity + editingOrderQuantity
        }

        return defaultMaxQuantity
    }

    /**
     * Re-read and split on every access, so each check sees the current config value; entries are
     * trimmed.
     */
    val ltoOrderProductIds: List<String>
        get() = RemoteConfigManager.getLtoOrderProducts().split(",").map { it.trim() }

    fun getMaxIndividualItemsCount(productId: Int?, maxIndividualItemsCount: Int): Int {
        if (MaxQtyPerPurchaseJob.hasMaxQty(productId)) {
            return MaxQtyPerPurchaseJob.getMaxQty(productId, maxIndividualItemsCount)
        }

        if (hasOrderLimit(productId)) {
            try {
                return RemoteConfigManager.getLtoItemLimit().toInt()
            } catch (e: Exception) {
                return maxIndividualItemsCount
            }
        }

        return maxIndividualItemsCount
    }

    fun getQtyFromCartProducts(subItemCode: Int): Int {
        var count = 0
        Cart.sharedInstance().orderItems.forEach { itemInCart ->
            if (hasSameCodeOrSubItem(subItemCode, itemInCart)) {
                count += itemInCart.quantity
            }
        }

        return count
    }

    interface Callback {
        fun onExceedTheMaximum(exceededQuantity: Int)
        fun onFailedBecauseOfMaximum()
        fun onSucceed()
    }

}
