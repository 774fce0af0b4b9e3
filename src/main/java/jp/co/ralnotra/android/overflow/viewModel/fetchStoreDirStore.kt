/*
 * Looks up a store in the store directory by its numeric ID.
 */
package jp.co.ralnotra.android.overflow.viewModel

import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.wmop.model.proto.McdDir

/**
 * If the plain ID finds nothing, the lookup is retried with a leading zero, so 123 is tried again
 * as "0123".
 */
internal suspend fun fetchStoreDirStore(storeId: Int): McdDir.Store? =
    StoreRepository.getDirStore(storeId.toString())
        ?: StoreRepository.getDirStore("0$storeId")
