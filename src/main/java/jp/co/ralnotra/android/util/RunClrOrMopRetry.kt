package jp.co.ralnotra.android.util

/**
 * Runs the load CLR or MOP suspending block.
 */
suspend fun runClrOrMopRetry(loadClrOrMop: suspend () -> Boolean): Boolean {
    // Runs the block once; any repeat must come from the caller.
    return loadClrOrMop()
}
