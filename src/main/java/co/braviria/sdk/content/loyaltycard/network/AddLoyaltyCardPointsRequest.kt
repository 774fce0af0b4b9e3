package co.braviria.sdk.content.loyaltycard.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.loyaltycard.model.AddPointsInfo
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardPoints
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import java.util.TimeZone
import org.koin.core.component.inject

/**
 * Creates a points transaction on one of the consumer's loyalty cards (the AddPointsInfo as the body) and returns the
 * card's points with a summary per instance that the points went to.
 */
internal class AddLoyaltyCardPointsRequest(private val addPointsInfo: AddPointsInfo) : OKHttpRequest {

    private val urlFactory by inject<UrlFactory>()

    override fun shortCode() = "AL"

    override fun url() = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers/points")

    override fun method() = "POST"

    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    override fun getAuthenticationTypeNeeded() = RequestAuthenticationType.CONSUMER

    override fun needsAccessToken() = true

    override fun needsRefreshToken() = false

    override fun queryParams(): HashMap<String, Any>? = null

    override fun requestBody(): Any = addPointsInfo

    override fun requestBodyType() = AddPointsInfo::class.java

    override fun responseBodyType() = LoyaltyCardPoints::class.java
}
