/*
 * Adds the last_delivery_order_paid_by_cash tag through ConsumerManager and, only on success,
 * records it once in the local user tag cache.
 */
package jp.co.ralnotra.android.mds

import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.network.newvmob.ConsumerManager
import jp.co.ralnotra.android.wmop.network.Results

suspend fun addLastDeliveryOrderPaidByCashTag() {
    val google = ConsumerManager.updateTags(listOf("last_delivery_order_paid_by_cash"),listOf())
    // A failed update leaves the local cache untouched.
    if (google is Results.Success) {
        UserTagCache.addOnlyOne("last_delivery_order_paid_by_cash")
    }
}
