/*
 * Holds force-upgrade settings, defaulting to disabled, version zero, not forced and module All.
 */
package jp.co.ralnotra.android.util

class ForceUpgradeConfig {
    var enable: Boolean = false
    var version: Long = 0
    var isForce: Boolean = false
    var module: UpgradeModule = UpgradeModule.All
    var title: String = ""
    var message: String = ""
    var url: String = ""
}
