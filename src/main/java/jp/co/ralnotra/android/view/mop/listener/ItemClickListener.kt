/*
 * Callbacks for a store list: by store id or whole Store.
 */
package jp.co.ralnotra.android.view.mop.listener

import com.dorreria.orderandpay.sdk.stores.models.Store

interface ItemClickListener {
    fun onItemclick(storeId: Int)
    fun toStoreDetail(store: Store)
}
