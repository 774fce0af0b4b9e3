package co.braviria.sdk.content.venue.network;

import co.braviria.sdk.content.venue.model.VenueSearchCriteria;
import co.braviria.sdk.content.venue.model.VenuesChangeset;
import co.braviria.sdk.network.request.GsonRequest;
import co.braviria.sdk.util.DateTimeUtils;

import java.util.Date;

/**
 * Retrieves updated venues using the Changeset API
 * <p>
 * Response is parsed by Gson into a {@code VenuesChangeset} type object and passed to the user callback.
 * </p>
 */
public class GetUpdatedVenuesRequest extends GsonRequest<VenuesChangeset> {

    /**
     * Constructor to retrieve updated venues
     * @param venueSearchCriteria Criteria used to query the venues
     */
    public GetUpdatedVenuesRequest(VenueSearchCriteria venueSearchCriteria) {
        super(Method.GET, API.OFFER, "/venues/ChangeSet", VenuesChangeset.class);
        Date lastUpdatedTimestamp = venueSearchCriteria.getLastUpdateDate();
        // A null last-update date leaves lastUpdated out of the query.
        if (null != lastUpdatedTimestamp) {
            // Uses DATE_FORMATTER, not the UTC date-time formatter used for loyalty points.
            addQueryParam("lastUpdated", DateTimeUtils.DATE_FORMATTER.format(lastUpdatedTimestamp));
        }
        // Limit and offset are always sent.
        addQueryParam("limit", venueSearchCriteria.getLimit());
        addQueryParam("offset", venueSearchCriteria.getOffset());
    }

	@Override
	public boolean needsAccessToken() {
		return true;
	}

}
