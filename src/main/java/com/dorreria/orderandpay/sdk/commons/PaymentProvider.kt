/*
 * Payment providers, with a case-insensitive parser that never fails.
 */
package com.dorreria.orderandpay.sdk.commons

enum class PaymentProvider(val raw: String) {
    RAKUTEN("rakuten"),
    DOCOMA("docomo"),
    LINEPAY("linepay"),
    PAYPAY("paypay"),
    UNKNOWN("unknown");

    companion object {

        /**
         * Compares raw values in declared order, ignoring case, so "PayPay" gives PAYPAY. Null or
         * unmatched input gives UNKNOWN.
         */
        fun mapping(raw : String?): PaymentProvider {
            return when {
                RAKUTEN.raw.equals(raw,true) -> RAKUTEN
                DOCOMA.raw.equals(raw,true) -> DOCOMA
                LINEPAY.raw.equals(raw,true) -> LINEPAY
                PAYPAY.raw.equals(raw,true) -> PAYPAY
                else -> UNKNOWN
            }
        }

    }
}
