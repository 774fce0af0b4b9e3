/*
 * Describes a GET request for one state from the location API, parsed by Gson into a State and
 * sent without an access token.
 */
package co.braviria.sdk.location.network;

import co.braviria.sdk.location.model.State;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import java.util.Locale;

/**
 * Request for a particular state.
 */
public class StateGetRequest extends GsonRequest<State> {

    public StateGetRequest(int stateId) {
        // Locale.US keeps the digits ASCII, so stateId 3 gives "/states/3".
        super(Method.GET, BaseRequest.API.LOCATION, String.format(Locale.US, "/states/%d", stateId), State.class);
    }

    @Override
    public String getApiShortCode() {
        return "SW";
    }

    @Override
    public boolean needsAccessToken() {
        return false;
    }
}
