package co.braviria.sdk.content.offer;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.offer.model.CancelOfferReservationResponse;
import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.content.offer.model.OfferSearchCriteria;
import co.braviria.sdk.content.offer.model.RedeemedOffer;
import co.braviria.sdk.content.offer.model.RedeemedOfferSearchCriteria;
import co.braviria.sdk.content.offer.model.ReserveOfferRequestEntity;
import co.braviria.sdk.content.offer.model.ReserveOfferResponse;

import java.util.List;

/**
 * Methods to interact with Offers services
 */
public interface IOffersManager {

    /**
     * Retrieves Marketing Offers
     * <p>
     * Retrieves a list of marketing material that has been Mobilised
     *
     * @param offerSearchCriteria
     *              criteria object specifying the filter for the search
     *
     * @param resultCallback
     *              callback that will be notify for the result of the request
     */
    void getOffers(OfferSearchCriteria offerSearchCriteria, VMob.ResultCallback<List<Offer>> resultCallback);

    /**
     * Retrieves Redeemed Offer details
     * <p>
     * Retrieves details of an Offer that has been redeemed
     *
     * @param redeemedOfferSearchCriteria
     *              criteria object specifying the filter for the search
     *
     * @param resultCallback
     *              callback that will be notify for the result of the request
     */

    void getRedeemedOffers(RedeemedOfferSearchCriteria redeemedOfferSearchCriteria, VMob.ResultCallback<List<RedeemedOffer>> resultCallback);


    /**
     * Retrieves Terms & Conditions
     * <p>
     * retrieves Terms and Condition that match the Tags and Campaigns as well as Terms and Condition
     * defined in the configuration for the App
     *
     * @param offerId
     *              id of the offer that the terms and condition will be based on
     *
     * @param resultCallback
     *              callback that will be notify for the result of the request
     */
    void getTermsAndConditions(int offerId, VMob.ResultCallback<String> resultCallback);

    /**
     * Reserves the offers described by the request entities in one call. The callback receives a
     * single ReserveOfferResponse for the whole list.
     */
    void reserveOffers(List<ReserveOfferRequestEntity> reservationRequestList, VMob.ResultCallback<ReserveOfferResponse> resultCallback);

    /**
     * Cancels the reservations with the given ids. The callback receives one
     * CancelOfferReservationResponse whose list holds OfferReservationCancellationStatus entries.
     */
    void cancelOfferReservations(List<String> reservationIds, VMob.ResultCallback<CancelOfferReservationResponse> resultCallback);

    /**
     * Redeem Offer
     * <p>
     * Redeems an Offer, if the Offer is no longer available an error is returned.
     *
     * @param offerId
     *              the ID of the offer to redeem
     *
     * @param venueId
     *              the ID of the venue where the offer is to be redeemed
     *
     * @param RedeemOfferCode
     *              the code that would validate/verify that the offer is to be redeemed.
     *
     * @param resultCallback
     *              callback that will be notify for the result of the request
     */
    public void redeemOffer(int offerId, String venueId, String RedeemOfferCode, VMob.ResultCallback<RedeemedOffer> resultCallback);
}
