/*
 * Gson-mapped English and Japanese texts for a status page and a popup, each possibly null.
 */
package jp.co.ralnotra.android.util

import com.google.gson.annotations.SerializedName

data class PilotStoreNoteConfig(
    @SerializedName("status_page_en") val statusPageEn: String?,
    @SerializedName("status_page_jp") val statusPageJp: String?,
    @SerializedName("popup_en") val popupEn: String?,
    @SerializedName("popup_jp") val popupJp: String?
)
