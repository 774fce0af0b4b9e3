/*
 * Declares a GET request parsed into a single VenuesChangeset, identified by the short code CS and
 * flagged as needing an access token.
 */
package co.braviria.sdk.content.venue.network;

import co.braviria.sdk.content.venue.model.VenuesChangeset;
import co.braviria.sdk.network.request.GsonRequest;

public class VenuesChangesetGetRequest extends GsonRequest<VenuesChangeset> {
    protected VenuesChangesetGetRequest() {
        super(Method.GET, null, null, null);
    }

    @Override
    public String getApiShortCode() {
        return "CS";
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
