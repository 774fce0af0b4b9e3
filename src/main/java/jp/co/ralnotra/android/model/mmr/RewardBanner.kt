/*
 * Plain value holding a banner's image URL, title and whole-number point count.
 */
package jp.co.ralnotra.android.model.mmr

data class RewardBanner(val imageURL: String, val title: String, val points: Int)
