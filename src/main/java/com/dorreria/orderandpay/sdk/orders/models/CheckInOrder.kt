/*
 * Builds an immutable check-in request through a Builder whose setters store values and return the
 * builder for chaining. build() hands the builder to the constructor, which copies the fields and
 * then validates them. A missing required field or an inconsistent combination throws
 * IllegalStateException, so an invalid CheckInOrder is never created.
 */
package com.dorreria.orderandpay.sdk.orders.models

import com.dorreria.orderandpay.sdk.commons.ApiVersion
import com.dorreria.orderandpay.sdk.commons.CheckInForceFailModes
import com.dorreria.orderandpay.sdk.commons.OrderPickupType
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.PaymentProvider

class CheckInOrder(builder: Builder) {
    val fullOrderId: String
    val forceFailMode: CheckInForceFailModes?
    val pickupType: OrderPickupType
    val orderType: OrderType
    val tableNumber: Int?
    val parkingLotNumber: Int?
    val paymentProvider: PaymentProvider?

    init {
        // fullOrderId, pickupType and orderType are required. A null in any of them throws an
        // IllegalStateException that names the field.
        fullOrderId = builder.fullOrderId ?: throw IllegalStateException("fullOrderId cannot be empty")
        pickupType = builder.pickupType?: throw IllegalStateException("pickupType cannot be empty")
        orderType = builder.orderType?: throw IllegalStateException("orderType cannot be empty")
        tableNumber = builder.tableNumber
        parkingLotNumber = builder.parkingLotNumber
        forceFailMode = builder.forceFailMode
        paymentProvider = builder.paymentProvider
        // At most one location can be given. For example, tableNumber 12 together with
        // parkingLotNumber 3 throws, while either one alone or neither passes.
        if (tableNumber != null && parkingLotNumber != null) {
            throw IllegalStateException(
                "tableNumber and parkingLotNumber are not allowed to be set together"
            )
        }
        // The pickup type must fit the order type: EAT_IN rejects CURB_SIDE, and TAKE_OUT rejects
        // TABLE_SERVICE. Any other order type accepts every pickup type, and the table or parking
        // number is not checked against the pickup type.
        when (orderType) {
            OrderType.EAT_IN -> {
                if (pickupType == OrderPickupType.CURB_SIDE) {
                    throw IllegalStateException("CURB_SIDE cannot be an EAT_IN order")
                }
            }
            OrderType.TAKE_OUT -> {
                if (pickupType == OrderPickupType.TABLE_SERVICE) {
                    throw IllegalStateException("TABLE_SERVICE cannot be a TAKE_OUT order")
                }
            }
            else -> {
            }
        }
    }

    class Builder {
        /**
         * All fields start as null, so any value that was never set reaches the constructor as
         * null.
         */
        internal var fullOrderId: String? = null
        internal var pickupType: OrderPickupType? = null
        internal var orderType: OrderType? = null
        internal var tableNumber: Int? = null
        internal var parkingLotNumber: Int? = null
        internal var forceFailMode: CheckInForceFailModes? = null
        internal var paymentProvider: PaymentProvider? = null

        fun fullOrderId(fullOrderId: String) = apply { this.fullOrderId = fullOrderId }

        @Deprecated(
            "Deprecated not required any more, All versioned APIs have been updated to v3+",
            ReplaceWith("")
        )
        /**
         * Accepts the version and throws it away, returning the builder unchanged so existing call
         * chains still compile.
         */
        fun apiVersion(@Suppress("UNUSED_PARAMETER") checkInVersion: ApiVersion?) = apply { }

        fun pickupType(pickupType: OrderPickupType) = apply { this.pickupType = pickupType }

        fun orderType(orderType: OrderType) = apply { this.orderType = orderType }

        /**
         * The nullable setters can clear an earlier value, for instance to drop a table number
         * before setting parkingLotNumber and so avoid the conflict check.
         */
        fun tableNumber(tableNumber: Int?) = apply { this.tableNumber = tableNumber }

        fun parkingLotNumber(parkingLotNumber: Int?) = apply {
            this.parkingLotNumber = parkingLotNumber
        }

        fun forceFailMode(forceFailMode: CheckInForceFailModes?) = apply {
            this.forceFailMode = forceFailMode
        }

        fun paymentProvider(paymentProvider: PaymentProvider?) = apply {
            this.paymentProvider = paymentProvider
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several orders. Validation runs here, so this is where the exceptions surface.
         */
        fun build() = CheckInOrder(this)
    }
}
