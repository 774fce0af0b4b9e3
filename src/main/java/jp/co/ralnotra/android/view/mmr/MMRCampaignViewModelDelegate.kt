/*
 * Callbacks through which MMRCampaignViewModel reports results. Each result carries an optional
 * error: a String message for fetch results and a Throwable for state-based results. vmIsAuthed is
 * asked by the view model before fetching state.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.wmop.model.proto.MMRCat.Reward
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.UserReward

interface MMRCampaignViewModelDelegate {

    fun vmDidGetLoyaltyCardInstance(pointsBalance: Int, error: String?)
    fun vmDidGetOptInStatus(isOptedIn: Boolean, error: Throwable? = null)
    fun vmDidGetRewardToShow(reward: Reward?, error: String?)
    fun vmDidGetUserRewardToShow(reward: Reward?, userReward: UserReward?, rewardType: RewardTierType, rewardTypeName: String, error: String?)
    fun vmDidRefreshLoyaltyCardInstance(pointsBalance: Int, error: Throwable? = null)
    fun vmIsAuthed(): Boolean
}
