/*
 * Only emailAddress and password are required; the other four fields accept null.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class EmailRegistrationRequest(
    val emailAddress: String,
    val password: String,
    val homeCity: Int?,
    val gender: String?,
    val dateOfBirth: String?,
    val extendedData: String?,
)
