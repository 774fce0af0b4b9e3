/*
 * Describes a signed DELETE on the CONSUMER API for one redeemed offer, named by its code in the
 * path, with Void as its result type.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.network.request.BaseRequest;

import java.util.Locale;

public class RedeemedOfferHideRequest extends BaseRequest<Void> {

    public RedeemedOfferHideRequest(String redeemedOfferCode) {
        // A code of "R1" gives "/consumers/redeemedOffers/R1".
        super(Method.DELETE, BaseRequest.API.CONSUMER, String.format(Locale.US, "/consumers/redeemedOffers/%s", redeemedOfferCode));
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "RH";
    }
}
