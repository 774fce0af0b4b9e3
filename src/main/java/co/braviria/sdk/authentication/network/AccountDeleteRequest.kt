/*
 * Describes an authenticated DELETE to the consumer domain's /consumers path by overriding the
 * OKHttpRequest hooks for method, URL, token needs and date formatting. It sends no body or query
 * and declares no response type.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import okhttp3.Request
import org.koin.core.component.inject
import java.util.TimeZone

class AccountDeleteRequest : OKHttpRequest {
    /**
     * Koin resolves this lazily, on its first access in url().
     */
    private val urlFactory: UrlFactory by inject()

    override fun createOkHttpRequest(): Request {
        return super.createOkHttpRequest()
    }

    override fun responseBodyType(): Class<Void>? {
        return null
    }

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun shortCode(): String = "AD"

    override fun url(): String = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers")

    override fun method(): String = "DELETE"

    override fun needsAccessToken(): Boolean = true

    override fun needsRefreshToken(): Boolean = false

    override fun queryParams(): HashMap<String, Any>? = null

    override fun requestBody(): Any? = null

    override fun requestBodyType(): Class<Void>? = null

    /**
     * The Z is a quoted literal rather than a zone pattern, so the text is only accurate when
     * paired with the UTC time zone returned below.
     */
    override fun dateTimeFormat(): String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")
}
