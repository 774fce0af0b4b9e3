/*
 * Read-only snapshot of a request's settings, attached as the OkHttp tag by buildOkHttpRequest and
 * read back by RequestHeaders and RequestValidator.
 */
package co.braviria.sdk.network.request

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import java.util.TimeZone

data class RequestMetaData<T> (
        val requestClass: Class<*>,
        val responseBodyType: Class<T>?,
        val authType: RequestAuthenticationType,
        val dateTimeFormat: String,
        val timeZone: TimeZone?,
        val shortCode: String,
        val needsRefreshToken: Boolean,
        val needsAccessToken: Boolean
)
