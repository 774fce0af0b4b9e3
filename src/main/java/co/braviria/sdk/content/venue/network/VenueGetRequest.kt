/*
 * Describes the request that fetches one venue by id. It is a GET with no query or body, and it
 * needs a consumer access token but no refresh token. The response is decoded as Venue, with UTC
 * timestamps in the given pattern. The URL comes from the injected URL factory for the offer
 * domain.
 */
package co.braviria.sdk.content.venue.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.venue.model.Venue
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import org.koin.core.component.inject
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

internal class VenueGetRequest(private val venueId: Int): OKHttpRequest {

    private val urlFactory by inject<UrlFactory>()

    override fun dateTimeFormat(): String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun method(): String = "GET"

    override fun needsAccessToken(): Boolean = true

    override fun needsRefreshToken(): Boolean = false

    override fun queryParams(): HashMap<String, Any>? = null

    override fun requestBody(): Any? = null

    override fun requestBodyType(): Class<Void>? = null

    override fun responseBodyType(): Class<Venue> = Venue::class.java

    override fun shortCode(): String = "VV"

    /**
     * Locale.US keeps the id in ASCII digits whatever the device locale, so id 42 gives the path
     * /venues/42.
     */
    override fun url(): String =
        urlFactory.buildUrl(UrlFactory.Domain.OFFER, String.format(Locale.US, "/venues/%d", venueId))
}
