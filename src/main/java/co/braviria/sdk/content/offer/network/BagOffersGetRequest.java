/*
 * Describes a signed GET for the offers in one named bag on the OFFER_EXT API, parsing the
 * response as an Offer array.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class BagOffersGetRequest extends GsonRequest<Offer[]> {

    public BagOffersGetRequest(String bagName) {
        // The bag name is joined onto the path as given, so "fav" gives "/bags/fav".
        super(Method.GET, BaseRequest.API.OFFER_EXT, "/bags/" + bagName, Offer[].class);
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "GB";
    }
}
