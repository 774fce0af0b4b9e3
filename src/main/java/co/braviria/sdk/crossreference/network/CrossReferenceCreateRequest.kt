/*
 * Builds a POST to the consumer-domain /crossReferences endpoint that links an external id to a
 * system type for the signed-in consumer. The OKHttpRequest contract reads its settings from these
 * overrides: method, URL, body, body class, date handling and auth needs. The body is a Body
 * instance, and no response body is expected.
 */
package co.braviria.sdk.crossreference.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.TimeZone

/**
 * systemType and externalId are copied into a new Body on each requestBody call.
 */
internal class CrossReferenceCreateRequest(
    private val systemType: Int,
    private val externalId: String,
    mCanBeSentBeforeInit: Boolean
) : OKHttpRequest, KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so Koin must be started before url() is called.
     */
    private val urlFactory: UrlFactory by inject()

    override fun createOkHttpRequest(): Request {
        return super.createOkHttpRequest()
    }

    /**
     * The pattern writes a literal Z, which is only correct because dateTimeTimeZone returns UTC;
     * changing one without the other mislabels times.
     */
    override fun dateTimeFormat(): String {
        return "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        return TimeZone.getTimeZone("UTC")
    }

    /**
     * Consumer credentials with an access token but no refresh token.
     */
    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun method(): String {
        return "POST"
    }

    override fun needsAccessToken(): Boolean {
        return true
    }

    override fun needsRefreshToken(): Boolean {
        return false
    }

    /**
     * Returns null rather than an empty map, so no query parameters are supplied.
     */
    override fun queryParams(): HashMap<String, Any>? {
        return null
    }

    override fun requestBody(): Any {
        return Body(systemType, externalId)
    }

    /**
     * Must stay the class of the object requestBody returns.
     */
    override fun requestBodyType(): Class<Body> {
        return Body::class.java
    }

    /**
     * @return the OKHttpRequests response body type. If null the request is expected to return an empty
     * body.
     */
    override fun responseBodyType(): Class<Void>? {
        return null
    }

    override fun shortCode(): String {
        return "CQ"
    }

    /**
     * Same path as the GET request; only the HTTP method tells the two apart.
     */
    override fun url(): String {
        return urlFactory.buildUrl(
            UrlFactory.Domain.CONSUMER,
            "/crossReferences"
        )
    }

    /**
     * With Gson, Body(3, "abc") serializes as {"systemType":3,"externalId":"abc"}; the annotations
     * keep these keys if the properties are renamed.
     */
    internal data class Body(@SerializedName("systemType") val systemType: Int,
                             @SerializedName("externalId") val externalId: String)

}
