/*
 * Home page notification data; each field defaults to an empty string.
 */
package jp.co.ralnotra.android.cache

data class HomePageNotification (
        val image_url : String ="",
        val deeplink : String ="",
        val body : String ="",
        val title : String =""
)
