/*
 * Wraps a nullable list of PromotionBanner entries, so callers must null-check it.
 */
package jp.co.ralnotra.android.model.mmr

data class BonusBanner(
    val banners: List<PromotionBanner>?
)
