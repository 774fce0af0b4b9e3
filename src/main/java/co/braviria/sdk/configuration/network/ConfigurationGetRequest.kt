/*
 * Describes the GET request that fetches the server configuration, with consumer authentication,
 * no query parameters and no body. The response is parsed into ServerConfiguration, and its dates
 * are read with a UTC ISO-8601 pattern. The URL comes from the injected UrlFactory, using the
 * configuration domain and the path /configurations.
 */
package co.braviria.sdk.configuration.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.configuration.model.ServerConfiguration
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import org.koin.core.component.inject
import java.util.TimeZone

internal class ConfigurationGetRequest : OKHttpRequest {

    private val urlFactory: UrlFactory by inject()
    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun shortCode(): String = "CC"

    override fun method(): String = "GET"

    override fun dateTimeFormat(): String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    override fun queryParams(): HashMap<String, Any>? = null

    override fun requestBody(): Void? = null

    override fun requestBodyType(): Class<Void>? = null

    override fun responseBodyType(): Class<ServerConfiguration> = ServerConfiguration::class.java

    /**
     * Both token flags are false, so this request asks for neither an access token nor a refresh
     * token.
     */
    override fun needsAccessToken(): Boolean = false

    override fun needsRefreshToken(): Boolean = false

    override fun url(): String {
        return urlFactory.buildUrl(UrlFactory.Domain.CONFIGURATION, "/configurations")
    }
}
