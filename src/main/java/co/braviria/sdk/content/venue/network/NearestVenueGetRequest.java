/*
 * Declares a GET request parsed with Gson into one NearestVenue, identified by the short code NV
 * and flagged as needing an access token.
 */
package co.braviria.sdk.content.venue.network;

import co.braviria.sdk.content.venue.model.NearestVenue;
import co.braviria.sdk.network.request.GsonRequest;

public class NearestVenueGetRequest extends GsonRequest<NearestVenue> {
    protected NearestVenueGetRequest() {
        super(Method.GET, null, null, null);
    }

    @Override
    public String getApiShortCode() {
        return "NV";
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
