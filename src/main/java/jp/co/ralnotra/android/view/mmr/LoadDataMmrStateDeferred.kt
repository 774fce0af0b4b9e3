/*
 * Loads the MMR state, which the main load sequence runs as its own async job.
 */
package jp.co.ralnotra.android.view.mmr

suspend fun loadDataMmrStateDeferred(
    model: MMRMainViewModel
) {
    model.loadMMRState()
}
