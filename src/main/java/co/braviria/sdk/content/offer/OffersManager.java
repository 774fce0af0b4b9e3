/*
 * Performs offer operations (listing, redeemed history, terms, reservation, cancellation and
 * redemption) as network calls. Each method turns its arguments into one request object and hands
 * it, with the caller's typed callback, to Network.sendRequest, which delivers the parsed result
 * or the error. The class keeps no state and checks no arguments, so order of calls is up to the
 * caller. One example is reserving an offer before redeeming it with the returned reservation
 * code.
 */
package co.braviria.sdk.content.offer;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.offer.model.CancelOfferReservationResponse;
import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.content.offer.model.OfferSearchCriteria;
import co.braviria.sdk.content.offer.model.RedeemedOffer;
import co.braviria.sdk.content.offer.model.RedeemedOfferSearchCriteria;
import co.braviria.sdk.content.offer.model.ReserveOfferRequestEntity;
import co.braviria.sdk.content.offer.model.ReserveOfferResponse;
import co.braviria.sdk.content.offer.network.CancelOfferReservationRequest;
import co.braviria.sdk.content.offer.network.OfferRedeemRequest;
import co.braviria.sdk.content.offer.network.OfferTermsAndConditionsGetRequest;
import co.braviria.sdk.content.offer.network.OffersGetRequest;
import co.braviria.sdk.content.offer.network.RedeemedOffersGetRequest;
import co.braviria.sdk.content.offer.network.ReserveOffersRequest;
import co.braviria.sdk.network.Network;

import java.util.List;

/**
 * Manager class for Offers content. <br/>
 *
 * @see IOffersManager
 */
public class OffersManager implements IOffersManager {

    @Override
    public void cancelOfferReservations(List<String> reservationsCodes, VMob.ResultCallback<CancelOfferReservationResponse> callback) {
        // All listed reservation codes go in a single request, and one response covers the whole
        // batch.
        Network.sendRequest(new CancelOfferReservationRequest(reservationsCodes), callback);
    }

    @Override
    public void getOffers(OfferSearchCriteria searchCriteria, VMob.ResultCallback<List<Offer>> callback) {
        Network.sendRequest(new OffersGetRequest(searchCriteria), callback);
    }

    @Override
    public void getRedeemedOffers(RedeemedOfferSearchCriteria searchCriteria, VMob.ResultCallback<List<RedeemedOffer>> callback) {
        Network.sendRequest(new RedeemedOffersGetRequest(searchCriteria), callback);
    }

    @Override
    public void getTermsAndConditions(int offerId, VMob.ResultCallback<String> callback) {
        // The offer id is passed as is; the callback receives the terms as one String.
        Network.sendRequest(new OfferTermsAndConditionsGetRequest(offerId), callback);
    }

    @Override
    public void redeemOffer(int offerId, String reservationCode, String redeemCode, VMob.ResultCallback<RedeemedOffer> callback) {
        // Only redeemOffer builds a separate body object first, packing the offer id and both
        // codes together; null codes are passed through unchanged.
        OfferRedeemRequest.OfferRedeemRequestBody body =
                new OfferRedeemRequest.OfferRedeemRequestBody(offerId,reservationCode,redeemCode);

        Network.sendRequest(new OfferRedeemRequest(body), callback);
    }

    @Override
    public void reserveOffers(List<ReserveOfferRequestEntity> reservationList, VMob.ResultCallback<ReserveOfferResponse> callback) {
        // Every entry in the list is sent in one request, and one ReserveOfferResponse covers them
        // all.
        Network.sendRequest(new ReserveOffersRequest(reservationList), callback);
    }
}
