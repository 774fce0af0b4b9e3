package jp.co.ralnotra.android.util

/**
 * Runs the load WMOP suspending block.
 */
suspend fun runWmopLoad(loadWmop: suspend () -> Boolean): Boolean {
    // Returns the block's result unchanged; exceptions from the block propagate to the caller.
    return loadWmop()
}
