/*
 * Carries a nullable status code and message, both reassignable after construction.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class ConsentResponse(
    var statusCode: Int?,
    var message: String?,
)
