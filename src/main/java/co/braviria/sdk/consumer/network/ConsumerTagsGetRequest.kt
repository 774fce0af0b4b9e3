/*
 * Fetches the consumer's tag value codes with an authenticated GET on the same path that the add
 * and remove requests use, and reads the reply into GetTagsResponse. Only the access token is
 * required, and dates use a UTC pattern with a literal Z.
 */
package co.braviria.sdk.consumer.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import org.koin.core.component.inject
import java.util.TimeZone

internal class ConsumerTagsGetRequest : co.braviria.sdk.network.request.OKHttpRequest {

    private val urlFactory by inject<UrlFactory>()

    override fun shortCode() = "TG"

    override fun url() = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers/me/tagvalues")

    override fun queryParams(): HashMap<String, Any>? = null

    override fun method() = "GET"

    override fun requestBodyType(): Class<Void>? = null

    override fun responseBodyType() = GetTagsResponse::class.java

    override fun requestBody(): Any? = null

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
     * Gson fills tags by reflection despite the private setter. Tags stays null when the reply
     * lacks the key, so callers must treat null apart from an empty list.
     */
    class GetTagsResponse {
        @SerializedName("tagValueReferenceCodes")
        var tags: List<String>? = null
            private set
    }
}
