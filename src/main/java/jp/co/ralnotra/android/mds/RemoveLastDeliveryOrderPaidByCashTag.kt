/*
 * Removes the last_delivery_order_paid_by_cash tag through ConsumerManager and, only if that call
 * succeeds, drops it from the local user tag cache.
 */
package jp.co.ralnotra.android.mds

import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.network.newvmob.ConsumerManager
import jp.co.ralnotra.android.wmop.network.Results

suspend fun removeLastDeliveryOrderPaidByCashTag() {
    val google = ConsumerManager.removeTags(listOf("last_delivery_order_paid_by_cash"))
    if (google is Results.Success) {
        UserTagCache.remove("last_delivery_order_paid_by_cash")
    }
}
