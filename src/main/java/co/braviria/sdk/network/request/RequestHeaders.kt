/*
 * Assembles the headers for one OkHttp request. Every app header goes in first; then, when the
 * request carries a RequestMetaData tag, Authorization and refreshToken headers come from
 * AccessTokenUtils. Headers.add keeps duplicates, so an app header with either name is sent
 * alongside the token header.
 */
package co.braviria.sdk.network.request

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.AccessTokenUtils
import okhttp3.Headers
import okhttp3.Request

class RequestHeaders(
        private val accessTokenUtils: AccessTokenUtils,
        private val appHeaders: Map<String, String>,
        private val request: Request
) {

    fun buildHeaders(): Headers {
        val headers = Headers.Builder()

        // add common app headers
        appHeaders.forEach {
            headers.add(it.key, it.value)
        }

        // Requests built without buildOkHttpRequest have no such tag and get only the app headers.
        val requestMetaData = request.tag() as? RequestMetaData<*>

        if (requestMetaData != null) {
            val requestAuthenticationType = requestMetaData.authType

            if (requestMetaData.needsAccessToken) {
                // access token required (Authorization header required)

                val authHeader = when (requestAuthenticationType) {
                    // Activity calls use the stored activity JWT; when none is stored the result
                    // is null.
                    RequestAuthenticationType.ACTIVITY -> accessTokenUtils.activityJWTToken?.tokenValue()
                    else -> accessTokenUtils.getAuthenticationHeaderForRequestType(requestAuthenticationType)
                }

                // A null value leaves the request without Authorization rather than failing.
                authHeader?.let {
                    headers.add("Authorization", it)
                }
            }

            if (requestMetaData.needsRefreshToken) {
                // refresh token required (refreshToken header required)

                val refreshTokenHeader = accessTokenUtils.getRefreshTokenHeader(requestAuthenticationType)

                refreshTokenHeader?.let {
                    headers.add("refreshToken", it)
                }
            }
        }

        return headers.build()
    }
}
