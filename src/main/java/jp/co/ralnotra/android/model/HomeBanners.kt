/*
 * Gson maps the top-level banner response onto this class: the banner list plus update date and
 * version strings. A missing JSON key leaves its field null.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

class HomeBanners(
    @SerializedName("jma_home_banners")
    var jmaHomeBanners: List<JMAHomeBanner>? = null,
    @SerializedName("update_date")
    var updateDate: String? = null,
    @SerializedName("version")
    var version: String? = null
)
