/*
 * Carries an optional message and error code, both null when omitted.
 */
package jp.co.ralnotra.android.model

data class MopMaintenanceLimitAvailable(
    val message: String? = null,
    val errorCode: String? = null
)
