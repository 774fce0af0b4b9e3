/*
 * Request body for an email password reset; action defaults to "emailPasswordReset".
 */
package jp.co.ralnotra.android.network.newvmob.model

data class PlxPasswordResetRequest(
    val emailAddress: String?,
    val action: String = "emailPasswordReset"
)
