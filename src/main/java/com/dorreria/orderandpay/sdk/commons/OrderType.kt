package com.dorreria.orderandpay.sdk.commons

enum class OrderType(val raw : String) {
    EAT_IN(OrderType.EAT_IN_RAW_VALUE),
    TAKE_OUT(OrderType.TAKE_OUT_RAW_VALUE);

    companion object {

        //raw value
        private const val EAT_IN_RAW_VALUE = "EATIN"
        private const val TAKE_OUT_RAW_VALUE = "TAKEOUT"

        //for DTO
        private const val EAT_IN_RAW_VALUE_FOR_DTO = "EAT_IN"
        private const val TAKE_OUT_RAW_VALUE_FOR_DTO = "TAKE_OUT"

        /**
         * Accepts both spellings, e.g. "EATIN" and "EAT_IN" both give EAT_IN; raw always returns
         * the form without underscore.
         */
        val mapping = hashMapOf(
            EAT_IN_RAW_VALUE to EAT_IN
            , TAKE_OUT_RAW_VALUE to TAKE_OUT
            , EAT_IN_RAW_VALUE_FOR_DTO to EAT_IN
            , TAKE_OUT_RAW_VALUE_FOR_DTO to TAKE_OUT
        )

    }
}
