package jp.co.ralnotra.android.util

/**
 * Runs the load WMOP suspending block.
 */
suspend fun runWmopRetry(loadWmop: suspend () -> Boolean): Boolean {
    // Single call of the block; its result and exceptions reach the caller unchanged.
    return loadWmop()
}
