/*
 * Describes a promotion banner; every field has a default, so it builds without arguments.
 */
package jp.co.ralnotra.android.model.mmr

data class PromotionBanner(
    val image: String = "",
    val url: String = "",
    val promotion_name: String = "",
    val include_tags: List<String>? = null,
    val exclude_tags: List<String>? = null,
)
