/*
 * Badge variants for a reward: a discounted price, free, off, or none.
 */
package jp.co.ralnotra.android.kotlinx

sealed class RewardBadge {
  data class DiscountedPrice(val price: Int) : RewardBadge()
  object Free : RewardBadge()
  object None : RewardBadge()
  object Off : RewardBadge()
}
