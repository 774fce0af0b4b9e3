/*
 * Parses delay-popup minute lists for daytime and late night, then picks one by whether the order
 * time, or else the current time, is in late-night hours.
 */
package jp.co.ralnotra.android.model.mds

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * 時間帯（日中・深夜）ごとの遅延ポップアップ分数設定（JSON）。
 */
data class DeliveryDelayPopupConfig(
    @SerializedName("daytime")
    val daytime: List<Int>? = null,
    @SerializedName("lateNight")
    val lateNight: List<Int>? = null
) {
    companion object {
        /**
         * Never throws: blank input, a JSON null, or any parse exception yields an instance with
         * both lists null.
         */
        fun fromJson(json: String): DeliveryDelayPopupConfig {
            if (json.isBlank()) return DeliveryDelayPopupConfig()
            return try {
                Gson().fromJson(json, DeliveryDelayPopupConfig::class.java)
                    ?: DeliveryDelayPopupConfig()
            } catch (e: Exception) {
                DeliveryDelayPopupConfig()
            }
        }
    }

    /**
     * [fulfillOrderAt] 基準で時間帯を判定し、該当する分数リストを返す。
     * [fulfillOrderAt] が 0 以下/null の場合は現在時刻基準にフォールバック。
     */
    fun delayMinsFor(fulfillOrderAt: Long?): List<Int> {
        val isLateNight = if (fulfillOrderAt != null && fulfillOrderAt > 0) {
            isInMdsLateNightHours(fulfillOrderAt)
        } else {
            isInMdsLateNightHours()
        }
        // A missing list for the chosen period yields an empty list, never null.
        return (if (isLateNight) lateNight else daytime) ?: emptyList()
    }
}
