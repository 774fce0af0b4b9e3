/*
 * Pairs an offer ID with optional content text, and both fields have defaults.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class PlxOfferTnc(
    val offerId: Int = 0,
    val content: String? = null
)
