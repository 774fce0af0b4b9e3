/*
 * Describes a GET request for one city from the location API, parsed by Gson into a City and sent
 * without an access token.
 */
package co.braviria.sdk.location.network;

import co.braviria.sdk.location.model.City;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import java.util.Locale;

/**
 * Request for a particular city.
 */
public class CityGetRequest extends GsonRequest<City> {

    public CityGetRequest(int cityId) {
        // Locale.US keeps the formatted id in ASCII digits, so cityId 42 gives "/cities/42" and -5
        // gives "/cities/-5".
        super(Method.GET, BaseRequest.API.LOCATION, String.format(Locale.US, "/cities/%d", cityId), City.class);
    }

    @Override
    public String getApiShortCode() {
        return "CN";
    }

    @Override
    public boolean needsAccessToken() {
        return false;
    }
}
