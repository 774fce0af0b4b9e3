/*
 * A Runnable whose run does nothing when posted or executed.
 */
package jp.co.ralnotra.android.mds

internal class GpsErrorRunnable : Runnable {
    override fun run() {
    }
}
