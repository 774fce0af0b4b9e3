/*
 * Works out how many units of an offer item may be ordered. Both getOfferMaxQty overloads resolve
 * a coupon through CouponFilterJob and read a per-purchase redemption cap, falling back to
 * maxIndividualItemsCount. offerOrderItemMaxQty picks which lookup to use from the order item's
 * kind.
 */
package jp.co.ralnotra.android.job

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.kotlinx.isCLRKodoReward
import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import jp.co.ralnotra.android.view.mop.Cart.CartConstants

object MaxQtyMcdCoup {

    /**
     * A null instance id, a missing coupon, or no condition with a per-purchase cap each return
     * maxIndividualItemsCount. Only the first condition that has the cap is used.
     */
    fun getOfferMaxQty(instanceId: String?, maxIndividualItemsCount: Int = CartConstants.maxIndividualItemsCount, isDelivery: Boolean = false) : Int {
        if (instanceId != null) {
            CouponFilterJob.getMcdCoupon(instanceId, isDelivery)?.let { coupon ->
                val maxRedemptionQty = coupon.conditionsList.firstOrNull {
                    it.hasMaxRedemptionQuantityPerPurchase()
                }?.maxRedemptionQuantityPerPurchase?.maxRedemptionQuantity
                return maxRedemptionQty ?: maxIndividualItemsCount
            }
        }

        return maxIndividualItemsCount
    }

    fun getOfferMaxQty(offerId: Int?, maxIndividualItemsCount: Int = CartConstants.maxIndividualItemsCount, isDelivery: Boolean = false) : Int {
        // The offer id is mapped to an instance id with offerInstanceId. The result goes back into
        // getOfferMaxQty with the same cap and delivery flag.
        offerId?.let {
            val coupInstId = CouponFilterJob.offerInstanceId(it, isDelivery)
            return getOfferMaxQty(coupInstId, maxIndividualItemsCount, isDelivery)
        }

        return maxIndividualItemsCount
    }

    /**
     * Checks run in this order. Plx-offer items get getMaxIndividualOffersCount(true) without any
     * coupon lookup. CLR Kodo rewards look up by offerInstanceUniqueId. Every other item looks up
     * by offerId. Both lookups use the default cap.
     */
    fun offerOrderItemMaxQty(orderItem: OrderItem, isDelivery: Boolean): Int {
        if (orderItem.isCreatedByPlxOffer()) {
            return CartConstants.getMaxIndividualOffersCount(true)
        }
        else if (orderItem.isCLRKodoReward()) {
            return getOfferMaxQty(orderItem.offerInstanceUniqueId, isDelivery = isDelivery)
        }
        else {
            return getOfferMaxQty(orderItem.offerId, isDelivery = isDelivery)
        }
    }

}
