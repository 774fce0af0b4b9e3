/*
 * Describes a GET request to the location API's /cities path, parsed by Gson into a City array and
 * sent without an access token.
 */
package co.braviria.sdk.location.network;

import co.braviria.sdk.location.model.City;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

/**
 * Request for getting all cities.
 */
public class CitiesGetRequest extends GsonListRequest<City[]> {

    public CitiesGetRequest() {
        super(Method.GET, BaseRequest.API.LOCATION, "/cities", City[].class);
    }

    @Override
    public String getApiShortCode() {
        // Returns a fixed short code for this request type.
        return "CY";
    }

    @Override
    public boolean needsAccessToken() {
        return false;
    }
}
