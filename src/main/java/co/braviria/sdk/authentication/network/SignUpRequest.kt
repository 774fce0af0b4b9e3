/*
 * Describes a device-authenticated POST sign-up call on the consumer domain, whose settings are
 * read through the OKHttpRequest methods by whatever runs it. The path comes from the sign-up
 * type, the params are the body, and the reply is parsed as SignUpResponse.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.consumer.model.SignUpInfo
import co.braviria.sdk.consumer.model.SignUpParams
import co.braviria.sdk.consumer.model.SignUpResponse
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.TimeZone

internal class SignUpRequest(private val signUpInfo: SignUpInfo) : OKHttpRequest, KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so a UrlFactory must be registered before url()
     * runs.
     */
    private val urlFactory: UrlFactory by inject()

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.DEVICE

    override fun needsAccessToken(): Boolean = false

    override fun needsRefreshToken(): Boolean = false

    override fun method(): String = "POST"

    override fun shortCode(): String = "SR"

    override fun requestBodyType(): Class<SignUpParams> = SignUpParams::class.java

    override fun responseBodyType(): Class<SignUpResponse> = SignUpResponse::class.java

    override fun url(): String {
        // The path varies with signUpParams.type, so each sign-up type posts to its own endpoint.
        return urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, signUpInfo.signUpParams.type.endPoint)
    }

    override fun requestBody(): Any? = signUpInfo.signUpParams

    override fun queryParams(): HashMap<String, Any>? = null

    override fun dateTimeFormat(): String = "yyyy-MM-dd"

    override fun dateTimeTimeZone(): TimeZone? = null
}
