/*
 * Wraps a nullable list of RankedBanner values, null by default.
 */
package jp.co.ralnotra.android.network

data class RankedBanners(
    var rankedBanners: List<RankedBanner>? = null
)
