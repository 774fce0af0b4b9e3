/*
 * Fetches a store's directory entry and hands it, or null when neither ID form matches, to a
 * callback.
 */
package jp.co.ralnotra.android.overflow.viewModel

import jp.co.ralnotra.android.wmop.model.proto.McdDir
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StoreFindViewModel.loadStoreDetail(
    storeId: Int,
    loadResult: (McdDir.Store?) -> Unit
) {
    // The lookup runs on the IO dispatcher, then the callback runs back in the caller's context.
    val store = withContext(Dispatchers.IO) { fetchStoreDirStore(storeId) }
    loadResult(store)
}
