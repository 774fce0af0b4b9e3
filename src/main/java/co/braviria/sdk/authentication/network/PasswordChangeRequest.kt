/*
 * Builds a password change as a POST to /consumers/password on the consumer domain, which sends
 * the nested RequestBody holding the current and new passwords. It needs CONSUMER authentication
 * and an access token, and uses the second-precision UTC date pattern. It declares no response
 * type.
 */
package co.braviria.sdk.authentication.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import co.braviria.sdk.network.request.UrlFactory.Domain
import com.google.gson.annotations.SerializedName
import java.util.TimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PasswordChangeRequest(private val requestBody: RequestBody) : OKHttpRequest,
    KoinComponent {

    private val urlFactory: UrlFactory by inject()

    override fun shortCode() = "PC"

    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    override fun getAuthenticationTypeNeeded() = RequestAuthenticationType.CONSUMER

    override fun method() = "POST"

    override fun needsAccessToken() = true

    override fun needsRefreshToken() = false

    override fun queryParams(): HashMap<String, Any>? {
        return null
    }

    /**
     * The constructor property and this method share the name requestBody, and Kotlin keeps the
     * two apart, so this returns the value passed to the constructor.
     */
    override fun requestBody(): Any = requestBody

    override fun requestBodyType() = RequestBody::class.java

    /**
     * This returns null, so no reply body type is declared for this call.
     */
    override fun responseBodyType(): Class<Void>? {
        return null
    }

    override fun url(): String {
        return urlFactory.buildUrl(Domain.CONSUMER, "/consumers/password")
    }

    /**
     * Gson writes both private fields under their SerializedName keys, which here are the same as
     * the property names.
     */
    data class RequestBody(
        @SerializedName("currentPassword")
        private var  currentPassword: String,
        @SerializedName("newPassword")
        private val newPassword: String
    )

}
