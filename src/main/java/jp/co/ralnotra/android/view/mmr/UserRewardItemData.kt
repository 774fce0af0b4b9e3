/*
 * Pairs an MMRCat.Reward with an MMRCat.UserReward in one immutable value.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.wmop.model.proto.MMRCat

data class UserRewardItemData(
    val reward: MMRCat.Reward,
    val userReward: MMRCat.UserReward
)
