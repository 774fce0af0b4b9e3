/*
 * Carries sign-up details for a password-grant registration, nesting EmailRegistrationRequest and
 * AldabexRequest.
 */
package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.annotations.SerializedName

/**
 * Only grantType has a default, which Gson serializes under the key grant_type.
 */
data class PlxRegisterRequest(
    @SerializedName("grant_type")
    val grantType: String = "password",
    val emailAddress: String?,
    val username: String?,
    val password: String?,
    val gender: String?,
    val dateOfBirth: String?,
    val emailRegistration: EmailRegistrationRequest?,
    val currentMerchantId: Int?,
    val aldabexRequest: AldabexRequest?
)
