/*
 * Describes a GET request to the location API for the cities of one state, parsed by Gson into a
 * City array, with no access token.
 */
package co.braviria.sdk.location.network;

import co.braviria.sdk.location.model.City;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

import java.util.Locale;

/**
 * Request for a list of Cities for a state.
 */
public class StateCitiesGetRequest extends GsonListRequest<City[]> {

    public StateCitiesGetRequest(int stateId) {
        // The state id goes into the middle of the path, so stateId 7 gives "/states/7/cities".
        super(Method.GET, BaseRequest.API.LOCATION, String.format(Locale.US, "/states/%d/cities", stateId), City[].class);
    }

    @Override
    public String getApiShortCode() {
        return "SE";
    }

    @Override
    public boolean needsAccessToken() {
        return false;
    }
}
