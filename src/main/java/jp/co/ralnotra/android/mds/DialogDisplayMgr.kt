/*
 * Holds two process-wide boolean flags, both false until something sets them.
 */
package jp.co.ralnotra.android.mds

object DialogDisplayMgr {
    var checkMenuCloseDialog = false
    var showScheduledHintAlert = false
}
