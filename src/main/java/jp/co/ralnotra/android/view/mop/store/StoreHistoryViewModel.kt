/*
 * View model for the store history list: it inherits the shared store behaviour from
 * StoreBaseViewModel, receives the list adapter's item clicks itself, and hands out the default
 * store from StoreViewModel.
 */
package jp.co.ralnotra.android.view.mop.store

import jp.co.ralnotra.android.view.mop.adapter.StoresListAdapter
import jp.co.ralnotra.android.view.mop.listener.ItemClickListener

class StoreHistoryViewModel : StoreBaseViewModel(),
    ItemClickListener {

    fun getDefaultStore() = StoreViewModel.newInstanceOfDefaultStore()

    /**
     * Item clicks come back to this view model.
     */
    var adapter: StoresListAdapter = StoresListAdapter(itemClickListener = this)
}
