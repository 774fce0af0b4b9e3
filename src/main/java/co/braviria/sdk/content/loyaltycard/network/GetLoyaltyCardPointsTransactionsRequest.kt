/*
 * Describes a GET call on the consumer domain that fetches points transactions for one loyalty
 * card, optionally limited by a start date and an end date. The card id and any dates are sent as
 * query parameters, and the response is read as a single list object.
 */
package co.braviria.sdk.content.loyaltycard.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.loyaltycard.model.PointsTransactionList
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import co.braviria.sdk.util.DateTimeUtils
import java.util.Date
import java.util.TimeZone
import org.koin.core.component.inject

/**
 * The GetLoyaltyCardPointsTransactionsRequest is responsible for creating the OKhttpRequest to the
 *  backend. It's been designed to return a list of transactions corresponding to one of the consumer's
 *  loyalty cards.
 *
 * As such, it will return a list of [co.braviria.sdk.content.loyaltycard.model.PointsTransactionList]
 */

internal class GetLoyaltyCardPointsTransactionsRequest (private val loyaltyCardId: Int, private val startDate: Date?, private val endDate: Date?) : OKHttpRequest {

    private val urlFactory by inject<UrlFactory>()

    override fun shortCode() = "LP"
    /**
     * The path is fixed, and queryParams picks the card through loyaltyCardId.
     */
    override fun url() = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers/pointsrequests")

    override fun method() = "GET"

    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    override fun getAuthenticationTypeNeeded() = RequestAuthenticationType.CONSUMER

    override fun needsAccessToken() = true

    override fun needsRefreshToken() = false

    override fun requestBody(): Any? = null

    override fun requestBodyType(): Class<Void>? = null

    /**
     * The response is one PointsTransactionList object, not an array.
     */
    override fun responseBodyType() = PointsTransactionList::class.java

    override fun queryParams(): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        hashMap["loyaltyCardId"] = loyaltyCardId
        // Both bounds are turned into strings with one formatter from DateTimeUtils, created each
        // time this method runs.
        val dateFormat = DateTimeUtils.createDateTimeFormatterUTC()
        // A null date leaves its key out entirely rather than sending an empty value, so a start
        // date with a null end date sends only loyaltyCardId and startDate.
        startDate?.let {date -> dateFormat.format(date).also{ startDateFormatted ->
            hashMap.put("startDate", startDateFormatted)
        }}
        endDate?.let {date -> dateFormat.format(date).also{ endDateFormatted ->
            hashMap.put("endDate", endDateFormatted)
        }}

        // The map always holds loyaltyCardId, plus zero, one or two date keys.
        return hashMap
    }

}
