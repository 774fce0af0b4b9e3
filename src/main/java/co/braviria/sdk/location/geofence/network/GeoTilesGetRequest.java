/*
 * A GET request whose response is parsed into an array of GeoTile; it is sent without an access
 * token and is identified by the API short code GG.
 */
package co.braviria.sdk.location.geofence.network;

import co.braviria.sdk.location.geofence.model.GeoTile;
import co.braviria.sdk.network.request.GsonRequest;

public class GeoTilesGetRequest extends GsonRequest<GeoTile[]> {

    @Override
    public String getApiShortCode() {
        return "GG";
    }

    @Override
    public boolean needsAccessToken() {
        return false;
    }

    protected GeoTilesGetRequest() {
        super(Method.GET, null, null, null);
    }
}
