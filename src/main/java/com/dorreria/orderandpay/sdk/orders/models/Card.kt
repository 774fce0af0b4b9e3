/*
 * Gson-mapped card record whose three fields are all nullable, so any of them may be absent from
 * the JSON. CardUpdate copies only cardExpiry.
 */
package com.dorreria.orderandpay.sdk.orders.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Card(
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("cardExpiry")
    val cardExpiry: String?,
    @SerializedName("cardId")
    val cardId: String?
) : Serializable
