/*
 * Builds a GET to the consumer-domain /crossReferences endpoint that lists the consumer's cross
 * references, optionally filtered by system type. It sends no body and expects the response as an
 * array of CrossReference. It is configured the same way as the create request: consumer auth, an
 * access token and UTC dates.
 */
package co.braviria.sdk.crossreference.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.crossreference.model.CrossReference
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.TimeZone

/**
 * A null systemType means the list is not filtered.
 */
internal class CrossReferenceGetRequest(private val systemType: Int?) : OKHttpRequest, KoinComponent {
    /**
     * Injected lazily via Koin, so Koin must be running before url() is called.
     */
    private val urlFactory: UrlFactory by inject()

    override fun createOkHttpRequest(): Request {
        return super.createOkHttpRequest()
    }

    /**
     * The literal Z is only accurate because dateTimeTimeZone returns UTC.
     */
    override fun dateTimeFormat(): String {
        return "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        return TimeZone.getTimeZone("UTC")
    }

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun method(): String {
        return "GET"
    }

    override fun needsAccessToken(): Boolean {
        return true
    }

    override fun needsRefreshToken(): Boolean {
        return false
    }

    /**
     * Builds a new map on each call. For example, systemType 5 gives {systemType=5}, while null
     * gives an empty map rather than null.
     */
    override fun queryParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        systemType?.let {
            params["systemType"] = it
        }
        return params
    }

    override fun requestBody(): Any? {
        return null
    }

    /**
     * Null, matching the null requestBody, because a GET carries no body.
     */
    override fun requestBodyType(): Class<Void>? {
        return null
    }

    /**
     * An array class, so the response JSON is expected to be a top-level array.
     */
    override fun responseBodyType(): Class<Array<CrossReference>> {
        return Array<CrossReference>::class.java
    }

    override fun shortCode(): String {
        return "CR"
    }

    /**
     * Same path as CrossReferenceCreateRequest; only the method differs.
     */
    override fun url(): String {
        return urlFactory.buildUrl(
            UrlFactory.Domain.CONSUMER,
            "/crossReferences"
        )
    }

}
