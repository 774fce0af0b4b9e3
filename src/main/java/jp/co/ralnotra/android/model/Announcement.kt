package jp.co.ralnotra.android.model

/**
 * An Announcement Model with a link and a title.
 */
data class Announcement(
        val link: String? = null,
        val title: String? = null)
