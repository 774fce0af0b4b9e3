/*
 * Fetches a single venue by id by wrapping the id in a VenueGetRequest and passing it, with the
 * caller's callback, to Network.sendRequest.
 */
package co.braviria.sdk.content.venue;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.content.venue.network.VenueGetRequest;
import co.braviria.sdk.network.Network;

public class VenuesManager implements IVenuesManager {
    @Override // co.braviria.sdk.content.venue.IVenuesManager
    public void getVenue(int venueId, VMob.ResultCallback<Venue> callback) {
        Network.sendRequest(new VenueGetRequest(venueId), callback);
    }
}
