/*
 * Caches non-order data in the default SpUtil store as two entries per cache key: a date string
 * under key+_date and Gson JSON under key+_value. saveCache writes both entries together.
 * checkFreshness compares that stored date with the modified date the first MenuHeader gives for
 * the same key, so callers can decide between getCache and reloading. A separate boolean flag
 * records MDS freshness.
 */
package jp.co.ralnotra.android.cache

import com.google.gson.Gson
import com.norvenor.common.utils.DateHelper
import java.util.Date
import jp.co.ralnotra.android.model.MenuHeader
import jp.co.ralnotra.android.model.ModifiedDatetime
import jp.co.ralnotra.android.util.SpUtil

/**
 * 非 mop 业务相关缓存
 */
object SpCache {

    /**
     * These suffixes are appended to a cache key, so one key always maps to a date entry and a
     * value entry.
     */
    private const val _DATE = "_date"
    private const val _VALUE = "_value"

    private val gson = Gson()

    const val SPLASH_CACHE = "splash_cache" // splash数据缓存
    const val ANNOUNCE_CACHE = "announce_cache" // 公告数据缓存
    const val MDS_ANNOUNCE_CACHE = "mds_announce_cache" // MDS公告数据缓存
    const val MDS_CACHE_FRESH = "mds_cache_fresh" // MDS缓存更新标志

    /**
     * 获取 cache date
     */
    private fun getCacheDate(cacheKey: String): Date? =
            DateHelper.convertToDate(
                    SpUtil.get()?.getString(cacheKey + _DATE, "")
            )

    /**
     * 获取最近修改日期
     * @param cacheKey
     * @param modifiedDatetime
     */
    private fun getLastModifyDate(cacheKey: String, modifiedDatetime: ModifiedDatetime?): Date? {
        // Only these three keys have a modified date; any other key gets null, which makes
        // checkFreshness return false.
        return when (cacheKey) {
            SPLASH_CACHE -> modifiedDatetime?.`realmGet$startup_ads`()
            ANNOUNCE_CACHE -> modifiedDatetime?.`realmGet$announcements`()
            MDS_ANNOUNCE_CACHE -> modifiedDatetime?.`realmGet$mds_announments`()
            else -> null
        }
    }

    /**
     * 检查是否有新鲜数据
     * @param menuHeaders
     * @param cacheKey
     */
    fun checkFreshness(menuHeaders: List<MenuHeader>, cacheKey: String): Boolean {
        // An empty header list, a missing modified date or an unparsed cache date all report not
        // fresh.
        if (menuHeaders.isEmpty()) return false
        val modifyDate = getLastModifyDate(cacheKey, menuHeaders[0].`realmGet$modified_datetime`())
                ?: return false
        val cacheDate = getCacheDate(cacheKey) ?: return false
        // Example: modified 10:00 with cache 10:00 gives true, while modified 11:00 with cache
        // 10:00 gives false.
        return modifyDate.before(cacheDate) || modifyDate == cacheDate
    }

    /**
     * 根据缓存 key 获取缓存数据
     * @param cacheKey
     * @param T
     */
    fun <T> getCache(cacheKey: String, clazz: Class<T>): T? =
            SpUtil.get()?.getString(cacheKey + _VALUE, "")
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        // A missing or blank value returns null before Gson is called.
                        gson.fromJson(it, clazz)
                    }

    /**
     * 获取 mds是否新鲜
     */
    fun getMdsAnnounceFresh(): Boolean = SpUtil.get()?.getBoolean(MDS_CACHE_FRESH, false) ?: false

    /**
     * 缓存数据
     * @param cacheKey
     * @param cacheDate
     * @param data
     */
    fun saveCache(
            cacheKey: String,
            cacheDate: String?,
            data: Any? // 要缓存的 T 数据
    ) {
        SpUtil.asyncCache {
            putString(cacheKey + _DATE, cacheDate)
            // For null data, Gson writes the text "null", and getCache later parses that back to
            // null.
            putString(cacheKey + _VALUE, gson.toJson(data))
        }
    }

    /**
     * 设置mds是否新鲜
     * @param value
     */
    fun setMdsAnnounceFresh(value: Boolean) {
        SpUtil.asyncCache {
            putBoolean(MDS_CACHE_FRESH, value)
        }
    }

}
