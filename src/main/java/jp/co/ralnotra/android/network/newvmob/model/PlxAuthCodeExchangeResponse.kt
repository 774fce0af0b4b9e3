/*
 * Response model holding one code string that may be null.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class PlxAuthCodeExchangeResponse(
    val code: String?,
)
