/*
 * Reads favorite store IDs on the IO dispatcher, then tells the callback, back in the caller's
 * context, whether any exist.
 */
package jp.co.ralnotra.android.overflow.viewModel

import jp.co.ralnotra.android.util.UserPrefsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StoreFindViewModel.checkFavData(callback: (Boolean) -> Unit) {
    val ids = withContext(Dispatchers.IO) {
        UserPrefsManager.getFavoriteStoreIds()
    }
    callback.invoke(ids.isNotEmpty())
}
