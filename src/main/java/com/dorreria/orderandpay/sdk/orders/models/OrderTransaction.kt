/*
 * Holds an order's payment details as Gson-mapped strings; the raw payment type and provider are
 * internal, so code outside the module reads them only through two accessors that convert them
 * with PaymentType.mapping and PaymentProvider.mapping.
 */
package com.dorreria.orderandpay.sdk.orders.models

import com.google.gson.annotations.SerializedName
import com.dorreria.orderandpay.sdk.commons.PaymentProvider
import com.dorreria.orderandpay.sdk.commons.PaymentType

import java.io.Serializable

data class OrderTransaction(

        @SerializedName("authCode")
        val authorizationCode: String?,

        @SerializedName("accountId")
        val accountId: String?,

        @SerializedName("cardId")
        val cardId: String?,

        @SerializedName("cardNumber")
        val cardNumber: String?,

        @SerializedName("paymentType")
        internal val paymentType: String?,

        @SerializedName("externalProvider")
        internal val externalProvider: String?
) : Serializable{

    /**
     * Maps the stored string again on each call, since nothing is cached.
     */
    fun externalProvider() : PaymentProvider?{
        return PaymentProvider.mapping(externalProvider)
    }

    fun paymentType(): PaymentType? {
        return PaymentType.mapping(paymentType)
    }

}
