/*
 * Dining modes whose raw form has no underscore. The mapping also accepts the underscored DTO
 * spellings.
 */
package com.dorreria.orderandpay.sdk.commons

private const val EAT_IN_RAW_VALUE = "EATIN"
private const val TAKE_OUT_RAW_VALUE = "TAKEOUT"
private const val EAT_IN_RAW_VALUE_FOR_DTO = "EAT_IN"
private const val TAKE_OUT_RAW_VALUE_FOR_DTO = "TAKE_OUT"

enum class OrderType(val raw : String) {
    EAT_IN(EAT_IN_RAW_VALUE),
    TAKE_OUT(TAKE_OUT_RAW_VALUE);

    /**
     * Four keys cover two states: "EATIN" and "EAT_IN" both give EAT_IN, and any other string
     * returns null.
     */
    companion object {

        //raw value

        //for DTO

        val mapping = hashMapOf(
            EAT_IN_RAW_VALUE to EAT_IN
            , TAKE_OUT_RAW_VALUE to TAKE_OUT
            , EAT_IN_RAW_VALUE_FOR_DTO to EAT_IN
            , TAKE_OUT_RAW_VALUE_FOR_DTO to TAKE_OUT
        )

    }
}
