/*
 * Builds an authenticated PUT request that asks the offer service to drop one or more offer
 * reservations. The given reservation ids are turned lazily into a list of single-key maps,
 * wrapped in Body and sent as the request body; the reply is read as
 * CancelOfferReservationResponse. Dates use UTC with a literal Z suffix, and a consumer access
 * token is required but no refresh token.
 */
package co.braviria.sdk.content.offer.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.offer.model.CancelOfferReservationResponse
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import java.util.TimeZone
import org.koin.core.component.inject

class CancelOfferReservationRequest(
    reservationIds: List<String>
): OKHttpRequest {

    /**
     * Resolved through Koin on first use, so a UrlFactory must be registered before url is called.
     */
    private val urlFactory by inject<UrlFactory>()

    /**
     * Built on first access, when requestBody runs; each id becomes its own map, so ids r1 and r2
     * give [{offerReserveId: r1}, {offerReserveId: r2}] in the same order, duplicates are kept,
     * and an empty list yields an empty array.
     */
    private val unreservations: ArrayList<HashMap<String, Any>> by lazy {
        val unredeemArray : ArrayList<HashMap<String, Any>> =  ArrayList()
        reservationIds.forEach {
            val map = HashMap<String, Any>()
            map["offerReserveId"] = it
            unredeemArray.add(map)
        }
        unredeemArray
    }

    /**
     * The annotation names the JSON key, so the body takes the form {"offerReserveIds":
     * [{"offerReserveId": ...}, ...]}.
     */
    data class Body (
            @field:SerializedName("offerReserveIds")
            val offers: List<Map<String, Any>>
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
        return "PUT"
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
        return Body(unreservations)
    }

    override fun requestBodyType(): Class<Body> {
        return Body::class.java
    }

    override fun responseBodyType(): Class<CancelOfferReservationResponse> {
        return CancelOfferReservationResponse::class.java
    }

    override fun shortCode(): String {
        return "URO"
    }

    override fun url(): String {
        // The ids travel only in the body, which is why queryParams returns null.
        return urlFactory.buildUrl(UrlFactory.Domain.OFFER, "/offers/ReservedOffers/remove")
    }
    
}
