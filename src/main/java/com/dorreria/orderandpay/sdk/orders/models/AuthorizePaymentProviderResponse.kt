/*
 * Holds two string fields from a response. Gson maps the JSON key responseType onto the property
 * type, and result keeps its own name.
 */
package com.dorreria.orderandpay.sdk.orders.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AuthorizePaymentProviderResponse(

    @SerializedName("responseType")
    var type: String,

    @SerializedName("result")
    var result: String

) : Serializable
