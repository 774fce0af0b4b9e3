/*
 * Picks a per-purchase quantity cap for a product: 15 for product 8040, else a positive
 * maxQuantityPerPurchase from the shared cart's current menu, else the caller's default. Offer
 * caps come from MaxQtyMcdCoup for delivery and from a cart constant otherwise.
 */
package jp.co.ralnotra.android.job

import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants

object MaxQtyPerPurchaseJob {

    fun getMaxQty(productId: Int?, maxIndividualItemsCount: Int): Int {
        if (productId == 8040) return 15

        // The map is keyed by string, so a null id looks up "null"; a zero or negative cap counts
        // as none.
        val maxQty = Cart.sharedInstance().currentMenu?.menu?.groupMenu?.productsMap?.get(productId.toString())?.maxQuantityPerPurchase
        if ((maxQty ?: -1) > 0) {
            return maxQty!!
        }

        return maxIndividualItemsCount
    }

    fun getOfferMaxQty(offerId: Int?, isDelivery: Boolean): Int {
        return if (isDelivery) {
            MaxQtyMcdCoup.getOfferMaxQty(offerId, isDelivery = true)
        } else {
            CartConstants.getMaxIndividualOffersCount(true)
        }
    }

    fun hasMaxQty(productId: Int?): Boolean {
        if (productId == 8040) return true

        val maxQty = Cart.sharedInstance().currentMenu?.menu?.groupMenu?.productsMap?.get(productId.toString())?.maxQuantityPerPurchase
        return (maxQty ?: -1) > 0
    }

}
