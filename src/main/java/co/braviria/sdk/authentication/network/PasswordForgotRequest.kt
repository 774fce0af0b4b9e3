/*
 * Describes the POST that asks the consumer service to begin a password reset for an email
 * address. The caller fills a RequestBody, and createOkHttpRequest hands the assembled description
 * to buildOkHttpRequest. Neither an access token nor a refresh token is requested, and no response
 * body type is declared.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import java.util.HashMap
import java.util.TimeZone
import org.koin.core.component.inject

internal class PasswordForgotRequest(private val body: RequestBody
) : OKHttpRequest {

    /**
     * Gson writes username under the JSON key emailAddress and action under the key action, so
     * renaming the Kotlin properties leaves the wire format unchanged.
     */
    data class RequestBody(
        @SerializedName("emailAddress")
        val username: String,
        @SerializedName("action")
        val action: String
    )

    /**
     * Koin's inject is lazy, so the factory is looked up on the first url() call rather than at
     * construction.
     */
    private val urlFactory: UrlFactory by inject()

    override fun shortCode()= "FP"
    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    override fun dateTimeTimeZone() = TimeZone.getTimeZone("UTC")

    override fun url() = urlFactory.buildUrl(
        UrlFactory.Domain.CONSUMER,
        "/consumers/resetPassword"
    )

    override fun getAuthenticationTypeNeeded() = RequestAuthenticationType.CONSUMER
    override fun needsRefreshToken() = false
    override fun needsAccessToken() = false

    override fun method() = "POST"
    override fun queryParams(): HashMap<String, Any>? = null
    override fun requestBody() = body
    override fun requestBodyType() = RequestBody::class.java
    override fun responseBodyType(): Class<Nothing>? = null
    override fun createOkHttpRequest() = buildOkHttpRequest()
}
