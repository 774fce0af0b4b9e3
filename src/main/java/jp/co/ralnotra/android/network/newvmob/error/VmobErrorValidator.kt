/*
 * Sorts one HTTP error response, given by its status code and parsed body, into the auth cases
 * callers act on: an expired JWT access or refresh token, a forced MFA logout, or a need to
 * migrate to JWT. Each check pairs a sub-error code match with the unauthorized status test. The
 * access-token check and the migration check split on the migration flag, so at most one of them
 * is true.
 */
package jp.co.ralnotra.android.network.newvmob.error

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.ErrorResponse
import co.braviria.sdk.network.error.ServerError

class VmobErrorValidator(
    private val statusCode: Int,
    private val error: ErrorResponse?,
    private val accessTokenUtils: AccessTokenUtils
) {

    /**
     * Compares as text, so a code of 123 matches only the subErrorCode "123". A null body never
     * matches.
     */
    private fun isSubErrorEquals(errorCode: Int): Boolean =
        error?.subErrorCode == errorCode.toString()

    private fun isUnauthorized(): Boolean {
        val code = ServerError.UNAUTHORIZED.statusCode
        // True only when the unauthorized code is defined, it equals statusCode, and a body was
        // parsed.
        return !(code == null || statusCode != code) && error != null
    }

    fun isJwtAccessTokenExpired(): Boolean {
        if (!accessTokenUtils.hasMigratedToJWTAuthentication()) return false
        val code = ServerError.JWT_TOKEN_EXPIRED.statusCode
        return code != null && isSubErrorEquals(code) && isUnauthorized()
    }

    fun isJwtRefreshTokenExpired(): Boolean {
        val expired = ServerError.JWT_REFRESH_TOKEN_EXPIRED.statusCode
        val unauthorized = ServerError.JWT_REFRESH_TOKEN_UNAUTHORIZED.statusCode
        val subExpired = expired != null && isSubErrorEquals(expired)
        val subUnauthorized = unauthorized != null && isSubErrorEquals(unauthorized)
        return (subExpired || subUnauthorized) && isUnauthorized()
    }

    fun isMfaAuthorizationFailed(): Boolean {
        val code = ServerError.MFA_TOKEN_FORCED_LOGOUT.statusCode
        return code != null && isSubErrorEquals(code) && isUnauthorized()
    }

    /**
     * Ignores the response and asks the stored token pair for authType. MFA_CONSUMER is never
     * refreshed here.
     */
    fun isNeedsToRefresh(authType: RequestAuthenticationType): Boolean {
        if (authType == RequestAuthenticationType.MFA_CONSUMER) return false
        val tokenPair = accessTokenUtils.getTokenPairForAuthenticationType(authType)
        return tokenPair.canRefreshAccessToken()
    }

    fun shouldMigrateToJwtAuthentication(): Boolean {
        if (accessTokenUtils.hasMigratedToJWTAuthentication()) return false
        val code = ServerError.JWT_TOKEN_UNAUTHORIZED.statusCode
        return code != null && isSubErrorEquals(code) && isUnauthorized()
    }
}
