/*
 * Describes a signed DELETE that removes one offer from a named bag on the OFFER_EXT API and
 * parses the reply as an Offer array.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class BagOffersRemoveRequest extends GsonRequest<Offer[]> {

    public BagOffersRemoveRequest(String bagName, int offerId) {
        // The offer id is written into the path's query string rather than added through
        // addParameter, so bag "fav" and offer 42 give "/bags/fav?offerIds=42".
        super(Method.DELETE, BaseRequest.API.OFFER_EXT,
                "/bags/" + bagName + "?offerIds=" + offerId, Offer[].class);
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "BD";
    }
}
