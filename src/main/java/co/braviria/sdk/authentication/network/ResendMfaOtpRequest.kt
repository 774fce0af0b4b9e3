/*
 * Describes the POST that asks the consumer service to send a multi-factor one-time password
 * again. It requires an access token of the MFA_CONSUMER type. SendMfaOtpRequest requires the
 * CONSUMER type instead.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import java.util.HashMap
import java.util.TimeZone
import org.koin.core.component.inject

class ResendMfaOtpRequest : OKHttpRequest {

    private val urlFactory: UrlFactory by inject()

    override fun shortCode()= "MO"
    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    override fun dateTimeTimeZone() = TimeZone.getTimeZone("UTC")

    override fun url() = urlFactory.buildUrl(
        UrlFactory.Domain.CONSUMER,
        "/mfa/resendotp"
    )

    override fun getAuthenticationTypeNeeded() = RequestAuthenticationType.MFA_CONSUMER
    override fun needsRefreshToken() = false
    override fun needsAccessToken() = true

    override fun method() = "POST"
    override fun queryParams(): HashMap<String, Any>? = null
    /**
     * The body is the Unit object rather than null, and its declared type is Unit's class to
     * match.
     */
    override fun requestBody() = Unit
    override fun requestBodyType() = Unit::class.java
    override fun responseBodyType(): Class<Nothing>? = null
    override fun createOkHttpRequest() = buildOkHttpRequest()
}
