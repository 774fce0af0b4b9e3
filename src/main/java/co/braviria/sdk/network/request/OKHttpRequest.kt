/*
 * Describes one API call through overridable methods and turns it into an OkHttp Request.
 * buildOkHttpRequest parses url(), appends queryParams(), serializes requestBody() with a Gson
 * converter set to the call's date format and time zone, and tags the result with RequestMetaData.
 * Later header and validation steps read that tag for the auth type and token needs.
 */
package co.braviria.sdk.network.request

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.converters.GsonConverterFactory
import java.util.TimeZone
import okhttp3.HttpUrl
import okhttp3.Request
import org.koin.core.component.KoinComponent

interface OKHttpRequest: KoinComponent {

    fun requestBodyType(): Class<*>?
    fun responseBodyType(): Class<*>?

    fun getAuthenticationTypeNeeded(): RequestAuthenticationType

    fun method(): String
    fun shortCode(): String
    fun url(): String
    fun requestBody(): Any?

    fun dateTimeFormat(): String
    fun dateTimeTimeZone(): TimeZone?
    fun queryParams(): HashMap<String, *>?

    @Deprecated("not used any more")
    fun needsAccessToken(): Boolean
    fun needsRefreshToken(): Boolean

    fun createOkHttpRequest(): Request = buildOkHttpRequest()

    fun buildOkHttpRequest(): Request {
        return Request.Builder().run {
            // HttpUrl.parse returns null for a malformed or non-http(s) URL, so the build fails
            // here with the implementing class in the message.
            val urlBuilder = HttpUrl.parse(url())?.newBuilder() ?: throw IllegalArgumentException("Failed to create the URL for ${this@OKHttpRequest.javaClass}")
            queryParams()?.apply {
                for ((key, value) in this) {
                    // Each value goes through toString, so a null value is sent as the text
                    // "null". Order follows HashMap iteration; for example {page=2} yields
                    // ?page=2.
                    urlBuilder.addQueryParameter(key, value.toString())
                }
            }
            val okUrl = urlBuilder.build()
            url(okUrl)
            // The body stays null unless both requestBody() and requestBodyType() are non-null.
            // OkHttp rejects a null body for methods such as POST, and any body for GET.
            method(
                method(),
                requestBody()?.let { requestBody ->
                    requestBodyType()?.let { type ->
                        @Suppress("UNCHECKED_CAST")
                        GsonConverterFactory.create(
                            dateTimeFormat(),
                            dateTimeTimeZone()
                        ).createRequestBodyConverter(type as Class<Any>).convert(requestBody)
                    }
                }
            )
            @Suppress("UNCHECKED_CAST")
            tag(RequestMetaData(
                requestClass = this@OKHttpRequest.javaClass,
                responseBodyType = responseBodyType() as Class<Any>?,
                authType = getAuthenticationTypeNeeded(),
                dateTimeFormat = dateTimeFormat(),
                timeZone = dateTimeTimeZone(),
                shortCode = shortCode(),
                needsRefreshToken = needsRefreshToken(),
                needsAccessToken = needsAccessToken(),
            ))
            build()
        }
    }
}
