/*
 * Reads the saved favorite store IDs through UserPrefsManager as a suspending call.
 */
package jp.co.ralnotra.android.overflow.viewModel

import jp.co.ralnotra.android.util.UserPrefsManager

internal suspend fun fetchFavoriteStoreIds(): List<String> =
    UserPrefsManager.getFavoriteStoreIds()
