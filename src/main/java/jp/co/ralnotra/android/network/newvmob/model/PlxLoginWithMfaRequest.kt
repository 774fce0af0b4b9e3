/*
 * Request body carrying the one-time code; unlike PlxLoginRequest, both return flags default to
 * true.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class PlxLoginWithMfaRequest(
    val otp: String?,
    val returnCrossReferences: Boolean = true,
    val returnConsumerInfo: Boolean = true
)
