package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

/**
 * An AnnouncementList model
 * representing json body for model [Announcement]
 * and "update_date".
 */
data class AnnouncementList(
        val version: String? = null,
        val announcements: List<Announcement>? = null,
        @SerializedName("update_date") val updateDate: String? = null
)
