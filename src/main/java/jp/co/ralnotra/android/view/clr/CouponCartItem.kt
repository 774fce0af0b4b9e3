/*
 * Pairs one coupon with the reservations made against it, so the cart quantity is simply how many
 * reservations are held. Callers add and remove reservations, and every other getter reads through
 * to the wrapped coupon.
 */
package jp.co.ralnotra.android.view.clr

import jp.co.ralnotra.android.model.clr.CLRReservation

data class CouponCartItem(
    private val coupon: ClrCartCoupon,
    private var reservations: MutableList<CLRReservation> = mutableListOf()
) {
    fun getCoupon(): ClrCartCoupon = coupon
    fun getCouponId(): String = coupon.couponId
    fun getItemId(): String = coupon.getItemId()
    fun getName(): String = coupon.name
    fun getImageUrl(): String = coupon.imageUrl
    fun getPrice(): Int = coupon.price
    fun getQuantity(): Int = reservations.size
    fun getReservation(): CLRReservation? = reservations.firstOrNull()
    /**
     * Returns a copy, so callers cannot change the held list through it.
     */
    fun getReservations(): List<CLRReservation> = reservations.toList()
    /**
     * Callers compare this with getQuantity, because addReservation checks no limit itself.
     */
    fun getMaxQuantity(): Int = if(coupon.isOneTime) 1 else 2
    fun isKODOItem() : Boolean = coupon.isKODO()
    fun isOneTimeItem() : Boolean = coupon.isOneTime

    fun addReservation(reservation: CLRReservation) {
        reservations.add(reservation)
    }

    fun removeReservation(reservation: CLRReservation) {
        // Matches on id, so every held reservation with that id is removed, not only the passed
        // object.
        reservations.removeAll { r -> r.id == reservation.id }
    }
}
