package co.braviria.sdk.content.loyaltycard.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiringPoints
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import java.util.TimeZone
import org.koin.core.component.inject

/**
 * The GetLoyaltyCardExpiringPointsRequest is responsible for creating the OKhttpRequest to the
 *  backend. It's been designed to return a list of expiring points corresponding to one of the consumer's
 *  loyalty cards.
 *
 * As such, it will return a list of [co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiringPoints]
 */
internal class GetLoyaltyCardExpiringPointsRequest (private val loyaltyCardId: Int, private val days: Int) : OKHttpRequest {

    private val urlFactory by inject<UrlFactory>()

    override fun shortCode() = "LE"
    /**
     * The card id is formatted into the path: id 42 gives
     * "/consumers/loyaltyCards/42/expiringPoints" on the CONSUMER domain, while the instance
     * requests use OFFER.
     */
    override fun url() = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers/loyaltyCards/%s/expiringPoints".format(loyaltyCardId))

    override fun method() = "GET"

    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    override fun getAuthenticationTypeNeeded() = RequestAuthenticationType.CONSUMER

    override fun needsAccessToken() = true

    override fun needsRefreshToken() = false

    override fun requestBody(): Any? = null

    override fun requestBodyType(): Class<Void>? = null

    /**
     * The body is read as a JSON array of expiring points, not a wrapper object.
     */
    override fun responseBodyType() = Array<LoyaltyCardExpiringPoints>::class.java

    /**
     * The days value is sent unchanged as expiringWithinDays: days 30 gives expiringWithinDays=30.
     * Zero or negative values are not rejected here.
     */
    override fun queryParams(): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        hashMap["expiringWithinDays"] = days
        return hashMap
    }

}
