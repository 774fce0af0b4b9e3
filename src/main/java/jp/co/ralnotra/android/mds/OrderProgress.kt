/*
 * Four order stages, declared from WAITING_ARRANGEMENT to DELIVERED, so the ordinals follow that
 * order.
 */
package jp.co.ralnotra.android.mds

enum class OrderProgress {
    WAITING_ARRANGEMENT,
    MEAL_PREPARING,
    DELIVERING,
    DELIVERED,
}
