/*
 * Removes a store from favorites and refreshes the favorite list when that succeeds.
 */
package jp.co.ralnotra.android.overflow.viewModel

import jp.co.ralnotra.android.util.UserPrefsManager

internal suspend fun StoreFindViewModel.removeFavorite(storeId: String) {
    val result = UserPrefsManager.removeFavoriteStore(storeId)
    if (result.isSuccessful) {
        updateFavStores()
    } else if (result.isNeedShowError) {
        favoriteOperationError.postValue(true)
    }
}
