/*
 * Holds one app message with Firebase timestamps; since every property has a default, Kotlin also
 * generates a no-argument constructor.
 */
package jp.co.ralnotra.android.cache

import com.google.firebase.Timestamp

data class AppMessage(
    var id: String = "",
    val expiration_ts: Timestamp? = null,
    var displayed_at: Timestamp? = null,
    val created_at: Timestamp? = null,
    val home_page_notification: HomePageNotification? = null,
    val user_pseudo_id: String = "",
    val label: String = "",
    val value: Double = 0.0,
    var display_dates: List<String>? = null
)
