/*
 * Builds the POST that adds tag value codes under /consumers/me. The list passed to the
 * constructor is wrapped in Body, which Gson writes under its serialized key, and no response type
 * is declared. The request needs a consumer access token but no refresh token, and it uses a UTC
 * timestamp pattern.
 */
package co.braviria.sdk.consumer.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import org.koin.core.component.inject
import java.util.TimeZone

internal class ConsumerTagsAddRequest(private val tags: List<String>) : OKHttpRequest {

    private val urlFactory by inject<UrlFactory>()

    override fun shortCode() = "CT"

    override fun url() = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers/me/tagvalues")

    override fun queryParams(): HashMap<String, Any>? = null

    override fun method() = "POST"

    override fun requestBodyType() = Body::class.java

    override fun responseBodyType(): Class<Void>? = null

    /**
     * A new Body is built on every call from the same list, so listOf("a", "b") becomes
     * {"tagValueReferenceCodes":["a","b"]}.
     */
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

    data class Body(@SerializedName("tagValueReferenceCodes") private val tags: List<String>)
}
