package jp.co.valvilio.api.raeserver.engine.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The parameter for create token request
 */
@Parcelize
data class TokenParam(
    /**
     * Acquisition destination of access token, etc
     * [GrantType] value
     */
    @SerializedName("grantType")
    var grantType: GrantType?,

    /**
     * List of requested scopes
     */
    @SerializedName("scopes")
    var scopes: Set<String>?,

    /**
     * The username of the member ID
     */
    @SerializedName("username")
    var username: String?,

    /**
     * The password of the member ID
     */
    @SerializedName("password")
    var password: String?,

    /**
     * The requested refresh token
     */
    @SerializedName("refreshToken")
    var refreshToken: String?,

    /**
     * The retrieved code.
     */
    @SerializedName("authorizationCode")
    var authorizationCode: String?,

    /**
     * Service ID
     */
    @SerializedName("serviceId")
    var serviceId: String?,

    /**
     * Mall ID
     */
    @SerializedName("mallId")
    var mallId: String?,

    /**
     * Login route
     */
    @SerializedName("loginRoute")
    var loginRoute: String?
) : Parcelable
