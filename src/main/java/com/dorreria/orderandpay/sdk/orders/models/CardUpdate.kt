/*
 * Carries only an expiry value. The secondary constructor builds it from a Card and drops the
 * number and the id.
 */
package com.dorreria.orderandpay.sdk.orders.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CardUpdate(
    @SerializedName("expiry")
    val expiry: String?
) : Serializable {
    constructor(card: Card) : this(card.cardExpiry)
}
