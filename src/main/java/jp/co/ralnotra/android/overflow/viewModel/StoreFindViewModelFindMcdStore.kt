/*
 * Finds the directory store for an SDK store by its ID, retrying with a leading zero; returns null
 * when neither matches or no directory is set.
 */
package jp.co.ralnotra.android.overflow.viewModel

import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.overflow.model.findStore
import jp.co.ralnotra.android.wmop.model.proto.McdDir

internal suspend fun StoreFindViewModel.findMcdStoreFor(plStore: Store): McdDir.Store?{
    var needSearchId = mcdDir?.findStore("${plStore.id}")
    if (needSearchId == null) {
        needSearchId = mcdDir?.findStore("0${plStore.id}")
    }
    return needSearchId
}
