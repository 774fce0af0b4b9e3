/*
 * Process-wide boolean flags, all false at start, that any code can read or set.
 */
package jp.co.ralnotra.android.mds

/**
 * A manager class for global variables
 * */
object GlobalVarMgr {
    var show3PrWarningDialog = false
    var showScheduledHintAlert = false
    var showLateNightApproachingDialog = false
    var openingMdsOrderFromLink = false
    var handlingMenuDeeplink = false
    var checkMenuCloseDialog = false
}
