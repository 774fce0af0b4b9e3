/*
 * Maps a payment-type string to its constant, ignoring case, and falls back to UNKNOWN for null or
 * unrecognised input instead of throwing.
 */
package com.dorreria.orderandpay.sdk.commons

enum class PaymentType(val raw: String){

    CARD("Card"),
    FREE("Free"),
    EXTERNAL_PROVIDER("ExternalProvider"),
    APPLE_PAY("Applepay"),
    UNKNOWN("unknown");

    companion object{

        /**
         * Tests the four known raws in declaration order, so "applepay" gives APPLE_PAY and
         * "Paypal" gives UNKNOWN.
         */
        fun mapping(raw: String?): PaymentType{
            return when{
                CARD.raw.equals(raw , true) -> CARD
                FREE.raw.equals(raw , true) -> FREE
                EXTERNAL_PROVIDER.raw.equals(raw , true) -> EXTERNAL_PROVIDER
                APPLE_PAY.raw.equals(raw , true) -> APPLE_PAY
                else -> UNKNOWN
            }
        }
    }
}
