/*
 * Body for redeeming offer offerId; giftId and offerInstanceUniqueId default to null.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class RedeemOfferRequest(
    val offerId: Int,
    val giftId: String? = null,
    val offerInstanceUniqueId: String? = null
)
