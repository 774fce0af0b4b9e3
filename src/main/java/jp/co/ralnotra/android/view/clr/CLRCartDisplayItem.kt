/*
 * Wraps one reservation together with its grouped quantity and cart id, and derives the row's
 * title, price, discount, image and quantity limits from the reservation's offer. When the offer
 * is missing or its display configuration cannot be parsed, the getters fall back to defaults: an
 * empty title, price -1, a null discount or a null image.
 */
package jp.co.ralnotra.android.view.clr

import jp.co.ralnotra.android.model.clr.CLRReservation
import jp.co.ralnotra.android.model.clr.isMMRReward
import jp.co.ralnotra.android.model.clr.parseDisplayConfiguration
import jp.co.ralnotra.android.model.clr.parseFullDisplayConfiguration
import jp.co.ralnotra.android.network.common.ContentsManager

// Cart row for all reservations of the same item
data class CLRCartDisplayItem(
    val reservation: CLRReservation,
    val quantity: Int,
    val cartId: String
) {
    
    companion object {
        private const val MAX_ONE_TIME_QUANTITY = 1
        private const val MAX_SINGLE_COUPON_QUANTITY = 2
    }
    
    fun canDecreaseQuantity(): Boolean {
        // Rows built by the adapter always have quantity 1 or more, so this is true for them; the
        // adapter turns a decrease from 1 into a delete confirmation.
        return quantity >= 1
    }
    
    fun canIncreaseQuantity(): Boolean {
        // Without an offer no increase is allowed. Example: a one-time coupon at quantity 1 gives
        // 1 < 1, false; any other coupon at 1 gives 1 < 2, true.
        return reservation.offer?.let {
            val maxAllowedQuantity = if (it.isOneTimeCoupon) {
                // One-time coupons can only have quantity 1
                MAX_ONE_TIME_QUANTITY
            } else {
                // Other coupons can have quantity 1 or 2
                MAX_SINGLE_COUPON_QUANTITY
            }
            
            quantity < maxAllowedQuantity
        } ?: false
    }

    fun getItemId(): String {
        return reservation.itemId
    }
    
    fun getOfferInstanceId(): String? {
        // Only OfferInstance reservations expose their item id as an offer instance id.
        return if (reservation.itemType == "OfferInstance") {
            reservation.itemId
        } else {
            null
        }
    }
    
    fun getOfferId(): String {
        // Falls back to the item id when there is no offer.
        return reservation.offer?.id ?: reservation.itemId
    }
    
    fun getPrice(): Int {
        // -1 marks an unknown price, coming from a missing offer, an unparseable configuration or
        // a null extracted price; the adapter shows "~" for it.
        return reservation.offer?.let { offer ->
            // Parse the display configuration to get the price
            offer.parseDisplayConfiguration()?.extractPrice() ?: -1
        } ?: -1
    }

    fun getTitle(): String {
        return reservation.offer?.title ?: ""
    }
    
    fun getTotalPrice(): Int {
        // An unknown price yields a negative total, for example -2 for quantity 2, so check
        // getPrice first.
        return getPrice() * quantity
    }
    
    val isExchangedReward: Boolean
        get() = reservation.offer?.isMMRReward() == true

    fun getDiscountAmount(): Int? {
        val offer = reservation.offer
        if (offer != null) {
            val fullDisplayConfig = offer.parseFullDisplayConfiguration()
            if (fullDisplayConfig != null) {
                val discountAmount = fullDisplayConfig.discountAmount
                if (discountAmount != null) {
                    // A non-numeric discount string yields null, which makes the adapter show the
                    // plain price.
                    return discountAmount.toIntOrNull()
                }
            }
        }
        return null
    }

    fun getImageUrl(): String? {
        // Uses the first image whose type is Default; with no such image, or no offer, the result
        // is null.
        return reservation.offer?.images?.find { it.type == "Default" }?.file?.let {
            ContentsManager.getJpegImageUrl(it, null, null)
        }
    }
}
