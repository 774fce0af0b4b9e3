/*
 * Carries one required offer id and nothing else.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class OfferActivation(
    val offerId: Int,
)
