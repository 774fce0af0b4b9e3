/*
 * Loads the footer links, then loads the MMR state and menu concurrently, and fetches user rewards
 * only after both loads finish.
 */
package jp.co.ralnotra.android.view.mmr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.loadDataBody(
    model: MMRMainViewModel
) {
    model.loadFooterLinks()

    val mmrStateDeferred = async { loadDataMmrStateDeferred(model) }
    val mmrMenuDeferred = async { loadDataMmrMenuDeferred(model, mmrStateDeferred) }

    // If either load fails, awaitAll throws, so the rewards fetch below never runs.
    listOf(mmrStateDeferred, mmrMenuDeferred).awaitAll()

    model.fetchUserRewards(model.rewardsMap, model.plxRewardsMap, model.errorMsg)
}
