/*
 * Builds the MFA step of login as a POST to /LoginWithMFA on the consumer domain, which sends
 * LoginMfaInfo and types the reply as LoginResponse, the same reply type LoginRequest uses. Unlike
 * the plain login, it marks an access token as required and asks for the MFA_CONSUMER
 * authentication type instead of DEVICE. No refresh token or query parameters are involved.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.consumer.model.LoginMfaInfo
import co.braviria.sdk.consumer.model.LoginResponse
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import co.braviria.sdk.network.request.UrlFactory.Domain
import java.util.TimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// URL: /LoginWithMFA
// Method: POST
// Description: Used to login with MFA

class LoginWithMfaRequest(private val loginMfaInfo: LoginMfaInfo): OKHttpRequest, KoinComponent {

    private val urlFactory: UrlFactory by inject()

    override fun shortCode(): String = "LM"

    override fun dateTimeFormat(): String {
        return "yyyy-MM-dd"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        return null
    }

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType {
        // This uses MFA_CONSUMER, whereas LoginRequest and DeviceLoginRequest use DEVICE, even
        // though this request also yields a LoginResponse.
        return RequestAuthenticationType.MFA_CONSUMER
    }

    override fun method(): String {
        return "POST"
    }

    override fun needsAccessToken(): Boolean {
        // This is true here but false in LoginRequest and DeviceLoginRequest, so this is the only
        // login-style request in this package that requires an access token.
        return true
    }

    override fun needsRefreshToken(): Boolean {
        return false
    }

    override fun queryParams(): HashMap<String, Any>? {
        return null
    }

    override fun requestBody(): Any {
        return loginMfaInfo
    }

    override fun requestBodyType(): Class<LoginMfaInfo> {
        return LoginMfaInfo::class.java
    }

    override fun responseBodyType(): Class<LoginResponse> {
        return LoginResponse::class.java
    }

    override fun url(): String {
        return urlFactory.buildUrl(Domain.CONSUMER, "/LoginWithMFA")
    }
}
