/*
 * Builds the list of ordering-enabled stores from a directory and caches it in the view model.
 */
package jp.co.ralnotra.android.overflow.viewModel

import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.overflow.model.mopValidStores
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.wmop.model.proto.McdDir

internal fun StoreFindViewModel.loadValidStores(dir: McdDir.Dir): List<Store> {
    // Only an empty cache is rebuilt, so once filled, later calls ignore the dir argument; an
    // empty result is recomputed on every call.
    if (validStores.isEmpty()) {
        validStores = dir.mopValidStores().map { it.toStore(false) }
    }
    return validStores
}
