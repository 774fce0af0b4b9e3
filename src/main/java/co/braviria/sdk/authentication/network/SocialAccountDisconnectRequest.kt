/*
 * Describes a DELETE that unlinks one social account from the signed-in consumer. It uses the same
 * path as the connect call, so the method and the social_source query parameter are what tell the
 * two apart, and no body is sent.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.consumer.model.SocialSource
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.TimeZone

class SocialAccountDisconnectRequest(
    private val socialSource: SocialSource,
) : OKHttpRequest, KoinComponent {

    private val urlFactory: UrlFactory by inject()

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun needsAccessToken(): Boolean = true

    override fun needsRefreshToken(): Boolean = false

    override fun method(): String = "DELETE"

    override fun shortCode(): String = "SD"

    override fun requestBodyType(): Class<Void>? = null

    override fun responseBodyType(): Class<Void>? = null

    override fun url(): String {
        return urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers/socialconnection")
    }

    override fun requestBody(): Any? = null

    /**
     * Builds a new map on each call holding only social_source. The SocialSource value is stored
     * as is rather than as a string, so how it becomes URL text depends on whoever reads the map.
     */
    override fun queryParams(): HashMap<String, Any> {
        val queryParams = HashMap<String, Any>()
        queryParams["social_source"] = socialSource
        return queryParams
    }

    override fun dateTimeFormat(): String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")
}
