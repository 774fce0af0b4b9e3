/*
 * Builds a GET to /consumers/tokens on the consumer domain, with the reply typed as
 * ForceJWTAccessToken. It takes no constructor input and sends no body or query parameters. It
 * needs CONSUMER authentication and an access token, but no refresh token.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.model.ForceJWTAccessToken
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import co.braviria.sdk.network.request.UrlFactory.Domain
import java.util.TimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// This forces the consumer to migrate to JWT

class MigrateConsumerToJWTRequest: OKHttpRequest, KoinComponent {
    private val urlFactory: UrlFactory by inject()

    override fun shortCode(): String = "MJ"

    override fun dateTimeFormat(): String {
        return "yyyy-MM-dd"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        return null
    }

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType {
        return RequestAuthenticationType.CONSUMER
    }

    override fun method(): String {
        return "GET"
    }

    override fun needsAccessToken(): Boolean {
        return true
    }

    override fun needsRefreshToken(): Boolean {
        return false
    }

    override fun queryParams(): HashMap<String, Any>? {
        return null
    }

    /**
     * Both the body and its type are null, which matches a GET that has nothing to send.
     */
    override fun requestBody(): Any? {
        return null
    }

    override fun requestBodyType(): Class<Void>? {
        return null
    }

    /**
     * The reply is typed as ForceJWTAccessToken, a different class from the AccessToken that
     * DeviceLoginRequest receives.
     */
    override fun responseBodyType(): Class<ForceJWTAccessToken> {
        return ForceJWTAccessToken::class.java
    }

    override fun url(): String {
        return urlFactory.buildUrl(Domain.CONSUMER, "/consumers/tokens")
    }
}
