package jp.co.ralnotra.android.overflow.model

import java.io.Serializable

/**
 * Pairs an order with its delivery status; Serializable for passing around.
 */
data class MdsOrder(
        val order: Order,
        val deliveryStatus: String
) : Serializable
