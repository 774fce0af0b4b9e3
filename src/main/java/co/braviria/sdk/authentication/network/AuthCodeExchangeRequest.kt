/*
 * Describes a POST to the authorization domain's /oauth2/code path that declares
 * AuthCodeExchangeResponse as the response type. The caller supplies a RequestBody, which
 * requestBody() returns unchanged and requestBodyType() describes by class. The call needs an
 * access token but no refresh token, and it sends no query parameters.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.AuthCodeExchangeResponse
import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import okhttp3.Request
import org.koin.core.component.inject
import java.util.TimeZone

/**
 * The constructor property and the requestBody() override share a name, and the override simply
 * returns the property.
 */
class AuthCodeExchangeRequest(private val requestBody: RequestBody) : OKHttpRequest {
    private val urlFactory: UrlFactory by inject()

    override fun createOkHttpRequest(): Request {
        return super.createOkHttpRequest()
    }

    override fun responseBodyType(): Class<AuthCodeExchangeResponse> {
        return AuthCodeExchangeResponse::class.java
    }

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun shortCode(): String = "ACEX"

    override fun url(): String = urlFactory.buildUrl(UrlFactory.Domain.AUTHORIZATION, "/oauth2/code")

    override fun method(): String = "POST"

    override fun needsAccessToken(): Boolean = true

    override fun needsRefreshToken(): Boolean = false

    override fun queryParams(): HashMap<String, Any>? = null

    override fun requestBody(): Any? = requestBody

    override fun requestBodyType(): Class<RequestBody> = RequestBody::class.java

    override fun dateTimeFormat(): String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    /**
     * The fields stay private and reach JSON only through their SerializedName keys, so
     * codeChallenge is written as code_challenge and clientId as client_id. Every field is a
     * non-null String, so a caller cannot leave one out.
     */
    data class RequestBody(
        @SerializedName("grant_type") private var grantType: String,
        @SerializedName("response_type") private var responseType: String,
        @SerializedName("code_challenge") private var codeChallenge: String,
        @SerializedName("client_id") private var clientId: String,
        @SerializedName("scope") private var scope: String
    )
}
