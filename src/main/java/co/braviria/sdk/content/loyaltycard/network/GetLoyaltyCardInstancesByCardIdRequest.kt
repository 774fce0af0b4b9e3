/*
 * Describes a GET call on the offer domain that fetches the instances of one loyalty card, sent
 * with consumer authentication and an access token but no refresh token.
 */
package co.braviria.sdk.content.loyaltycard.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardInstance
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import java.util.TimeZone
import org.koin.core.component.inject

internal class GetLoyaltyCardInstancesByCardIdRequest(private val loyaltyCardId: Int) : OKHttpRequest {

    private val urlFactory by inject<UrlFactory>()

    override fun shortCode() = "LCI"
    override fun url(): String {
       // The card id is placed in the path, so an id of 42 requests "/loyaltyCards/42/instances".
       return urlFactory.buildUrl(UrlFactory.Domain.OFFER,  String.format("/loyaltyCards/%s/instances", this.loyaltyCardId))
    }
    override fun method() = "GET"

    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * The 'Z' in the pattern is quoted text, so this UTC zone is what makes timestamps read as
     * UTC.
     */
    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    override fun getAuthenticationTypeNeeded() = RequestAuthenticationType.CONSUMER

    override fun needsAccessToken() = true

    override fun needsRefreshToken() = false

    /**
     * There are no query parameters because the card id is sent only in the path.
     */
    override fun queryParams(): HashMap<String, Any>? = null

    override fun requestBody(): Any? = null

    override fun requestBodyType(): Class<Void>? = null

    override fun responseBodyType() = Array<LoyaltyCardInstance>::class.java

}
