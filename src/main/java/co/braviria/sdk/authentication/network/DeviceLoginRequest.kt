/*
 * Builds a device login as a POST to /DeviceRegistration on the consumer domain, which sends the
 * caller's DeviceLoginInfo as the body and types the reply as AccessToken. It asks for DEVICE
 * authentication and needs neither an access token nor a refresh token. Dates use a
 * second-precision pattern pinned to UTC.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.model.AccessToken
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import co.braviria.sdk.network.request.UrlFactory.Domain
import com.google.gson.annotations.SerializedName
import java.util.TimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// URL: /DeviceRegistration
// Method: POST

class DeviceLoginRequest(private val loginInfo: DeviceLoginInfo): OKHttpRequest, KoinComponent {

    /**
     * Koin resolves this lazily on first access, so url() only works inside a Koin context that
     * defines a UrlFactory.
     */
    private val urlFactory: UrlFactory by inject()

    override fun shortCode(): String = "DL"

    override fun dateTimeFormat(): String {
        // The quoted 'T' and 'Z' are literal letters, not pattern fields, so the trailing Z is
        // only accurate because dateTimeTimeZone returns UTC.
        return "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        return TimeZone.getTimeZone("UTC")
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

    override fun requestBody(): Any {
        return loginInfo
    }

    override fun requestBodyType(): Class<DeviceLoginInfo> {
        return DeviceLoginInfo::class.java
    }

    override fun responseBodyType(): Class<AccessToken> {
        return AccessToken::class.java
    }

    override fun url(): String {
        return urlFactory.buildUrl(Domain.CONSUMER, "/DeviceRegistration")
    }

    /**
     * Gson writes each field under its SerializedName key, for example grantType as grant_type,
     * even though the fields are private.
     */
    data class DeviceLoginInfo(
        @SerializedName("grant_type")
        private var  grantType: String,
        @SerializedName("username")
        private val userName: String,
        @SerializedName("password")
        private val password: String
    )

}
