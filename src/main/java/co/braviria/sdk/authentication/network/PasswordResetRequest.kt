/*
 * Describes the POST that completes a password reset by sending the verification token and the new
 * password to the consumer service. Like the forgot request, it needs no tokens and expects no
 * response body. Its path "/resetPassword" sits directly on the consumer domain, not under
 * "/consumers".
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import java.util.HashMap
import java.util.TimeZone
import org.koin.core.component.inject

internal class PasswordResetRequest(private val body: RequestBody
) : OKHttpRequest {

    /**
     * Gson sends verificationToken under the JSON key token and newPassword under the key
     * newPassword.
     */
    data class RequestBody(
        @SerializedName("token")
        val verificationToken: String,
        @SerializedName("newPassword")
        val newPassword: String
    )

    private val urlFactory: UrlFactory by inject()

    override fun shortCode()= "PR"
    /**
     * The 'Z' is a quoted literal rather than an offset pattern, so it is correct only while
     * dateTimeTimeZone stays UTC.
     */
    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    override fun dateTimeTimeZone() = TimeZone.getTimeZone("UTC")

    override fun url() = urlFactory.buildUrl(
        UrlFactory.Domain.CONSUMER,
        "/resetPassword"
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
