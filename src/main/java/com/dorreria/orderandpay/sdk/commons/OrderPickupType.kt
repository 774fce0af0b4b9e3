/*
 * Pickup types keyed by raw name. FRONT_CORNER and FRONT_COUNTER carry the same raw value.
 */
package com.dorreria.orderandpay.sdk.commons

private const val FRONT_COUNTER_RAW_VALUE = "FrontCounter"
private const val TABLE_SERVICE_RAW_VALUE = "TableService"
private const val CURB_SIDE_RAW_VALUE = "CurbSide"

enum class OrderPickupType(val raw : String) {

    FRONT_CORNER(FRONT_COUNTER_RAW_VALUE),
    FRONT_COUNTER(FRONT_COUNTER_RAW_VALUE),
    TABLE_SERVICE(TABLE_SERVICE_RAW_VALUE),
    CURB_SIDE(CURB_SIDE_RAW_VALUE);

    companion object {


        /**
         * The lookup is exact-case. "FrontCounter" resolves to FRONT_COUNTER, and an unmatched key
         * returns null.
         */
        val mapping = hashMapOf(
            FRONT_COUNTER_RAW_VALUE to FRONT_COUNTER
            , TABLE_SERVICE_RAW_VALUE to TABLE_SERVICE
            , CURB_SIDE_RAW_VALUE to CURB_SIDE
        )
    }
}
