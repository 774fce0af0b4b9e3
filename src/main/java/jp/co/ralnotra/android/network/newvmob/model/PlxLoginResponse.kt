/*
 * Login response with an access token, its type and four JWT tokens, any of which may be null.
 */
package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.annotations.SerializedName

data class PlxLoginResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("token_type") val tokenType: String?,
    val jwtAccessToken: String?,
    val jwtRefreshToken: String?,
    val jwtMfaToken: String?,
    val jwtActivityToken: String?
) {
    /**
     * True only when jwtMfaToken is non-null; an empty string still counts as present.
     */
    val hasJwtMfaToken: Boolean
        get() = jwtMfaToken != null
}
