/*
 * Holds a redeemed offer's identifiers and text; every field may be null.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class PlxRedeemedOffer(
    val redemptionId: String? = null,
    val offerId: Int? = null,
    val offerInstanceUniqueId: String? = null,
    val redemptionText: String? = null
)
