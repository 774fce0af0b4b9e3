/*
 * Maps a payment option's flags, two language messages and a start/end window from snake_case
 * JSON, and decides visibility through DateHelper.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName
import com.norvenor.common.utils.DateHelper

data class PaymentConfig(
    val enable: Boolean = true,
    @SerializedName("show_icon") val showIcon: Boolean? = null,
    @SerializedName("started_at") val startedAt: String? = null,
    @SerializedName("jp_message") val jpMessage: String? = null,
    @SerializedName("en_message") val enMessage: String? = null,
    @SerializedName("ended_at") val endedAt: String? = null) {

    /**
     * Only the time window is checked here; enable and showIcon play no part.
     */
    fun shouldBeDisplayed(): Boolean {
        return when {
            startedAt.isNullOrBlank() -> {
                return false
            }
            DateHelper.isAfterNow(startedAt) -> {
                false
            }
            // With an end set, shows only while the start is past and the end still ahead.
            !endedAt.isNullOrBlank() && DateHelper.isBeforeNow(startedAt) &&
                DateHelper.isAfterNow(endedAt)
            -> {
                true
            }
            // With no end, the window stays open once started.
            endedAt.isNullOrBlank() && DateHelper.isBeforeNow(startedAt) -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
