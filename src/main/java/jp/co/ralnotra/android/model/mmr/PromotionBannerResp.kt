/*
 * Carries a version, update date and BonusBanner list, each nullable, so callers must null-check.
 */
package jp.co.ralnotra.android.model.mmr

data class PromotionBannerResp(
    val version: String?,
    val update_date: String?,
    val bonus_banners: List<BonusBanner>?,
)
