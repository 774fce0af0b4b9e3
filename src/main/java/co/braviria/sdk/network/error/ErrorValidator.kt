/*
 * Sorts a failed response into token-related cases using its HTTP status and parsed error body.
 * Each check needs the body's sub error code to equal one ServerError code as text. It also needs
 * the status to equal the UNAUTHORIZED code with a body present. A null body therefore makes every
 * check false, and some checks also depend on whether AccessTokenUtils reports the move to JWT
 * authentication.
 */
package co.braviria.sdk.network.error

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.ErrorResponse

/**
 * Validates the server error against the error codes/messages that we know the SDK will invalidate
 * the tokens for
 */
internal class ErrorValidator constructor(
        private val statusCode: Int,
        private val error: ErrorResponse?,
        private val accessTokenUtils: AccessTokenUtils
) {
    /**
     * False before the JWT migration. After it, this is true only for the JWT_TOKEN_EXPIRED sub
     * code on an unauthorized response.
     */
    val isJwtTokenExpired: Boolean
        get() = if (!accessTokenUtils.hasMigratedToJWTAuthentication()) false else matchesSubErrorCode(
                    ServerError.JWT_TOKEN_EXPIRED.getStatusCode().toInt()) && isUnauthorizedResponse()


    /**
     * MFA_CONSUMER requests are never reported as expired. Other types count as expired only when
     * their stored token pair holds a refresh token.
     */
    fun isTokenExpiredFor(authType: RequestAuthenticationType): Boolean {
        return if (authType != RequestAuthenticationType.MFA_CONSUMER && isJwtTokenExpired) {
            accessTokenUtils.getTokenPairForAuthenticationType(authType).hasRefreshToken()
        } else {
            false
        }
    }

    private fun matchesSubErrorCode(i: Int): Boolean {
        return if (error == null) {
            false
        } else {
            // The numeric code is turned into text because subErrorCode is compared as a string.
            error.subErrorCode == i.toString()
        }
    }

    /**
     * Checks that the response has the unauthorized status code and an error body
     */
    private fun isUnauthorizedResponse(): Boolean {
        return (statusCode == ServerError.UNAUTHORIZED.getStatusCode())!! && error != null
    }

    /**
     * Looks for expired invalid or jwt refresh token
     */
    val isRefreshTokenExpired: Boolean
        get() {
            // Either refresh-token sub code counts, expired or unauthorized, but only on an
            // unauthorized response.
            return if (!matchesSubErrorCode(ServerError.JWT_REFRESH_TOKEN_EXPIRED.getStatusCode().toInt())
                    && !matchesSubErrorCode(ServerError.JWT_REFRESH_TOKEN_UNAUTHORIZED.getStatusCode().toInt())) {
                false
            } else isUnauthorizedResponse()
        }

    val isMfaTokenForcedLogout: Boolean
        get() = if (!matchesSubErrorCode(ServerError.MFA_TOKEN_FORCED_LOGOUT.getStatusCode().toInt())) {
            false
        } else isUnauthorizedResponse()

    /**
     * This uses the opposite gate to isJwtTokenExpired, so it can match only before the JWT
     * migration.
     */
    val isJwtTokenUnauthorized: Boolean
        get() = if (accessTokenUtils.hasMigratedToJWTAuthentication()) {
            false
        } else matchesSubErrorCode(ServerError.JWT_TOKEN_UNAUTHORIZED.getStatusCode().toInt()) &&
                isUnauthorizedResponse()
}
