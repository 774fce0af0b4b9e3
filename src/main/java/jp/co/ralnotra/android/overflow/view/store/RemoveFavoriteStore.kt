/*
 * Removes the current store from favorites and posts either a cleared favorite flag or an error
 * flag.
 */
package jp.co.ralnotra.android.overflow.view.store

import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.UserPrefsManager
import unnamed.storeId

/**
 * Remove from favorites store
 */
internal suspend fun StoreViewModel.removeFavoriteStore() {
    val store = store
    val sessionId = "store_card"
    val isSuccess: Boolean

    // The tracking event is sent before the request, so it is logged even when the removal fails.
    TrackUtil.removeStoreFavorite(store.storeId(), sessionId)
    val realStoreId = getRealStoreId()

    val response = UserPrefsManager.removeFavoriteStore(realStoreId)
    isSuccess = response.isSuccessful

    if (isSuccess) {
        isFavorite.postValue(false)
    } else {
        favoriteOperationError.postValue(true)
    }
}
