package jp.co.ralnotra.android.util

/**
 * Runs the load CLR or MOP suspending block.
 */
suspend fun runClrOrMopLoad(loadClrOrMop: suspend () -> Boolean): Boolean {
    // Passes the block's Boolean straight through; nothing is caught or retried here.
    return loadClrOrMop()
}
