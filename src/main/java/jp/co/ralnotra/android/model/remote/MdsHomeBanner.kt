/*
 * Chooses home-banner data by MenuTypeTime: instance methods read the parsed offline, breakfast,
 * dinner and regular HomeBanner entries for a deep link or image URL, while a companion function
 * returns a bundled drawable without any parsed data.
 */
package jp.co.ralnotra.android.model.remote

import com.google.gson.annotations.SerializedName

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.MenuTypeTime

data class MdsHomeBanner (
    @SerializedName("offline")
    val offline:HomeBanner? = null,
    @SerializedName("breakfast")
    val breakfast:HomeBanner? = null,
    @SerializedName("dinner")
    val dinner:HomeBanner? = null,
    @SerializedName("regular")
    val regular:HomeBanner? = null) {

    /**
     * Times without their own banner, LUNCH included, fall to offline; a missing banner or link
     * returns "" rather than null.
     */
    fun getDeepLink(menuTypeTime: MenuTypeTime): String  {
        return when (menuTypeTime) {
            MenuTypeTime.BREAKFAST -> breakfast?.deepLink ?: ""
            MenuTypeTime.REGULAR -> regular?.deepLink?: ""
            MenuTypeTime.DINNER -> dinner?.deepLink ?: ""
            else -> offline?.deepLink ?: ""
        }
    }

    fun getRemoteMdsBanner(menuTypeTime: MenuTypeTime, isJp: Boolean): String {
        val banner = when (menuTypeTime) {
            MenuTypeTime.BREAKFAST -> breakfast
            MenuTypeTime.REGULAR -> regular
            MenuTypeTime.DINNER -> dinner
            else -> offline
        }
        // isJp picks jaImageUrl or enImageUrl from the chosen banner, e.g. DINNER with isJp false
        // gives dinner.enImageUrl, or "" if either is null.
        return when(isJp) {
            true -> banner?.jaImageUrl ?: ""
            false -> banner?.enImageUrl ?: ""
        }
    }


    companion object {

        fun getLocalHalfWidthMdsBanner(menuTypeTime: MenuTypeTime, isJp: Boolean): Int {
            return when (menuTypeTime) {
                // Unlike the remote lookups, LUNCH here gets the online drawable; every other time
                // uses the offline one.
                MenuTypeTime.BREAKFAST,
                MenuTypeTime.REGULAR,
                MenuTypeTime.LUNCH,
                MenuTypeTime.DINNER -> {
                    when (isJp) {
                        true -> R.drawable.bg_delivery_home_banner_jp
                        false -> R.drawable.bg_delivery_home_banner_en
                    }
                }
                else -> {
                    when (isJp) {
                        true -> R.drawable.bg_delivery_home_banner_offline_jp
                        false -> R.drawable.bg_delivery_home_banner_offline_en
                    }
                }
            }
        }
    }
}
