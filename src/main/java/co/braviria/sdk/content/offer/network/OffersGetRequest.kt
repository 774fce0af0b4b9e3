/*
 * Describes a consumer-authenticated GET to the offer service's /offers path, whose response is
 * read as an array of Offer. The held OfferSearchCriteria is turned into query parameters on each
 * queryParams() call. url() resolves the host through a UrlFactory taken from Koin. The other
 * overrides return fixed values: no body, an access token but no refresh token, and dates written
 * with a literal Z in UTC.
 */
package co.braviria.sdk.content.offer.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.offer.model.Offer
import co.braviria.sdk.content.offer.model.OfferSearchCriteria
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import co.braviria.sdk.util.Utils
import java.util.TimeZone
import org.koin.core.component.inject

class OffersGetRequest(
    private val searchCriteria: OfferSearchCriteria
) : OKHttpRequest {

    /**
     * Resolved from Koin lazily on the first url() call, so a Koin graph that provides a
     * UrlFactory must be started by then.
     */
    private val urlFactory: UrlFactory by inject()

    override fun shortCode(): String {
        return "OG"
    }

    override fun url(): String {
        return urlFactory.buildUrl(
            domain = UrlFactory.Domain.OFFER,
            path = "/offers"
        )
    }

    override fun method(): String {
        return "GET"
    }

    /**
     * A new map is built on every call. The three booleans are always sent, and each nullable
     * criterion is added only when set. For example, with keyword null and categoryId 7 the map
     * holds the three flags plus categoryId=7. Ids, limit and offset are sent as Int through
     * toInt().
     */
    override fun queryParams(): HashMap<String, Any> = HashMap<String, Any>().apply {
        put("isRankedSearch", searchCriteria.isRankedSearch)
        put("ignoreDayFilter", searchCriteria.isIgnoreDayFilter)
        put("ignoreDailyTimeFilter", searchCriteria.isIgnoreDailyTimeFilter)
        searchCriteria.keyword?.let { put("keyword", it) }
        searchCriteria.categoryId?.let { put("categoryId", it.toInt()) }
        searchCriteria.merchantId?.let { put("merchantId", it.toInt()) }

        // Nulls are removed first, so an empty list or one like [null, null] adds no venueId key.
        // Otherwise the remaining entries go to Utils as an array, and its result becomes the
        // value.
        searchCriteria.venueIds?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            val ids = Utils.convertObjectsArrayToStringWithoutDuplicates(it.toTypedArray())
            put("venueId", ids as Any)
        }

        searchCriteria.orderBy?.let { put("orderBy", it as Any) }
        searchCriteria.orderDir?.let { put("orderDirection", it as Any) }

        searchCriteria.limit?.let { put("limit", it.toInt()) }
        searchCriteria.offset?.let { put("offset", it.toInt()) }
        searchCriteria.tagsFilterExpression?.let { put("tagExpression", it) }

        // The same null removal and empty check as for venueIds, here applied to the requested
        // Offer fields.
        searchCriteria.fields?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            val fields = Utils.convertObjectsArrayToStringWithoutDuplicates(it.toTypedArray<Offer.Field>())
            put("fields", fields as Any)
        }
    }

    override fun requestBody(): Any? {
        return null
    }

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType {
        return RequestAuthenticationType.CONSUMER
    }

    override fun needsAccessToken(): Boolean {
        return true
    }

    override fun needsRefreshToken(): Boolean {
        return false
    }

    override fun responseBodyType(): Class<Array<Offer>> {
        return Array<Offer>::class.java
    }

    override fun requestBodyType(): Class<Void>? {
        return null
    }

    override fun dateTimeFormat(): String {
        return "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        return TimeZone.getTimeZone("UTC")
    }
}
