/*
 * Describes a signed GET on the OFFER API that lists renewable redeemed offers, parsed as an Offer
 * array through GsonRequest rather than GsonListRequest.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import java.util.Locale;

public class RenewableOffers extends GsonRequest<Offer[]> {

    public RenewableOffers() {
        // The format string has no placeholders, so the path is exactly
        // "/redeemedOffers/renewable".
        super(Method.GET, BaseRequest.API.OFFER,
            String.format(Locale.US, "/redeemedOffers/renewable"),
            Offer[].class
        );
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "RG";
    }
}
