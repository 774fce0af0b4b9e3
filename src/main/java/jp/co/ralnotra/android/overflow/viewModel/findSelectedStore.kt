/*
 * Finds a store in the view model's cached directory by ID and returns the first match.
 */
package jp.co.ralnotra.android.overflow.viewModel

import jp.co.ralnotra.android.overflow.model.searchStore
import jp.co.ralnotra.android.wmop.model.proto.McdDir

internal fun StoreFindViewModel.findSelectedStore(storeId: Int): McdDir.Store? {
    // Returns null while no directory has been loaded.
    val dir = mcdDir ?: return null
    return dir.searchStore(storeId.toString())?.firstOrNull()
}
