/*
 * Builds an authenticated GET to the offer domain's /contentTags endpoint, filtered by the tag
 * group code given at construction, and reads the response as an array of ContentTag. The
 * UrlFactory is injected lazily through Koin, so Koin must be running before url() is first
 * called.
 */
package co.braviria.sdk.content.weightedcontent.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.weightedcontent.model.ContentTag
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import org.koin.core.component.inject
import java.util.TimeZone

internal class ContentTagsGetRequest(
        private val tagGroupCode: String
) : OKHttpRequest {

    private val urlFactory: UrlFactory by inject()

    override fun method(): String = "GET"

    override fun requestBodyType(): Class<*>? = null

    override fun responseBodyType(): Class<*> = Array<ContentTag>::class.java

    /**
     * This pattern has a literal Z and is paired with the UTC zone below, so response dates are
     * read as UTC.
     */
    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone() = TimeZone.getTimeZone("UTC")

    override fun shortCode() = "TT"

    override fun url(): String = urlFactory.buildUrl(UrlFactory.Domain.OFFER, "/contentTags")

    override fun needsAccessToken(): Boolean = true

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun needsRefreshToken(): Boolean = false

    /**
     * tagCode is the only query parameter, and an empty tagGroupCode is sent unchanged.
     */
    override fun queryParams(): HashMap<String, Any> = hashMapOf<String, Any>().apply {
        put("tagCode", tagGroupCode)
    }

    override fun requestBody(): Any? = null
}
