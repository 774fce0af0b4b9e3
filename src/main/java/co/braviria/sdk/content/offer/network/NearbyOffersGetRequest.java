/*
 * Describes a signed GET to "/nearByOffers" on the OFFER API that lists offers around a point,
 * with the response parsed as an Offer array by GsonListRequest.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;
import co.braviria.sdk.util.Utils;

public class NearbyOffersGetRequest extends GsonListRequest<Offer[]> {

    public NearbyOffersGetRequest(double latitude, double longitude, Integer categoryId,
            Integer offset, Integer limit, Offer.Field[] projection) {
        super(Method.GET, BaseRequest.API.OFFER, "/nearByOffers", Offer[].class);

        // The coordinates are primitive doubles, so both are always supplied, while category,
        // limit and offset are nullable Integers passed along as they come.
        addParameter("latitude", latitude);
        addParameter("longitude", longitude);
        addParameter("categoryId", categoryId);
        addParameter("limit", limit);
        addParameter("offset", offset);
        // Utils turns the projection into a single fields value with duplicate fields dropped.
        addParameter("fields", Utils.convertObjectsArrayToStringWithoutDuplicates(projection));
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "NG";
    }
}
