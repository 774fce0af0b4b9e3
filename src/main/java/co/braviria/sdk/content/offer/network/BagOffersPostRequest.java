/*
 * Describes a signed POST that adds one offer to a named bag on the OFFER_EXT API, with Void as
 * its result type.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.network.request.BaseRequest;

public class BagOffersPostRequest extends BaseRequest<Void> {

    public BagOffersPostRequest(String bagName, int offerId) {
        super(Method.POST, BaseRequest.API.OFFER_EXT, "/bags/" + bagName);

        // The body field holds an array, so a single offerId of 42 is wrapped as the one-element
        // array {42}.
        addBodyParameter("offerIds", new int[] {offerId});
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "BP";
    }
}
