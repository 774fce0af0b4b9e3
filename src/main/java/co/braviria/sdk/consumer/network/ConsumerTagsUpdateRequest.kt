/*
 * Describes an authenticated PUT to the consumer domain's /consumers/me/tagvalues path whose body
 * carries one list of tag reference codes to add and one to remove. It asks for an access token
 * but no refresh token, and has no query parameters or response type. createOkHttpRequest
 * delegates to buildOkHttpRequest.
 */
package co.braviria.sdk.consumer.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import java.util.TimeZone
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ConsumerTagsUpdateRequest(private val tagsToAdd: List<String>, private val tagsToRemove: List<String>) :
    OKHttpRequest, KoinComponent {
    /**
     * Koin's inject() resolves this lazily on first access, so Koin must be started before url()
     * runs.
     */
    private val urlFactory: UrlFactory by inject()

    override fun createOkHttpRequest(): Request = buildOkHttpRequest()

    override fun method(): String = "PUT"

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType =
        RequestAuthenticationType.CONSUMER

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    /**
     * The 'Z' is a literal, so it is only correct because dateTimeTimeZone pins formatting to UTC.
     */
    override fun dateTimeFormat(): String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun needsAccessToken(): Boolean = true

    override fun needsRefreshToken(): Boolean = false

    override fun requestBody(): Any = Body(tagsToAdd, tagsToRemove)

    override fun requestBodyType(): Class<Body> = Body::class.java

    override fun shortCode(): String = "CU"

    override fun url(): String = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers/me/tagvalues")

    override fun queryParams(): HashMap<String, Any?>? = null

    override fun responseBodyType(): Class<Nothing>? = null


    /**
     * Gson writes the wire keys from these annotations. For example, tagsToAdd ["a"] and an empty
     * tagsToRemove become {"tagValueAddReferenceCodes":["a"],"tagValueRemoveReferenceCodes":[]}.
     */
    internal data class Body(@SerializedName("tagValueAddReferenceCodes") val tagsToBeAdded: List<String>,
      @SerializedName("tagValueRemoveReferenceCodes") val tagsToBeRemoved: List<String>)
}
