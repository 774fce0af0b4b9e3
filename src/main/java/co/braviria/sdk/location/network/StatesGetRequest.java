/*
 * Describes a GET request to the location API's /states path, parsed by Gson into a State array
 * and sent without an access token.
 */
package co.braviria.sdk.location.network;

import co.braviria.sdk.location.model.State;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

/**
 * Request for getting all states
 */
public class StatesGetRequest extends GsonListRequest<State[]> {

    public StatesGetRequest() {
        super(Method.GET, BaseRequest.API.LOCATION, "/states", State[].class);
    }

    @Override
    public String getApiShortCode() {
        return "SG";
    }

    @Override
    public boolean needsAccessToken() {
        return false;
    }
}
