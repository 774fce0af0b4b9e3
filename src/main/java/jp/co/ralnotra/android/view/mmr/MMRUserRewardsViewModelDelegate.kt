/*
 * Callback that receives the matched reward items from the user rewards view model.
 */
package jp.co.ralnotra.android.view.mmr

interface MMRUserRewardsViewModelDelegate {
  fun vmDidFetchUserRewards(availableRewards: List<UserRewardItemData>)
}
