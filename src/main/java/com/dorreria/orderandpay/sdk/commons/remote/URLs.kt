/*
 * Holds the path fragments for backend endpoints and one environment selector shared by every
 * reader in the process.
 */
package com.dorreria.orderandpay.sdk.commons.remote

import com.dorreria.orderandpay.sdk.commons.Environment

class URLs {

    companion object {

        /**
         * Starts at STAGING until a caller assigns another Environment; as a companion var, one
         * assignment changes it for all users.
         */
        var currentEnvironment = Environment.STAGING

        const val Authorize = "/authorize"
        const val Cancel = "/cancel"
        const val CheckIn = "/checkin"
        const val Choices = "/choices"
        const val Error = "/error"
        const val Categories = "/categories"
        const val Feedback = "/feedback"
        const val Grill = "/grill"
        const val Offers = "/offers"
        const val Options = "/options"
        const val OrderHistory = "/history"
        const val Orders = "/orders"
        const val Pay = "/pay"
        const val Payments = "/payments"
        const val Paypay = "/Paypay"
        const val Products = "/products"
        const val Redirect = "/redirect"
        const val Stores = "/stores"
        const val Success = "/success"
        const val Combo = "/combo"
        /**
         * Unlike the other fragments, this one keeps a capital letter and ends with a slash, so
         * anything appended needs no extra separator.
         */
        const val CreditCard = "/CreditCard/"
        const val SessionToken = "/token"
        /**
         * Extends SessionToken with one more segment.
         */
        const val SessionTokenAvailable = "/token/available"


        /**
         * Service base prefixes; the order and stores ones carry a version segment in the path.
         */
        const val BaseConsumerAPI = "/consumer-security"
        const val BaseFeedbackAPI = "/feedback/v1"
        const val BaseSessionAPI = "/session"
        const val BaseStoresAPIV3 = "/store/v3"
        const val BaseOrdersAPIV3 = "/order/v3"
    }
}
