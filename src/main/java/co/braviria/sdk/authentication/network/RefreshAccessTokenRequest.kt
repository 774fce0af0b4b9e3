/*
 * Describes the GET that exchanges a refresh token for a new access token on the authorization
 * domain. It is the only request here that asks for a refresh token instead of an access token. It
 * sends no body and no query parameters. The reply is parsed as AccessToken.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.model.AccessToken
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import java.util.HashMap
import java.util.TimeZone
import org.koin.core.component.inject

/**
 * The caller chooses the authentication type, so one class can refresh the tokens of whichever
 * type it is given.
 */
class RefreshAccessTokenRequest(private val type: RequestAuthenticationType) : OKHttpRequest {

    private val urlFactory: UrlFactory by inject()

    override fun shortCode() = "RA"

    /**
     * Returns the constructor argument unchanged, which tells the request layer whose refresh
     * token to attach.
     */
    override fun getAuthenticationTypeNeeded() = type
    override fun needsRefreshToken() = true
    override fun needsAccessToken() = false

    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    override fun dateTimeTimeZone() = TimeZone.getTimeZone("UTC")

    override fun url(): String {
        return urlFactory.buildUrl(
            UrlFactory.Domain.AUTHORIZATION,
            "/Authorization/AccessToken"
        )
    }

    override fun method(): String {
        return "GET"
    }

    override fun queryParams(): HashMap<String, Any>? = null

    override fun requestBody(): Any? = null

    override fun requestBodyType(): Class<Nothing>? = null

    /**
     * Non-null here, unlike the other requests, because the caller needs the returned token.
     */
    override fun responseBodyType(): Class<AccessToken> {
        return AccessToken::class.java
    }

    override fun createOkHttpRequest() = buildOkHttpRequest()
}
