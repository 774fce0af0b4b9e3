/*
 * Describes a POST request that sends social login details to the consumer domain's /login/social
 * path and expects a SignUpResponse back. The network layer reads each override to build the call:
 * it needs a consumer access token but no refresh token, has no query parameters, and formats
 * dates as UTC.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.consumer.model.SignUpResponse
import co.braviria.sdk.consumer.model.SocialSessionInfo
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import org.koin.core.component.inject
import java.util.TimeZone

internal class SocialSessionRequest(
    private val socialSessionInfo: SocialSessionInfo
) : OKHttpRequest {

    /**
     * Resolved lazily through Koin on first access, so a UrlFactory must be registered before
     * url() is called.
     */
    private val urlFactory: UrlFactory by inject()

    override fun dateTimeFormat(): String = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")
    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER
    override fun method(): String = "POST"
    override fun needsAccessToken(): Boolean = true
    override fun needsRefreshToken(): Boolean = false
    override fun queryParams(): HashMap<String, Any?>? = null
    override fun requestBody(): Any = socialSessionInfo
    override fun requestBodyType(): Class<SocialSessionInfo> = SocialSessionInfo::class.java
    override fun responseBodyType(): Class<SignUpResponse> = SignUpResponse::class.java
    override fun shortCode(): String = "SA"
    override fun url(): String = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/login/social")
}
