/*
 * Describes an authenticated POST to the consumer domain's /mfa/configure path that carries the
 * caller's RequestBody and declares no response type. Query parameters are null, and dates use the
 * same UTC pattern as the other requests.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import okhttp3.Request
import org.koin.core.component.inject
import java.util.TimeZone

class ConfigureMfaRequest(private val requestBody: RequestBody) : OKHttpRequest {
    private val urlFactory: UrlFactory by inject()

    override fun createOkHttpRequest(): Request {
        return super.createOkHttpRequest()
    }

    /**
     * This returns null, so no response body type is declared, as with AccountDeleteRequest.
     */
    override fun responseBodyType(): Class<Void>? {
        return null
    }

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun shortCode(): String = "MC"

    override fun url(): String = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/mfa/configure")

    override fun method(): String = "POST"

    override fun needsAccessToken(): Boolean = true

    override fun needsRefreshToken(): Boolean = false

    override fun queryParams(): HashMap<String, Any>? = null

    override fun requestBody(): Any? = requestBody

    override fun requestBodyType(): Class<RequestBody> = RequestBody::class.java

    override fun dateTimeFormat(): String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    /**
     * The JSON keys here are PascalCase, unlike the snake_case keys in AuthCodeExchangeRequest.
     * The field token is sent as Otp, type as MfaChannel and enableMFA as EnableMfa.
     */
    data class RequestBody(
        @SerializedName("Otp") private val token: String,
        @SerializedName("MfaChannel") private val type: String,
        @SerializedName("EnableMfa") private val enableMFA: Boolean
    )
}
