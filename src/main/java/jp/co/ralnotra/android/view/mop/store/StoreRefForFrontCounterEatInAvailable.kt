/*
 * Mutable property reference bound to a single StoreViewModel's store property. get returns that
 * receiver's store, and set writes a Store or null back, failing the cast for any other type.
 */
package jp.co.ralnotra.android.view.mop.store

import com.dorreria.orderandpay.sdk.stores.models.Store
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StoreRefForFrontCounterEatInAvailable(receiver: StoreViewModel) : MutablePropertyReference0Impl(receiver, StoreViewModel::class.java, "store", "getStore()Lcom/dorreria/orderandpay/sdk/stores/models/Store;", 0) {
    override fun get(): Any? {
        return (this.receiver as StoreViewModel).store
    }

    override fun set(value: Any?) {
        (this.receiver as StoreViewModel).store = value as Store?
    }
}
