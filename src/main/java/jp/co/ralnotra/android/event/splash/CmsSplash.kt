/*
 * Splash payload with version, update date and ads; every field nullable.
 */
package jp.co.ralnotra.android.event.splash

import java.util.Date

data class CmsSplash (
        var version : String?,
        var update_date : String?,
        var ads : ADS?,
        var newImpressionDate : Date? = null
)
