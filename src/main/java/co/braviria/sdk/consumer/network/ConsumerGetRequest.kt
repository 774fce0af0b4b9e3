/*
 * Describes an authenticated GET of the consumer record for the shared OKHttpRequest handling:
 * each override answers one question about the request, the URL comes from an injected UrlFactory,
 * and the reply is read as a Consumer using a date-only pattern with no time zone given.
 */
package co.braviria.sdk.consumer.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.consumer.model.Consumer
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import org.koin.core.component.inject
import java.util.TimeZone

internal class ConsumerGetRequest : co.braviria.sdk.network.request.OKHttpRequest {

    private val urlFactory by inject<UrlFactory>()

    override fun shortCode() = "CV"

    /**
     * The Koin delegate resolves UrlFactory lazily, so the first call here is where a missing
     * binding would surface.
     */
    override fun url() = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers")

    override fun queryParams(): HashMap<String, Any>? = null

    override fun method() = "GET"

    override fun requestBodyType(): Class<Void>? = null

    override fun responseBodyType() = Consumer::class.java

    override fun requestBody(): Any? = null

    override fun needsAccessToken() = true

    override fun needsRefreshToken() = false

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType {
        return RequestAuthenticationType.CONSUMER
    }

    override fun dateTimeFormat(): String {
        return "yyyy-MM-dd"
    }

    override fun dateTimeTimeZone(): TimeZone? = null
}
