/*
 * A Serializable record of a user email, an order item and its store; the store cannot be
 * reassigned.
 */
package jp.co.ralnotra.android.overflow.utils

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Store

import java.io.Serializable

data class OverFlowLastOrder(var userEmail: String?, var orderItem: OrderItem?, val store: Store?) : Serializable
