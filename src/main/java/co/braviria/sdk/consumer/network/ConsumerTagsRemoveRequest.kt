/*
 * Removes tag value codes under /consumers/me by sending a PUT, not a DELETE, to the tag values
 * path it shares with the add request. The codes go in Body under a separate removal key. Nothing
 * is read back, and a consumer access token is required.
 */
package co.braviria.sdk.consumer.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import org.koin.core.component.inject
import java.util.TimeZone

internal class ConsumerTagsRemoveRequest(private val tags: List<String>) : OKHttpRequest {

    private val urlFactory by inject<UrlFactory>()

    override fun shortCode() = "CD"

    override fun url() = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers/me/tagvalues")

    override fun queryParams(): HashMap<String, Any>? = null

    override fun method() = "PUT"

    override fun requestBodyType() = Body::class.java

    override fun responseBodyType(): Class<Void>? = null

    override fun requestBody(): Any = Body(tags)

    override fun needsAccessToken() = true

    override fun needsRefreshToken() = false

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType {
        return RequestAuthenticationType.CONSUMER
    }

    override fun dateTimeFormat(): String {
        return "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        return TimeZone.getTimeZone("UTC")
    }

    /**
     * This key differs from the add request's Body, so the two classes cannot be swapped even
     * though they have the same shape.
     */
    data class Body(@SerializedName("tagValueRemoveReferenceCodes") private val tags: List<String>)
}
