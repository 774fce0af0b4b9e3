/*
 * Describes a signed GET for a single offer on the OFFER API, with the response parsed as one
 * Offer.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;
import co.braviria.sdk.util.Utils;

import java.util.Locale;

public class OfferGetRequest extends GsonRequest<Offer> {

    public OfferGetRequest(int offerId, String giftId, Offer.Field[] projection) {
        // %d under Locale.US keeps the id in plain ASCII digits, so offer 1234 gives
        // "/offers/1234" whatever the device locale is.
        super(Method.GET, BaseRequest.API.OFFER, String.format(Locale.US, "/offers/%d", offerId), Offer.class);

        addParameter("fields", Utils.convertObjectsArrayToStringWithoutDuplicates(projection));
        // giftId is a String that callers may leave null; it goes to addParameter like the other
        // values.
        addParameter("giftId", giftId);
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "OG";
    }
}
