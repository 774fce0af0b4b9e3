/*
 * Holds the registration reply: the access token and its type, several JWT tokens and consent
 * details.
 */
package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.annotations.SerializedName

/**
 * Only the access_token and token_type keys differ from the property names; every field is
 * nullable.
 */
data class PlxRegisterResponse(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    val consumerInfo: String?,
    val crossReferences: String?,
    val jwtAccessToken: String?,
    val jwtRefreshToken: String?,
    val jwtMfaToken: String?,
    val jwtActivityToken: String?,
    val jwtAuthorizationToken: String?,
    val consentResponse: ConsentResponse?
)
