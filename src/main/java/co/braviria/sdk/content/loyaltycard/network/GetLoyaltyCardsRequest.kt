/*
 * Describes an authenticated GET of loyalty cards on the offer domain, for a request layer that
 * reads each override. Only the search criteria shape the call, through query parameters, and the
 * result is read as an array of cards.
 */
package co.braviria.sdk.content.loyaltycard.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCard
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardSearchCriteria
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap
import java.util.TimeZone

class GetLoyaltyCardsRequest(private val loyaltyCardSearchCriteria: LoyaltyCardSearchCriteria) : OKHttpRequest, KoinComponent {

    /**
     * Koin's inject() resolves lazily on first access, so url() needs Koin started before it is
     * called.
     */
    private val urlFactory: UrlFactory by inject()

    override fun method(): String {
        return "GET"
    }

    override fun url(): String {
        return urlFactory.buildUrl(UrlFactory.Domain.OFFER, "/loyaltycards")
    }

    override fun shortCode(): String {
        return "LR"
    }

    override fun needsAccessToken(): Boolean {
        return true
    }

    override fun needsRefreshToken(): Boolean {
        return false
    }

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType {
        return RequestAuthenticationType.CONSUMER
    }

    /**
     * The 'Z' is a quoted literal, not a zone offset, so times match UTC only because
     * dateTimeTimeZone() supplies UTC.
     */
    override fun dateTimeFormat(): String {
        return "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        return TimeZone.getTimeZone("UTC")
    }

    override fun requestBody(): Any? {
        return null
    }

    /**
     * Callers get an array of LoyaltyCard, possibly empty, never a single object.
     */
    override fun responseBodyType(): Class<Array<LoyaltyCard>> {
        return Array<LoyaltyCard>::class.java
    }

    override fun queryParams(): HashMap<String, Any> {
        val queryMap = HashMap<String, Any>()
        // Each criterion is added only when non-null, so criteria with no fields set give an empty
        // map.
        loyaltyCardSearchCriteria.merchantId?.let { queryMap["merchantId"] = it.toInt() }
        loyaltyCardSearchCriteria.tagsFilterExpression?.let { queryMap["tagExpression"] = it }
        return queryMap
    }

    override fun requestBodyType(): Class<Void>? {
        return null
    }

}
