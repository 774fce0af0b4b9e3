/*
 * Describes a PUT that links a social account to the signed-in consumer, requiring consumer
 * authentication and an access token. The SocialConnectionInfo is both the declared body type and
 * the body, no reply body is parsed, and dates are written as UTC timestamps.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.authentication.model.SocialConnectionInfo
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.TimeZone

class SocialAccountConnectRequest(
    private val socialConnectionInfo: SocialConnectionInfo,
) : OKHttpRequest, KoinComponent {

    /**
     * Looked up lazily from Koin when url() first runs.
     */
    private val urlFactory: UrlFactory by inject()

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun needsAccessToken(): Boolean = true

    override fun needsRefreshToken(): Boolean = false

    override fun method(): String = "PUT"

    override fun shortCode(): String = "SC"

    override fun requestBodyType(): Class<SocialConnectionInfo> = SocialConnectionInfo::class.java

    /**
     * Null marks that no reply body is parsed.
     */
    override fun responseBodyType(): Class<Void>? = null

    override fun url(): String {
        return urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers/socialconnection")
    }

    override fun requestBody(): Any? = socialConnectionInfo

    override fun queryParams(): HashMap<String, Any>? = null

    override fun dateTimeFormat(): String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * UTC pairs with the literal 'Z' that the pattern above writes, which labels times as UTC.
     */
    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")
}
