/*
 * Describes an authenticated GET to the authorization domain's /Authorization/ActivityTokens path
 * that sends no body or query and declares AccessToken as the response type. The base
 * OKHttpRequest builds the call from these overrides.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.model.AccessToken
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import okhttp3.Request
import org.koin.core.component.inject
import java.util.TimeZone

class ActivityTokenRequest : OKHttpRequest {
    private val urlFactory: UrlFactory by inject()

    override fun createOkHttpRequest(): Request {
        return super.createOkHttpRequest()
    }

    /**
     * Unlike the body-less requests, this is non-null, so the reply is expected to map to an
     * AccessToken.
     */
    override fun responseBodyType(): Class<AccessToken> {
        return AccessToken::class.java
    }

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun shortCode(): String = "AT"

    override fun url(): String = urlFactory.buildUrl(UrlFactory.Domain.AUTHORIZATION, "/Authorization/ActivityTokens")

    override fun method(): String = "GET"

    /**
     * Like the other requests here, this call needs an access token but not a refresh token.
     */
    override fun needsAccessToken(): Boolean = true

    override fun needsRefreshToken(): Boolean = false

    override fun queryParams(): HashMap<String, Any>? = null

    override fun requestBody(): Any? = null

    override fun requestBodyType(): Class<Void>? = null

    override fun dateTimeFormat(): String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")
}
