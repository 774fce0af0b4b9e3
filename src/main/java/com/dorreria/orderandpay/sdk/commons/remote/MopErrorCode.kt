/*
 * Known server error codes, each identified by the exact raw string found in an error body's
 * errorCode field.
 */
package com.dorreria.orderandpay.sdk.commons.remote

enum class MopErrorCode(val raw: String){
    ORDER_CHECKED_IN_FAILED("orderCheckInFailed"),
    ORDER_ALREADY_PAID("mop.consumerorders.service.paymentAlreadyPaid"),
    ORDER_ALREADY_CHECKED_IN("mop.consumerorders.service.orderCheckInAlreadyCheckedIn"),
    ORDER_CANCELLED("mop.consumerorders.service.orderCheckInCancelled"),
    ORDER_DEAUTHORIZE_FAILED("mop.consumerorders.service.orderCheckInFailed"),
    DEVICE_SESSION_TOKEN_NOT_AVAILABLE("tokenSupplyDepleted");

    companion object{

        /**
         * Scans the constants in declaration order and matches case-sensitively, so
         * "orderCheckInFailed" gives ORDER_CHECKED_IN_FAILED, but "OrderCheckInFailed", null or
         * any unknown code gives null.
         */
        fun getValueOrNull(message: String?): MopErrorCode?{
            for(value in values()){
                if(value.raw == message)
                    return value
            }
            return null
        }
    }
}
