/*
 * Manages the user's favorite stores by pairing a remote user-preferences API with a local cache.
 * getFavoriteStoreIds serves cached IDs until a remote-config time has passed since the last
 * fetch, then fetches again and saves both the list and the fetch time. Adding and removing call
 * the API first, and only on success patch the cached list through updateLocalFavoriteStoreIds,
 * which also posts StoreFavoriteUpdatedEvent on EventBus. Failures are sent to Crashlytics and
 * turned into empty lists or UserPrefsOperationResult flags instead of being thrown.
 */
package jp.co.ralnotra.android.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.ralnotra.android.cache.UserPrefsCache
import jp.co.ralnotra.android.event.store.StoreFavoriteUpdatedEvent
import jp.co.ralnotra.android.overflow.network.repositorys.UserPrefsRepository
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdPrefs
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object UserPrefsManager {
    /**
     * Upper bound on favorites, checked against the current list size before the add API is
     * called.
     */
    private const val maxFavoriteStoreCount = 20

    /**
     * Returns an empty list when logged out, on an API failure or on any exception; in those cases
     * the saved fetch time is left unchanged, so the next call tries the API again.
     */
    suspend fun getFavoriteStoreIds(): List<String> {
        // 未ログイン時は無し
        return if (AuthenticationManager.isLoggedIn()) {
            try {
                if (this.isNeedFetch()) {
                    // API 取得
                    val input = McdPrefs.GetUserPrefsInput
                        .newBuilder()
                        .build()
                    val res = UserPrefsRepository.getUserPrefs(input)
                    when (res) {
                        is Results.Success -> {
                            val favoriteStoreIds = res.data.favoriteStoreIdsList
                            UserPrefsCache.saveFavoriteStoreIds(favoriteStoreIds)
                            // Saving the time after the list starts a new cache period that
                            // isNeedFetch measures from.
                            UserPrefsCache.saveLastFetchTime(System.currentTimeMillis())
                            favoriteStoreIds
                        }
                        is Results.Failure -> {
                            val error = res.error
                            // Only network errors that carry a description are recorded; other
                            // error types still yield the empty list without a report.
                            if (error is Errors.NetworkError) {
                                if (error.desc != null) {
                                    FirebaseCrashlytics.getInstance()
                                        .recordException(Exception("getFavoriteStoreIds failed message = ${error.desc}"))
                                }
                            }
                            ArrayList()
                        }
                    }
                } else {
                    // The cache is still fresh, so no network call is made.
                    UserPrefsCache.getFavoriteStoreIds()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("getFavoriteStoreIds failed message = ${e.message}"))
                ArrayList()
            }
        } else {
            ArrayList()
        }
    }

    /**
     * A stored time of 0 counts as no earlier fetch. Otherwise the config value is taken as
     * seconds: with 600 it becomes 600000 ms, and a last fetch 700000 ms ago gives true.
     */
    private fun isNeedFetch(): Boolean {
        val lastFetchTime = UserPrefsCache.getLastFetchTime()

        // 初回取得
        if (lastFetchTime == 0L) {
            return true
        }

        // 前回取得から指定時間経過済みか
        return (System.currentTimeMillis() - lastFetchTime > RemoteConfigManager.getStoreFavoriteCacheTime() * 1000)
    }

    suspend fun addFavoriteStore(id: String): UserPrefsOperationResult {

        // Runs the lookup on the IO dispatcher. It may refresh the cache from the API before the
        // checks below run.
        val favoriteStoList = withContext(Dispatchers.IO) { getFavoriteStoreIds() }
        // 既にお気に入り登録済みの場合
        if (favoriteStoList.contains(id)) {
            // An id that is already a favorite counts as success and makes no API call.
            return UserPrefsOperationResult()
        }

        // お気に入り店舗登録上限に到達している場合
        if (favoriteStoList.size == maxFavoriteStoreCount) {
            val context = DumbActivityLifecycleCallbacks.getInstance().latestActivity()
            DialogUtils.showFavoriteExceedAlert(context)
            // isNeedShowError is false because the limit dialog has already been shown.
            return UserPrefsOperationResult(false, false)
        }

        // 登録
        return try {
            val input = McdPrefs.AddFavoriteStoreInput
                .newBuilder()
                .setFavoriteStoreId(id)
                .build()
            val res = UserPrefsRepository.addFavoriteStore(input)
            when (res) {
                is Results.Success -> {
                    // The cache changes and the event is posted only after the server confirms the
                    // change.
                    this.updateLocalFavoriteStoreIds(id, true)
                    UserPrefsOperationResult()
                }
                is Results.Failure -> {
                    val error = res.error
                    if (error is Errors.NetworkError) {
                        if (error.desc != null) {
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception("addFavoriteStore failed id = $id message = ${error.desc}"))
                        }
                    }
                    // A server-side failure asks the caller to show an error.
                    UserPrefsOperationResult(false, true)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("addFavoriteStore failed id = $id message = ${e.message}"))
            UserPrefsOperationResult(false, true)
        }
    }

    suspend fun removeFavoriteStore(id: String): UserPrefsOperationResult {
        return try {
            val input = McdPrefs.RemoveFavoriteStoreInput
                .newBuilder()
                .setFavoriteStoreId(id)
                .build()
            val res = UserPrefsRepository.removeFavoriteStore(input)
            when (res) {
                is Results.Success -> {
                    // Mirrors the add path: the id is dropped from the cache only after the API
                    // succeeds.
                    this.updateLocalFavoriteStoreIds(id, false)
                    UserPrefsOperationResult()
                }
                is Results.Failure -> {
                    val error = res.error
                    if (error is Errors.NetworkError) {
                        if (error.desc != null) {
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception("removeFavoriteStore failed id = $id message = ${error.desc}"))
                        }
                    }
                    UserPrefsOperationResult(false, true)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("removeFavoriteStore failed id = $id message = ${e.message}"))
            UserPrefsOperationResult(false, true)
        }
    }

    /**
     * Reads the cached list, adds or removes the id, writes it back and notifies subscribers. The
     * last fetch time is not touched, so cache expiry still counts from the previous fetch.
     */
    private fun updateLocalFavoriteStoreIds(id: String, isAdd: Boolean) {
        val favoriteStoreIds = UserPrefsCache.getFavoriteStoreIds() as ArrayList<String>
        if (isAdd) {
            favoriteStoreIds.add(id)
        } else {
            favoriteStoreIds.remove(id)
        }
        UserPrefsCache.saveFavoriteStoreIds(favoriteStoreIds)
        EventBus.getDefault().post(StoreFavoriteUpdatedEvent())
    }

    fun clearCache() {
        UserPrefsCache.clear()
    }
}
