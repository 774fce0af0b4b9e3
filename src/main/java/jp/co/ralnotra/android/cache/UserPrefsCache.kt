/*
 * Keeps favorite store IDs, saved as one JSON string, and a last-fetch timestamp in the user_prefs
 * group through SpUtil. Each write goes through SpUtil.asyncCache and each read through
 * SpUtil.get.
 */
package jp.co.ralnotra.android.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.co.ralnotra.android.util.SpUtil

object UserPrefsCache {

    private const val USER_PREFS_CACHE =  "user_prefs"
    private const val favoriteStoreIds = "favorite_store_ids"
    private const val lastFetchTime = "last_fetch_time"
    private val gson = Gson()

    // 保存全部数据
    fun saveFavoriteStoreIds(ids: List<String>) {
        SpUtil.asyncCache(USER_PREFS_CACHE) { putString(favoriteStoreIds, gson.toJson(ids)) }
    }

    // 获取全部数据
    fun getFavoriteStoreIds(): List<String> {
        // A missing group gives null and an unsaved key gives an empty string; both read back as
        // an empty list.
        val json = SpUtil.get(USER_PREFS_CACHE)?.getString(favoriteStoreIds, "")
        return if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            // 将json转换为列表
            val listType = object : TypeToken<List<String>>() {}.type
            gson.fromJson(json, listType)
        }
    }

    fun clear() {
        SpUtil.asyncCache(USER_PREFS_CACHE) { clear() }
    }

    fun saveLastFetchTime(time: Long) {
        SpUtil.asyncCache(USER_PREFS_CACHE) { putLong(lastFetchTime, time) }
    }

    fun getLastFetchTime(): Long {
        // Returns 0 when the group is missing or no time was saved.
        return SpUtil.get(USER_PREFS_CACHE)?.getLong(lastFetchTime, 0) ?: 0
    }
}
