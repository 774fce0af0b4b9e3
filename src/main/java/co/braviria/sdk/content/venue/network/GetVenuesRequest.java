package co.braviria.sdk.content.venue.network;

import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.content.venue.model.VenueSearchCriteria;
import co.braviria.sdk.network.request.GsonListRequest;

import java.util.Locale;

/**
 * This request retrieves the venues based on criteria
 *
 * <p>
 * Response is parsed by Gson into a {@code Venue[]} and passed to the user callback.
 * </p>
 */
public class GetVenuesRequest extends GsonListRequest<Venue[]> {

    /**
     * Constructor to send additional criteria that defines the query to the Venues API
     * @param venueSearchCriteria Criteria used to query the list of active venues
     */
    public GetVenuesRequest(VenueSearchCriteria venueSearchCriteria) {
        // The path is built by a static helper because it has to be ready inside the super call.
        super(Method.GET, API.OFFER, buildVenuesPath(venueSearchCriteria), Venue[].class);
        // Limit and offset are sent on both the merchant path and the plain venues path.
        addQueryParam("limit", venueSearchCriteria.getLimit());
        addQueryParam("offset", venueSearchCriteria.getOffset());
    }
    
    @Override
    public boolean needsAccessToken() {
    	return true;
    }

    /**
     * Build the proper venues path based on the provided criteria<br>
     * - if a merchant id is specified then we use the path '{@code /merchants/{merchantId}/venues}'<br>
     * - if no merchant id is specified then we use the '{@code /venues}' path
     *
     * @param venueSearchCriteria Venue search criteria that can optionally hold a merchant ID
     * @return venues request path
     */
    private static String buildVenuesPath(VenueSearchCriteria venueSearchCriteria) {
        final Integer merchantId = venueSearchCriteria.getMerchantId();
        // A null merchant id selects "/venues"; Locale.US keeps the id in ASCII digits, e.g. 42
        // gives "/merchants/42/venues".
        return merchantId != null
                ? String.format(Locale.US, "/merchants/%d/venues", merchantId)
                : "/venues";
    }

}
