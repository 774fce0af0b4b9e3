/*
 * Defines one banner's entry in a ranking request, with its current position.
 */
package jp.co.ralnotra.android.network

data class BannerRankObj(
    var id: String? = null,
    var category: String? = null,
    var subcategory: String? = null,
    var currentRank: Int? = null
)
