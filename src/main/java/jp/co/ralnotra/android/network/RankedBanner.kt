/*
 * Holds a banner id and its rank, both nullable and mutable.
 */
package jp.co.ralnotra.android.network

data class RankedBanner(
    var id: String? = null,
    var rank: Int? = null
)
