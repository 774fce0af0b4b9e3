/*
 * Describes a signed POST on the CONSUMER API that activates a gift code and returns the resulting
 * Offer parsed by Gson.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;
import co.braviria.sdk.util.Utils;

import java.util.Locale;

public class GiftOfferActivateRequest extends GsonRequest<Offer> {

    public GiftOfferActivateRequest(String code, Offer.Field[] projection) {
        // The code is placed into the path as given, so "ABC" gives "/giftCodes/ABC/activate".
        super(Method.POST, BaseRequest.API.CONSUMER,
                String.format(Locale.US, "/giftCodes/%s/activate", code), Offer.class);

        // Utils turns the projection into a single fields value with repeated entries dropped, so
        // asking for the same field twice sends it once.
        addParameter("fields", Utils.convertObjectsArrayToStringWithoutDuplicates(projection));
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "GA";
    }
}
