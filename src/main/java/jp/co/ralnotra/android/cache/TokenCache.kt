/*
 * Stores push, campaign and device identifiers, a notification-permission string and a
 * JSON-serialized WMopToken under one SpUtil cache name. Saves and most removals go through
 * SpUtil.asyncCache, while removeWMopToken uses SpUtil.cache. Removal writes an empty string
 * instead of deleting the key, so readers see the same value as for a key that was never saved.
 */
package jp.co.ralnotra.android.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.co.ralnotra.android.overflow.model.WMopToken
import jp.co.ralnotra.android.util.SpUtil

object TokenCache {
    private const val TOKEN_CACHE = "tokenCache"

    private const val KEY_NOTIFICATION_PERMISSION = "key_notification_permission"
    private const val KEY_TOKEN = "key_token"
    private const val KEY_FCM_TOKEN_CAMPAIGN = "key_fcm_token_campaign"
    private const val KEY_DEVICE_ID = "key_device_id"
    private const val KEY_WMOP_TOKEN = "wmopToken"

    /**
     * Returns null only when SpUtil.get yields null; a missing key gives the empty default.
     */
    val notificationPermission: String?
        get() = SpUtil.get(TOKEN_CACHE)?.getString(KEY_NOTIFICATION_PERMISSION, "")

    /**
     * JvmName avoids a JVM signature clash with the explicit getToken function below;
     * fcmTokenForCampaign and wMopToken use the same pattern.
     */
    @get:JvmName("tokenValue")
    val token: String?
        get() = SpUtil.get(TOKEN_CACHE)?.getString(KEY_TOKEN, "")

    @get:JvmName("fcmTokenForCampaignValue")
    val fcmTokenForCampaign: String?
        get() = SpUtil.get(TOKEN_CACHE)?.getString(KEY_FCM_TOKEN_CAMPAIGN, "")

    /**
     * Unlike the other string getters, an unavailable cache is also mapped to an empty string, so
     * this never returns null.
     */
    val deviceId: String
        get() = SpUtil.get(TOKEN_CACHE)?.getString(KEY_DEVICE_ID, "") ?: ""

    @get:JvmName("wMopTokenValue")
    val wMopToken: WMopToken?
        get() {
            val saved = SpUtil.get(TOKEN_CACHE)?.getString(KEY_WMOP_TOKEN, "")
            // The blank check covers both a key never written and one cleared by removeWMopToken,
            // since that writes an empty string.
            return if (saved.isNullOrBlank()) {
                null
            } else {
                val type = object : TypeToken<WMopToken>() {}.type
                // No runCatching here, unlike the StoreCache getters, so malformed JSON makes Gson
                // throw to the caller instead of yielding null.
                Gson().fromJson<WMopToken>(saved, type)
            }
        }

    /** Function forms of the properties above, for the callers that call them so. */
    fun getToken(): String? = token

    fun getFcmTokenForCampaign(): String? = fcmTokenForCampaign

    fun getWMopToken(): WMopToken? = wMopToken

    fun saveNotificationPermission(isAllow: String) {
        SpUtil.asyncCache(TOKEN_CACHE) {
            putString(KEY_NOTIFICATION_PERMISSION, isAllow)
        }
    }

    fun saveToken(token: String) {
        SpUtil.asyncCache(TOKEN_CACHE) {
            putString(KEY_TOKEN, token)
        }
    }

    fun saveFcmTokenForCampaign(token: String) {
        SpUtil.asyncCache(TOKEN_CACHE) {
            putString(KEY_FCM_TOKEN_CAMPAIGN, token)
        }
    }

    fun saveDeviceId(deviceId: String) {
        SpUtil.asyncCache(TOKEN_CACHE) {
            putString(KEY_DEVICE_ID, deviceId)
        }
    }

    fun saveWMopToken(token: WMopToken) {
        SpUtil.asyncCache(TOKEN_CACHE) {
            putString(KEY_WMOP_TOKEN, Gson().toJson(token))
        }
    }

    fun removeNotificationPermission() {
        SpUtil.asyncCache(TOKEN_CACHE) {
            putString(KEY_NOTIFICATION_PERMISSION, "")
        }
    }

    fun removeToken() {
        SpUtil.asyncCache(TOKEN_CACHE) {
            putString(KEY_TOKEN, "")
        }
    }

    fun removeFcmTokenForCampaign() {
        SpUtil.asyncCache(TOKEN_CACHE) {
            putString(KEY_FCM_TOKEN_CAMPAIGN, "")
        }
    }

    fun removeDeviceId() {
        SpUtil.asyncCache(TOKEN_CACHE) {
            putString(KEY_DEVICE_ID, "")
        }
    }

    fun removeWMopToken() {
        // Uses the non-async SpUtil.cache, while every other write in this object uses asyncCache.
        SpUtil.cache(TOKEN_CACHE) {
            putString(KEY_WMOP_TOKEN, "")
        }
    }
}
