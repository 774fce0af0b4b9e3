/*
 * Applies a keyword search to the store directory. A non-empty keyword searches off the main
 * thread, converts the matches without opening hours, publishes them and then filters them. An
 * empty keyword falls back to filtering all valid stores of the directory. Both paths end by
 * hiding the loading indicator.
 */
package jp.co.ralnotra.android.overflow.viewModel

import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.overflow.model.mopValidStores
import jp.co.ralnotra.android.overflow.model.searchStore
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StoreFindViewModel.filterStoresByKeywords(keywords: String, dir: McdDir.Dir) {
    if (keywords.isNotEmpty()) {
        val result = withContext(Dispatchers.IO) {
            dir.searchStore(keywords)?.map { it.toStore(isNeedOpenHours = false) } as ArrayList<Store>
        }
        searchStores.value = result
        filterStore()
    } else {
        val validStore = dir.mopValidStores()
        filterByOriginalStore(validStore)
    }
    BaseViewModel.isLoadingDisplay.postValue(false)
}
