package jp.co.ralnotra.android.cache

import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.util.SpUtil

/**
 * Cache for MMR states and user settings
 */
object MMRCache {

    private const val MMR_CACHE = "mmr_cache"

    // MMR state keys
    private const val KEY_MMR_OPTED_IN = "mmr_opted_in"
    private const val KEY_MMR_POINTS = "mmr_points"
    private const val KEY_MMR_STATE = "mmr_state"

    // User settings prefix
    private const val KEY_PREFIX_USER_SETTING = "user_setting_"

    /**
     * Cache the current MMR state
     * @param state Current MMR state containing opt-in status and points
     */
    fun cacheMMRState(state: MMRState) {
        SpUtil.asyncCache(MMR_CACHE) {
            putBoolean(KEY_MMR_OPTED_IN, state.isOptedIn)
            putInt(KEY_MMR_POINTS, state.points)
        }
    }

    /**
     * Get cached MMR state
     * @return Cached MMR state or null if not available
     */
    fun getCachedMMRState(): MMRState? {
        val sp = SpUtil.get(MMR_CACHE) ?: return null

        // The opt-in key marks that a state was cached. Without it this returns null rather than a
        // state that is not opted in with zero points.
        if (!sp.contains(KEY_MMR_OPTED_IN)) {
            return null
        }

        return MMRState(
            isOptedIn = sp.getBoolean(KEY_MMR_OPTED_IN, false),
            points = sp.getInt(KEY_MMR_POINTS, 0)
        )
    }

    /**
     * Clear cached MMR state
     * Note: Only clears MMR state (opt-in status, points)
     * User settings are preserved
     */
    fun clearMMRState() {
        // Only state keys go. Entries prefixed "user_setting_" share this file and are kept.
        SpUtil.asyncCache(MMR_CACHE) {
            remove(KEY_MMR_OPTED_IN)
            remove(KEY_MMR_POINTS)
        }
    }

    /**
     * Save user setting to cache
     * @param key User setting key
     * @param value User setting value
     */
    fun saveUserSetting(key: String, value: String) {
        SpUtil.asyncCache(MMR_CACHE) {
            // The prefix keeps settings apart from state keys: "mmr_points" is stored as
            // "user_setting_mmr_points".
            val cacheKey = KEY_PREFIX_USER_SETTING + key
            putString(cacheKey, value)
        }
    }

    /**
     * Get user setting from cache
     * @param key User setting key
     * @return User setting value or empty string if not found
     */
    fun getUserSetting(key: String): String {
        val sp = SpUtil.get(MMR_CACHE)
        val cacheKey = KEY_PREFIX_USER_SETTING + key
        // A missing file, a missing key and a stored empty string all return "".
        return sp?.getString(cacheKey, "") ?: ""
    }
}
