/*
 * Defines the request body that pairs the user and store with the banners to rank.
 */
package jp.co.ralnotra.android.network

data class BannersRankInput(
    var externalId: String? = null,
    var deviceId: String? = null,
    var restaurantId: String? = null,
    var banners: List<BannerRankObj>? = null
)
