/*
 * Describes the POST that asks the consumer service to send the first multi-factor one-time
 * password. It needs a CONSUMER access token and no refresh token. It sends Unit as the body and
 * declares no response type. Apart from its path and authentication type, it matches
 * ResendMfaOtpRequest, including the short code "MO".
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import java.util.HashMap
import java.util.TimeZone
import org.koin.core.component.inject

/**
 * Used in a 2FA flow to send an OTP
 */
class SendMfaOtpRequest : OKHttpRequest {

    override fun shortCode()= "MO"
    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    override fun dateTimeTimeZone() = TimeZone.getTimeZone("UTC")

    /**
     * Resolved lazily through Koin on the first call to url().
     */
    private val urlFactory: UrlFactory by inject()

    override fun url() = urlFactory.buildUrl(
        UrlFactory.Domain.CONSUMER,
        "/mfa/sendotp"
    )

    override fun getAuthenticationTypeNeeded() = RequestAuthenticationType.CONSUMER
    override fun needsRefreshToken() = false
    override fun needsAccessToken() = true

    override fun method() = "POST"
    override fun queryParams(): HashMap<String, Any>? = null
    override fun requestBody() = Unit
    override fun requestBodyType() = Unit::class.java
    override fun responseBodyType(): Class<Nothing>? = null
    override fun createOkHttpRequest() = buildOkHttpRequest()
}
