/*
 * Declares a GET request whose response is parsed as a Venue array, identified by the short code
 * GN and flagged as needing an access token.
 */
package co.braviria.sdk.content.venue.network;

import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.network.request.GsonListRequest;

public class OfferVenuesGetRequest extends GsonListRequest<Venue[]> {
    protected OfferVenuesGetRequest() {
        super(Method.GET, null, null, null);
    }

    @Override
    public String getApiShortCode() {
        return "GN";
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
