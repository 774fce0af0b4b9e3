/*
 * Describes a POST request that asks the consumer domain's reset-password endpoint to verify a
 * token. The body is the nested RequestBody, and the null response type declares that no response
 * body class is expected.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import org.koin.core.component.inject
import java.util.TimeZone

internal class VerifyTokenRequest(
    private val requestBody: RequestBody
) : OKHttpRequest {

    /**
     * Resolved lazily through Koin, so a UrlFactory must be registered before url() runs.
     */
    private val urlFactory: UrlFactory by inject()

    override fun dateTimeFormat(): String = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")
    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER
    override fun method(): String = "POST"
    override fun needsAccessToken(): Boolean = true
    override fun needsRefreshToken(): Boolean = false
    override fun queryParams(): HashMap<String, Any?>? = null
    override fun requestBody(): Any = requestBody
    override fun requestBodyType(): Class<RequestBody> = RequestBody::class.java
    override fun responseBodyType(): Class<Void>? = null
    override fun shortCode(): String = "VP"
    override fun url(): String = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/resetPassword/verifyToken")

    /**
     * Gson writes this with the single key token, for example {"token":"abc"} for token "abc".
     */
    data class RequestBody(
        @SerializedName("token") val token: String
    )
}
