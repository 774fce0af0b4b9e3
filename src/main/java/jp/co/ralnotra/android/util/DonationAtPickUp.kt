/*
 * Holds pick-up donation settings. It prefers English banner URLs when they are set, checks the
 * mode, and parses the product codes.
 */
package jp.co.ralnotra.android.util

import java.util.Locale

class DonationAtPickUp(val enabled: Boolean? = false,
                       val mode: String? = "normal",
                       val product_codes: String? = "",
                       val top_banner_image_url: String? = "",
                       val top_banner_target_url: String? = "",
                       val en_top_banner_image_url: String? = "",
                       val en_top_banner_target_url: String? = ""
) {

    val topBannerImageUrl: String?
        get() {
            // English users get the en_ value only if it is non-empty; otherwise they get the
            // default, which may be null.
            return if (LanguageManager.isEnglish() && !en_top_banner_image_url.isNullOrEmpty()) en_top_banner_image_url else top_banner_image_url
        }
    val topBannerTargetUrl: String?
        get() {
            return if (LanguageManager.isEnglish() && !en_top_banner_target_url.isNullOrEmpty()) en_top_banner_target_url else top_banner_target_url
        }

    fun isMcHappyDay(): Boolean {
        // The mode is lowercased with Locale.ROOT and trimmed, so case and edge spaces don't
        // matter; a null mode never matches.
        return (mode?.lowercase(Locale.ROOT) ?: "").trim() == "mchappy day"
    }

    fun productCodes(): List<String> {
        return if (null != product_codes) {
            // For example, " A, ,B," splits and trims to [A, , B, ], then the blanks drop, giving
            // [A, B].
            return product_codes.split(",").map { it.trim() }.mapNotNull { if (it.isNotEmpty()) it else null }.toMutableList()
        } else mutableListOf()
    }
}
