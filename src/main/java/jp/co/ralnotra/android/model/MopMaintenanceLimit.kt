/*
 * Holds an optional maintenance limit token, which is null by default.
 */
package jp.co.ralnotra.android.model

data class MopMaintenanceLimit(
    val token: String? = null
)
