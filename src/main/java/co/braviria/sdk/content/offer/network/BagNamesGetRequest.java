/*
 * Describes a signed GET to "/bags" on the OFFER_EXT API with no parameters, parsing the response
 * as a plain String array through GsonRequest.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class BagNamesGetRequest extends GsonRequest<String[]> {

    public BagNamesGetRequest() {
        super(Method.GET, BaseRequest.API.OFFER_EXT, "/bags", String[].class);
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "BN";
    }
}
