/*
 * Enumerates the ways a customer can receive an order.
 */
package jp.co.ralnotra.android.view.mop.Cart

enum class OrderPickupType {
    EAT_IN_TABLE_SERVICE,
    TAKE_OUT,
    EAT_IN_FRONT_COUNTER,
    CURB_SIDE,
    DRIVE_THRU,
    ADDRESS_DELIVERY
}
