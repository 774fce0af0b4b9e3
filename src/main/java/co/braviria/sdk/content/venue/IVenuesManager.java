package co.braviria.sdk.content.venue;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.venue.model.Venue;

/**
 * Results arrive through the callback, not as return values.
 */
public interface IVenuesManager {

    /**
     * Get venue with given ID
     * @param venueId - ID of venue to retrieve
     */
    public void getVenue(int venueId, VMob.ResultCallback<Venue> callback);

}
