/*
 * Installs the application consent delegate into MMRConsentManager. It gives the delegate a
 * main-thread scope whose SupervisorJob keeps one failed child coroutine from cancelling the
 * others.
 */
package jp.co.ralnotra.android.view.mmr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object MMRConsentInstaller {

    @JvmStatic
    fun install() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        MMRConsentManager.delegate = ApplicationMMRConsentDelegate(
            scope = scope,
            io = Dispatchers.IO,
            main = Dispatchers.Main.immediate
        )
    }
}
