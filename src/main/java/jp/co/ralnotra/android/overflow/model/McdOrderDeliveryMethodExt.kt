/*
 * Reads a protocol delivery method through its oneof methodCase and derives the SDK order type,
 * the SDK pickup type, the app's own pickup type, and the curbside or table number. Each function
 * is a separate switch over the same case, so they can disagree for one method.
 */
package jp.co.ralnotra.android.overflow.model

import com.dorreria.orderandpay.sdk.commons.OrderPickupType
import com.dorreria.orderandpay.sdk.commons.OrderType

import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.wmop.model.proto.McdOrder

object McdOrderDeliveryMethodExt {

    /**
     * Among listed cases, only eat-in and table delivery give EAT_IN, while every pickup style,
     * address delivery included, gives TAKE_OUT. An unset or unlisted case defaults to EAT_IN.
     */
    fun McdOrder.DeliveryMethod.orderType(): OrderType {
        return when (methodCase) {
            McdOrder.DeliveryMethod.MethodCase.TAKE_OUT -> OrderType.TAKE_OUT
            McdOrder.DeliveryMethod.MethodCase.CURBSIDE_PICK_UP -> OrderType.TAKE_OUT
            McdOrder.DeliveryMethod.MethodCase.DRIVE_THRU -> OrderType.TAKE_OUT
            McdOrder.DeliveryMethod.MethodCase.ADDRESS_DELIVERY -> OrderType.TAKE_OUT
            McdOrder.DeliveryMethod.MethodCase.EAT_IN -> OrderType.EAT_IN
            McdOrder.DeliveryMethod.MethodCase.TABLE_DELIVERY -> OrderType.EAT_IN
            else -> OrderType.EAT_IN
        }
    }

    /**
     * Drive-thru gives FRONT_COUNTER here, whereas ovfPickupType gives DT_PICKUP for it.
     */
    fun McdOrder.DeliveryMethod.pickupType(): OrderPickupType = when (methodCase) {
        McdOrder.DeliveryMethod.MethodCase.CURBSIDE_PICK_UP -> OrderPickupType.CURB_SIDE
        McdOrder.DeliveryMethod.MethodCase.TABLE_DELIVERY -> OrderPickupType.TABLE_SERVICE
        else -> OrderPickupType.FRONT_COUNTER
    }

    /**
     * Address delivery and unset cases fall through to FRONT_COUNTER.
     */
    fun McdOrder.DeliveryMethod.ovfPickupType(): OvfOrderPickupType = when (methodCase) {
        McdOrder.DeliveryMethod.MethodCase.TAKE_OUT -> OvfOrderPickupType.FRONT_COUNTER
        McdOrder.DeliveryMethod.MethodCase.CURBSIDE_PICK_UP -> OvfOrderPickupType.CURB_SIDE
        McdOrder.DeliveryMethod.MethodCase.DRIVE_THRU -> OvfOrderPickupType.DT_PICKUP
        McdOrder.DeliveryMethod.MethodCase.EAT_IN -> OvfOrderPickupType.FRONT_COUNTER
        McdOrder.DeliveryMethod.MethodCase.TABLE_DELIVERY -> OvfOrderPickupType.TABLE_SERVICE
        else -> OvfOrderPickupType.FRONT_COUNTER
    }

    /**
     * Reads the curbside field only when that oneof case is set. Otherwise it returns an empty
     * string, so callers cannot tell a missing number from an empty one.
     */
    fun McdOrder.DeliveryMethod.curbsideNumber(): String = when {
            methodCase == McdOrder.DeliveryMethod.MethodCase.CURBSIDE_PICK_UP ->
            curbsidePickUp.curbsideNumber
            else -> ""
        }

    /**
     * Returns the table number only for table delivery and an empty string for every other case.
     */
    fun McdOrder.DeliveryMethod.tableNumber(): String = when {
        methodCase == McdOrder.DeliveryMethod.MethodCase.TABLE_DELIVERY ->
            tableDelivery.tableNumber
        else -> ""
    }
}
