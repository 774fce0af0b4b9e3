/*
 * Saves a store as a favorite, then posts a success flag and refreshes favorites, or posts an
 * error flag only when the result asks for one.
 */
package jp.co.ralnotra.android.overflow.viewModel

import jp.co.ralnotra.android.util.UserPrefsManager

internal suspend fun StoreFindViewModel.addFavorite(storeId: String) {

    val ret = UserPrefsManager.addFavoriteStore(storeId)
    if (ret.isSuccessful) {
        addFavoriteSuccess.postValue(true)
        updateFavStores()
    } else if (ret.isNeedShowError) {
        favoriteOperationError.postValue(true)
    }
}
