package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiryPoints;
import co.braviria.sdk.network.request.GsonListRequest;

import com.android.volley.Request;

/**
 * Retrieves points for a loyalty card about to expire.
 */
public class LoyaltyCardExpiryPointsGetRequest extends GsonListRequest<LoyaltyCardExpiryPoints[]> {

    /**
     * Public constructor
     *
     * @param loyaltyCardId the ID of the card from which to get the expiring points
     * @param expiringWithinDays the number of days the points expire within
     */
    public LoyaltyCardExpiryPointsGetRequest(final int loyaltyCardId, final int expiringWithinDays) {
        // The response body is a JSON array parsed into LoyaltyCardExpiryPoints[]. The card id
        // goes into the path, so card 42 gives /consumers/loyaltyCards/42/expiringPoints.
        super(Request.Method.GET, API.CONSUMER, String.format("/consumers/loyaltyCards/%s/expiringPoints", loyaltyCardId), LoyaltyCardExpiryPoints[].class);

        // The day count is sent as given, and zero or negative values are not rejected here.
        addQueryParameter("expiringWithinDays", expiringWithinDays);
    }

    @Override
    public boolean requiresAuthentication() {
        return true;
    }

    @Override
    public String getOperationCode() {
        return "LE";
    }

}
