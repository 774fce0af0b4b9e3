/*
 * Holds the home banner settings read with Gson: a layout mode, one HomeBanner for each menu time
 * slot, and an offline banner as the fallback. Instance methods choose the remote deep link or the
 * localized image URL for a MenuTypeTime. They return an empty string when the banner or the field
 * is absent. Companion methods choose bundled drawable resources for the same slot and language,
 * in half-width and full variants. isHalfWidth reads the mode.
 */
package jp.co.ralnotra.android.model.remote

import com.google.gson.annotations.SerializedName
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.MenuTypeTime

data class MopHomeBanner(
    @SerializedName("mode")
    val mode: String? = null,
    @SerializedName("offline")
    val offline: HomeBanner? = null,
    @SerializedName("hirumac")
    val hirumac: HomeBanner? = null,
    @SerializedName("breakfast")
    val breakfast: HomeBanner? = null,
    @SerializedName("dinner")
    val dinner: HomeBanner? = null,
    @SerializedName("regular")
    val regular: HomeBanner? = null
) {
    /**
     * Maps each slot to its banner, with LUNCH reading hirumac. Any other MenuTypeTime value falls
     * back to offline. The result is never null: a missing banner or deepLink yields an empty
     * string.
     */
    fun getDeepLink(menuTypeTime: MenuTypeTime): String {
        return when (menuTypeTime) {
            MenuTypeTime.BREAKFAST -> {
                breakfast?.deepLink.orEmpty()
            }
            MenuTypeTime.LUNCH -> {
                hirumac?.deepLink.orEmpty()
            }
            MenuTypeTime.REGULAR -> {
                regular?.deepLink.orEmpty()
            }
            MenuTypeTime.DINNER -> {
                dinner?.deepLink.orEmpty()
            }
            else -> {
                offline?.deepLink.orEmpty()
            }
        }
    }

    /**
     * Uses the same slot mapping as getDeepLink, and isJp picks jaImageUrl over enImageUrl. For
     * example, DINNER with isJp false returns dinner.enImageUrl, or an empty string if dinner is
     * absent.
     */
    fun getRemoteMopBanner(menuTypeTime: MenuTypeTime, isJp: Boolean): String {
        return when (menuTypeTime) {
            MenuTypeTime.BREAKFAST -> {
                if (isJp) breakfast?.jaImageUrl.orEmpty()
                else breakfast?.enImageUrl.orEmpty()
            }
            MenuTypeTime.LUNCH -> {
                if (isJp) hirumac?.jaImageUrl.orEmpty()
                else hirumac?.enImageUrl.orEmpty()
            }
            MenuTypeTime.REGULAR -> {
                if (isJp) regular?.jaImageUrl.orEmpty()
                else regular?.enImageUrl.orEmpty()
            }
            MenuTypeTime.DINNER -> {
                if (isJp) dinner?.jaImageUrl.orEmpty()
                else dinner?.enImageUrl.orEmpty()
            }
            else -> {
                if (isJp) offline?.jaImageUrl.orEmpty()
                else offline?.enImageUrl.orEmpty()
            }
        }
    }

    /**
     * The match ignores case, so "HALF-WIDTH" also counts. A null mode gives false.
     */
    fun isHalfWidth() = "half-width".equals(mode, true)

    companion object {

        // All four meal slots share one drawable per language. Only the remaining MenuTypeTime
        // values get the offline drawable.
        fun getLocalHalfWidthMopBanner(menuTypeTime: MenuTypeTime, isJp: Boolean): Int {
            return when (menuTypeTime) {
                MenuTypeTime.BREAKFAST,
                MenuTypeTime.LUNCH,
                MenuTypeTime.REGULAR,
                MenuTypeTime.DINNER -> {
                    if (isJp) R.drawable.bg_home_banner_jp
                    else R.drawable.bg_home_banner_en
                }
                else -> {
                    if (isJp) R.drawable.bg_home_banner_offline_jp
                    else R.drawable.bg_home_banner_offline_en
                }
            }
        }

        // LUNCH and REGULAR share the regular full image here, although the remote lookups read
        // hirumac for LUNCH.
        fun getLocalMopBanner(menuTypeTime: MenuTypeTime, isJp: Boolean): Int {
            return when (menuTypeTime) {
                MenuTypeTime.BREAKFAST -> {
                    if (isJp) R.drawable.bg_home_banner_breakfast_full
                    else R.drawable.bg_home_banner_breakfast_full_en
                }
                MenuTypeTime.LUNCH,
                MenuTypeTime.REGULAR -> {
                    if (isJp) R.drawable.bg_home_banner_regular_full
                    else R.drawable.bg_home_banner_regular_full_en
                }
                MenuTypeTime.DINNER -> {
                    if (isJp) R.drawable.bg_home_banner_dinner_full
                    else R.drawable.bg_home_banner_dinner_full_en
                }
                else -> {
                    if (isJp) R.drawable.bg_home_banner_offline_full
                    else R.drawable.bg_home_banner_offline_full_en
                }
            }
        }

    }
}
