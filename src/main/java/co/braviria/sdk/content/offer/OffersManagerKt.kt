/*
 * Builds an OkHttp request from each offer call's arguments on the calling thread, then launches a
 * coroutine on the main dispatcher that sends it through the injected NetworkManager and reports
 * to the optional callback. Cancel, redeem and reserve pass the callback straight to
 * sendRequestWithCallback. The three get methods call sendRequest themselves and reshape the
 * decoded array before calling back. The only shared state is the injected manager and the one
 * scope, so calls do not depend on each other's order.
 */
package co.braviria.sdk.content.offer

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.content.offer.model.CancelOfferReservationResponse
import co.braviria.sdk.content.offer.model.Offer
import co.braviria.sdk.content.offer.model.OfferSearchCriteria
import co.braviria.sdk.content.offer.model.RedeemedOffer
import co.braviria.sdk.content.offer.model.RedeemedOfferSearchCriteria
import co.braviria.sdk.content.offer.model.ReserveOfferRequestEntity
import co.braviria.sdk.content.offer.model.ReserveOfferResponse
import co.braviria.sdk.content.offer.network.CancelOfferReservationRequest
import co.braviria.sdk.content.offer.network.OfferRedeemRequest
import co.braviria.sdk.content.offer.network.OfferTermsAndConditionsGetRequest
import co.braviria.sdk.content.offer.network.OffersGetRequest
import co.braviria.sdk.content.offer.network.RedeemedOffersGetRequest
import co.braviria.sdk.content.offer.network.ReserveOffersRequest
import co.braviria.sdk.network.NetworkManager
import co.braviria.sdk.network.sendRequestWithCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class OffersManagerKt : IOffersManager, KoinComponent {
    /**
     * Resolved through Koin on first access, so a NetworkManager must be registered before the
     * first launched coroutine touches it.
     */
    private val networkManager by inject<NetworkManager>()
    /**
     * Each launch returns at once, so every public method returns before its result arrives, and
     * the get methods' callback calls run on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun cancelOfferReservations(
        offerReservationIds: List<String>,
        callback: VMob.ResultCallback<CancelOfferReservationResponse>?
    ) {
        // Building before launch means an error while building the request surfaces in the caller,
        // not inside the coroutine.
        val request = CancelOfferReservationRequest(offerReservationIds).buildOkHttpRequest()
        coroutineScope.launch {
            networkManager.sendRequestWithCallback(request, callback = callback)
        }
    }

    override fun getOffers(
        offerSearchCriteria: OfferSearchCriteria,
        callback: VMob.ResultCallback<List<Offer>>?
    ) {
        val request = OffersGetRequest(offerSearchCriteria).buildOkHttpRequest()
        coroutineScope.launch {
            // The body is decoded as an array and handed to the caller as a List, so an empty
            // response becomes an empty list.
            val result = networkManager.sendRequest<Array<Offer>>(request)
            result.onSuccess { offersResponse ->
                callback?.onSuccess(offersResponse.toList())
            }
            // Success and failure are exclusive on a Result, so at most one callback method fires
            // per call, and none when callback is null.
            result.exceptionOrNull()?.let { exception ->
                callback?.onFailure(exception as VMobException)
            }
        }
    }

    override fun getRedeemedOffers(
        redeemedOfferSearchCriteria: RedeemedOfferSearchCriteria,
        callback: VMob.ResultCallback<List<RedeemedOffer>>?
    ) {
        val request = RedeemedOffersGetRequest(redeemedOfferSearchCriteria).buildOkHttpRequest()
        coroutineScope.launch {
            val result = networkManager.sendRequest<Array<RedeemedOffer>>(request)
            result.onSuccess { offersResponse ->
                callback?.onSuccess(offersResponse.toList())
            }
            result.exceptionOrNull()?.let { exception ->
                callback?.onFailure(exception as VMobException)
            }
        }
    }

    override fun getTermsAndConditions(offerId: Int, callback: VMob.ResultCallback<String>?) {
        val request = OfferTermsAndConditionsGetRequest(offerId).buildOkHttpRequest()
        coroutineScope.launch {
            val result = networkManager.sendRequest<Array<OfferTermsAndConditionsGetRequest.TermsAndConditions>>(request)
            result.onSuccess { terms ->
                callback?.onSuccess(terms.firstOrNull()?.getContent())
            }
            result.exceptionOrNull()?.let { exception ->
                callback?.onFailure(exception as VMobException)
            }
        }
    }

    override fun redeemOffer(
        offerId: Int,
        giftId: String?,
        offerInstanceId: String?,
        callback: VMob.ResultCallback<RedeemedOffer>?
    ) {
        // Null giftId or offerInstanceId are put into the body as given; nothing here checks them.
        val requestBody = OfferRedeemRequest.OfferRedeemRequestBody(offerId, giftId, offerInstanceId)
        val request = OfferRedeemRequest(requestBody).buildOkHttpRequest()
        coroutineScope.launch {
            networkManager.sendRequestWithCallback(request, callback = callback)
        }
    }

    override fun reserveOffers(
        reserveOfferEntities: List<ReserveOfferRequestEntity>,
        callback: VMob.ResultCallback<ReserveOfferResponse>?
    ) {
        val request = ReserveOffersRequest(reserveOfferEntities).buildOkHttpRequest()
        coroutineScope.launch {
            networkManager.sendRequestWithCallback(request, callback = callback)
        }
    }
}
