/*
 * Request body for an authorization code exchange, with Gson writing the annotated fields under
 * snake_case keys.
 */
package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.annotations.SerializedName

/**
 * Only clientId and scope must be passed, since the other three have defaults; scope is written
 * under its own name.
 */
data class PlxAuthCodeExchangeRequest(
    @SerializedName("grant_type")
    val grantType: String = "authorization_code",
    @SerializedName("response_type")
    val responseType: String = "code",
    @SerializedName("code_challenge")
    val codeChallenge: String = "",
    @SerializedName("client_id")
    val clientId: String,
    val scope: String,
)
