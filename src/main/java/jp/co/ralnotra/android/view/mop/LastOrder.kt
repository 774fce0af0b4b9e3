/*
 * Serializable record of a user's email, an order item and its store.
 */
package jp.co.ralnotra.android.view.mop

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Store

import java.io.Serializable

data class LastOrder(var userEmail: String?, var orderItem: OrderItem?, val store: Store?) : Serializable
