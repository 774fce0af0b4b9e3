/*
 * Describes a consumer-authenticated POST to the offer service's /offers/reserveOffers path that
 * sends a batch of reservations and reads back one ReserveOfferResponse. Each
 * ReserveOfferRequestEntity is flattened into a map, and the maps are wrapped in Body. Serialized,
 * this gives a JSON object whose offers array holds them. The request has no query parameters, and
 * dates use a literal Z pattern in UTC.
 */
package co.braviria.sdk.content.offer.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.offer.model.ReserveOfferRequestEntity
import co.braviria.sdk.content.offer.model.ReserveOfferResponse
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import java.util.TimeZone
import org.koin.core.component.inject

class ReserveOffersRequest(
    reservations: List<ReserveOfferRequestEntity>
) : OKHttpRequest {

    private val urlFactory: UrlFactory by inject()

    /**
     * Built on the first requestBody() call and reused afterwards. offerId is always written, even
     * when null, while offerInstanceId, giftId and reserveType appear only when non-null. For
     * example, an entity with only offerId 5 becomes {offerId=5}.
     */
    private val offerReservations: List<Map<String, Any?>> by lazy {
        reservations.map {
            HashMap<String, Any?>().apply {
                put("offerId", it.offerId)
                it.offerInstanceId?.let { put("offerInstanceId", it) }
                it.giftId?.let { put("giftId", it) }
                it.reserveType?.let { put("reserveType", it) }
            }
        }
    }

    override fun shortCode(): String {
        return "RSO"
    }

    override fun url(): String {
        return urlFactory.buildUrl(
            domain = UrlFactory.Domain.OFFER,
            path = "/offers/reserveOffers"
        )
    }

    override fun method(): String {
        return "POST"
    }

    override fun queryParams(): HashMap<String, Any>? {
        return null
    }

    override fun requestBody(): Any? {
        return Body(
                offerReservations
        )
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

    override fun responseBodyType(): Class<ReserveOfferResponse> {
        return ReserveOfferResponse::class.java
    }

    override fun requestBodyType(): Class<Body> {
        return Body::class.java
    }

    override fun dateTimeFormat(): String {
        return "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        return TimeZone.getTimeZone("UTC")
    }

    /**
     * SerializedName fixes the JSON key as offers, whatever the property is named.
     */
    data class Body(
        @SerializedName("offers")
        val offers: List<Map<String, Any?>>
    )

}
