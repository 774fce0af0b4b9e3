/*
 * Holds a nullable bonus value and a nullable promotion banner.
 */
package jp.co.ralnotra.android.model.mmr

data class MMRConfigure(
    val bonus: Int?,
    val promotionBanner: PromotionBanner?
)
