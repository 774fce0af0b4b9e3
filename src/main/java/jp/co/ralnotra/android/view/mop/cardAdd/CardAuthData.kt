/*
 * Card details and the 3DS id, passed as a serializable intent extra.
 */
package jp.co.ralnotra.android.view.mop.cardAdd

import java.io.Serializable

data class CardAuthData(
    val cardNumber: String,
    val cardExpire: String,
    val cardHolderName: String,
    val securityCode: String,
    val threedsId: String,
    val redirectUrl: String? = null
) : Serializable
