/*
 * Gson target for redisplay_cancel_button; if the field is missing, the value stays false.
 */
package jp.co.ralnotra.android.mds

import com.google.gson.annotations.SerializedName

data class RedisplayCancelButtonResponse(
    @SerializedName("redisplay_cancel_button") val redisplayCancelButton: Boolean = false
)
