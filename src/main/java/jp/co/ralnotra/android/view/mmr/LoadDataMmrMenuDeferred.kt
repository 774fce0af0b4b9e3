/*
 * Loads the MMR menu, passing along the state load that runs alongside it.
 */
package jp.co.ralnotra.android.view.mmr

import kotlinx.coroutines.Deferred

suspend fun loadDataMmrMenuDeferred(
    model: MMRMainViewModel
    ,mmrStateDeferred: Deferred<Unit>
) {
    model.loadMmrMenu(mmrStateDeferred)
}
