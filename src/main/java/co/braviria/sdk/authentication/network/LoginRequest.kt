/*
 * Builds a consumer login as a POST to /logins on the consumer domain, which sends the given
 * LoginInfo and types the reply as LoginResponse. Like the device login, it asks for DEVICE
 * authentication without an access token or a refresh token. It differs in using a date-only
 * pattern with no fixed time zone.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.consumer.model.LoginInfo
import co.braviria.sdk.consumer.model.LoginResponse
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import co.braviria.sdk.network.request.UrlFactory.Domain
import java.util.TimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// URL: /logins
// Method: POST

class LoginRequest(private val loginInfo: LoginInfo): OKHttpRequest, KoinComponent {
    private val urlFactory: UrlFactory by inject()

    override fun shortCode(): String = "EL"

    override fun dateTimeFormat(): String {
        return "yyyy-MM-dd"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        // This returns null, whereas DeviceLoginRequest and PasswordChangeRequest pin UTC.
        return null
    }

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType {
        return RequestAuthenticationType.DEVICE
    }

    override fun method(): String {
        return "POST"
    }

    override fun needsAccessToken(): Boolean {
        return false
    }

    override fun needsRefreshToken(): Boolean {
        return false
    }

    override fun queryParams(): HashMap<String, Any>? {
        return null
    }

    /**
     * The signature allows null, but this always returns the loginInfo passed to the constructor.
     */
    override fun requestBody(): Any? {
        return loginInfo
    }

    override fun requestBodyType(): Class<LoginInfo> {
        return LoginInfo::class.java
    }

    override fun responseBodyType(): Class<LoginResponse> {
        return LoginResponse::class.java
    }

    override fun url(): String {
        return urlFactory.buildUrl(Domain.CONSUMER, "/logins")
    }
}
