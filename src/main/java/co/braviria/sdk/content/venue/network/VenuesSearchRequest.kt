package co.braviria.sdk.content.venue.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.venue.model.Venue
import co.braviria.sdk.content.venue.model.VenueSearchCriteria
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import org.koin.core.component.inject
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * The venues search: '/venues', or '/merchants/{merchantId}/venues' when the criteria name a merchant, one page of
 * limit venues from offset. The response is read as an array of venues.
 */
internal class VenuesSearchRequest(private val searchCriteria: VenueSearchCriteria) : OKHttpRequest {

    private val urlFactory by inject<UrlFactory>()

    override fun dateTimeFormat(): String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.CONSUMER

    override fun method(): String = "GET"

    override fun needsAccessToken(): Boolean = true

    override fun needsRefreshToken(): Boolean = false

    /**
     * Limit and offset go on both paths; an unset one is left out.
     */
    override fun queryParams(): HashMap<String, Any> {
        val queryParams = HashMap<String, Any>()
        searchCriteria.limit?.let { queryParams["limit"] = it.toInt() }
        searchCriteria.offset?.let { queryParams["offset"] = it.toInt() }
        return queryParams
    }

    override fun requestBody(): Any? = null

    override fun requestBodyType(): Class<Void>? = null

    override fun responseBodyType(): Class<Array<Venue>> = Array<Venue>::class.java

    override fun shortCode(): String = "VG"

    override fun url(): String = urlFactory.buildUrl(UrlFactory.Domain.OFFER,
        searchCriteria.merchantId?.let { String.format(Locale.US, "/merchants/%d/venues", it) } ?: "/venues")
}
