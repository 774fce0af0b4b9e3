/*
 * Holds a MMRCat.UserReward and a MMRCat.Reward together as one immutable value.
 */
package jp.co.ralnotra.android.model.mmr

import jp.co.ralnotra.android.wmop.model.proto.MMRCat

data class MMRUserRewardData(
    val userReward: MMRCat.UserReward,
    val reward: MMRCat.Reward,
)
