package co.braviria.sdk.content.venue;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.content.venue.model.VenueSearchCriteria;

import java.util.List;

/**
 * Results arrive through the callback, not as return values.
 */
public interface IVenuesManager {

    /**
     * Get venue with given ID
     * @param venueId - ID of venue to retrieve
     */
    public void getVenue(int venueId, VMob.ResultCallback<Venue> callback);

    /**
     * Get the venues that match the criteria: one page of them, from its offset
     * @param venueSearchCriteria - paging, and the merchant whose venues to list if one is set
     */
    public void getVenues(VenueSearchCriteria venueSearchCriteria, VMob.ResultCallback<List<Venue>> callback);

}
