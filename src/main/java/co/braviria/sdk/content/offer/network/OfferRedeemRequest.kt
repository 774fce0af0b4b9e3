/*
 * Builds an authenticated POST that records the redemption of an offer, sent to the CONSUMER
 * domain rather than the OFFER domain. The caller supplies a ready OfferRedeemRequestBody, which
 * is returned unchanged as the body and answered with a RedeemedOffer. Like the other offer
 * requests, it uses UTC timestamps with a literal Z, a consumer access token and no refresh token.
 */
package co.braviria.sdk.content.offer.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.offer.model.RedeemedOffer
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import java.util.TimeZone
import org.koin.core.component.inject

internal class OfferRedeemRequest(private val body: OfferRedeemRequestBody): OKHttpRequest {
    private val urlFactory by inject<UrlFactory>()

    /**
     * Mapped to the keys offerId, giftId and offerInstanceUniqueId; giftId and
     * offerInstanceUniqueId are nullable, while offerId is a plain Int and so always has a value.
     */
    data class OfferRedeemRequestBody(
            @field:SerializedName("offerId")
            val offerId: Int,
            @field:SerializedName("giftId")
            val giftId: String?,
            @field:SerializedName("offerInstanceUniqueId")
            val offerInstanceUniqueId: String?
    )

    override fun dateTimeFormat(): String {
        return "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        return TimeZone.getTimeZone("UTC")
    }

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType {
        return RequestAuthenticationType.CONSUMER
    }

    override fun method(): String {
        return "POST"
    }

    override fun needsAccessToken(): Boolean {
        return true
    }

    override fun needsRefreshToken(): Boolean {
        return false
    }

    override fun queryParams(): HashMap<String, Any>? {
        return null
    }

    override fun requestBody(): Any? {
        return body
    }

    override fun requestBodyType(): Class<OfferRedeemRequestBody> {
        return OfferRedeemRequestBody::class.java
    }

    override fun responseBodyType(): Class<RedeemedOffer> {
        return RedeemedOffer::class.java
    }

    override fun shortCode(): String {
        return "OR"
    }

    override fun url(): String {
        // The path is fixed, so the offer to redeem is identified only by the offerId in the body.
        return urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers/redeemedOffers")
    }
}
