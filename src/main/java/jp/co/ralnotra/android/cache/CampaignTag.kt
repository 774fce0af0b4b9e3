/*
 * Pairs one campaign tag with one product code; CampaignCache persists lists of these.
 */
package jp.co.ralnotra.android.cache

data class CampaignTag(
    var tag: String,
    var productCode: String
)
