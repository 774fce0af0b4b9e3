/*
 * Initializes the AldabexSDK singleton with the site ID from SecretKeys and registers its
 * lifecycle callbacks on the Application. It runs at most once successfully, because a blank ID or
 * any thrown error returns before the flag is set.
 */
package jp.co.ralnotra.android.util

import android.app.Application
import com.aldabex.mobile.fortersdk.AldabexSDK
import jp.co.ralnotra.android.main.SecretKeys

object AldabexManager {
    
    private var isInitialized = false
    
    fun init(application: Application) {
        if (!isInitialized) {
            try {
                val siteId = SecretKeys.aldabexSiteID
                if (siteId.isBlank()) {
                    Logger.error("AldabexManager", "Aldabex Site ID is empty, skipping initialization")
                    return
                }

                val aldabexSDK = AldabexSDK.getInstance()

                aldabexSDK.init(application, siteId)

                application.registerActivityLifecycleCallbacks(aldabexSDK.activityLifecycleCallbacks)

                Logger.debug("AldabexManager", "aldabexToken : ${AldabexSDK.getInstance().aldabexToken}")

                // Set only after every step succeeds, so a failed call lets a later init retry.
                isInitialized = true
            } catch (t: Throwable) {
                Logger.error("AldabexManager", "Aldabex SDK init error", t)
            }
        }
    }
}
