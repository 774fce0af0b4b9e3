/*
 * Models whether a reward item can be obtained and maps each unavailable state to a localized
 * status string; Available maps to null, so there is no status text to show.
 */
package jp.co.ralnotra.android.kotlinx

import android.content.Context
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

sealed class RewardItemUnavailableState {
  // Available state
  object Available : RewardItemUnavailableState()

  // Unavailable states
  object OutOfStock : RewardItemUnavailableState()

  object ExchangePeriodExpired : RewardItemUnavailableState()

  // Function to get appropriate status text based on state and reward type
  fun getStatusText(context: Context, rewardType: MMRCat.RewardType? = null): String? {
    return when (this) {
      is Available -> null
      is OutOfStock -> {
        // The out-of-stock text depends on the reward type: original goods and gift codes get
        // their own strings, and any other type, or null, gets the generic out-of-stock string.
        when (rewardType) {
          MMRCat.RewardType.REWARD_TYPE_ORIGINAL_GOODS ->
              context.getString(R.string.mmr_reward_detail_outofstock_goods)
          MMRCat.RewardType.REWARD_TYPE_GIFT_CODE -> context.getString(R.string.mmr_monthly_limit_reached)
          else -> context.getString(R.string.mmr_reward_detail_outofstock)
        }
      }

      is ExchangePeriodExpired -> context.getString(R.string.mmr_reward_detail_service_end)
    }
  }
}
