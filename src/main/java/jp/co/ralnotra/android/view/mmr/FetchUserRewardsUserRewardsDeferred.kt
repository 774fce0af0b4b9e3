/*
 * Fetches the user's rewards straight from the view model's main repository, with no fallback
 * repository.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import jp.co.ralnotra.android.wmop.network.Results

suspend fun fetchUserRewardsUserRewardsDeferred(
    model: MMRMainViewModel
) : Results<List<MMRCat.UserReward>> {
    return model.repository.fetchUserRewards()
}
