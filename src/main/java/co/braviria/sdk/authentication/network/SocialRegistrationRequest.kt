/*
 * Describes a POST to /registration/social that registers a consumer from social account data.
 * Unlike plain sign-up it demands consumer authentication and an access token, yet its reply is
 * read with the same SignUpResponse type, so both sign-up paths yield the same result type.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.consumer.model.SignUpResponse
import co.braviria.sdk.consumer.model.SocialRegistrationInfo
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.TimeZone

internal class SocialRegistrationRequest(
    private val socialRegistrationInfo: SocialRegistrationInfo,
) : OKHttpRequest, KoinComponent {

    /**
     * Resolved lazily from Koin the first time url() needs it.
     */
    private val urlFactory: UrlFactory by inject()

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun needsAccessToken(): Boolean = true

    override fun needsRefreshToken(): Boolean = false

    override fun method(): String = "POST"

    override fun shortCode(): String = "SS"

    override fun requestBodyType(): Class<SocialRegistrationInfo> = SocialRegistrationInfo::class.java

    override fun responseBodyType(): Class<SignUpResponse> = SignUpResponse::class.java

    override fun url(): String {
        return urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/registration/social")
    }

    override fun requestBody(): Any? = socialRegistrationInfo

    override fun queryParams(): HashMap<String, Any>? = null

    /**
     * A date-only pattern and a null zone, matching the other sign-up call, so dates are formatted
     * without a time part.
     */
    override fun dateTimeFormat(): String = "yyyy-MM-dd"

    override fun dateTimeTimeZone(): TimeZone? = null
}
