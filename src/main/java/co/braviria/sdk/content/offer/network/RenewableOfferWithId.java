/*
 * Describes a signed GET on the OFFER API for one renewable redeemed offer by id, with the
 * response parsed as a single Offer.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import java.util.Locale;

public class RenewableOfferWithId extends GsonRequest<Offer> {

    public RenewableOfferWithId(int offerId) {
        // The int goes through %s, so offerId 7 gives "/redeemedOffers/renewable/7".
        super(Method.GET, BaseRequest.API.OFFER,
            String.format(Locale.US, "/redeemedOffers/renewable/%s", offerId),
            Offer.class
        );
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "RO";
    }
}
