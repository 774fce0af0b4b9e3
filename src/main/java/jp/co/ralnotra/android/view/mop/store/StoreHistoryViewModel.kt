package jp.co.ralnotra.android.view.mop.store

import jp.co.ralnotra.android.view.mop.adapter.StoresListAdapter
import jp.co.ralnotra.android.view.mop.listener.ItemClickListener

class StoreHistoryViewModel : StoreBaseViewModel(),
    ItemClickListener {

    fun getDefaultStore() = StoreViewModel.newInstanceOfDefaultStore()

    /**
     * Recent-store mode; item clicks come back to this view model.
     */
    var adapter: StoresListAdapter = StoresListAdapter(isRecentAdapter = true, clickListener = this)
}
