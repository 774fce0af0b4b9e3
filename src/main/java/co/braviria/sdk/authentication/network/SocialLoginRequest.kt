/*
 * Describes a POST to /socialLogins that sends SocialLoginInfo and reads the reply as
 * LoginResponse, under device authentication with an access token required.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.consumer.model.LoginResponse
import co.braviria.sdk.consumer.model.SocialLoginInfo
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.TimeZone

internal class SocialLoginRequest(private val loginInfo: SocialLoginInfo) : OKHttpRequest, KoinComponent {

    /**
     * Injected lazily from Koin, so it is only resolved when url() is first called.
     */
    private val urlFactory: UrlFactory by inject()

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.DEVICE

    override fun needsAccessToken(): Boolean = true

    override fun needsRefreshToken(): Boolean = false

    override fun method(): String = "POST"

    override fun shortCode(): String = "SL"

    override fun requestBodyType(): Class<SocialLoginInfo> = SocialLoginInfo::class.java

    override fun responseBodyType(): Class<LoginResponse> = LoginResponse::class.java

    override fun url(): String = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/socialLogins")

    /**
     * The login info given to the constructor is returned as the body on every call.
     */
    override fun requestBody(): Any? = loginInfo

    override fun queryParams(): HashMap<String, Any>? = null

    /**
     * A date-only pattern with no zone set, as in the sign-up call, so any dates in the login info
     * carry no time part.
     */
    override fun dateTimeFormat(): String = "yyyy-MM-dd"

    override fun dateTimeTimeZone(): TimeZone? = null
}
