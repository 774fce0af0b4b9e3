package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.AddPointsInfo;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardPoints;
import co.braviria.sdk.content.loyaltycard.model.PointsCreationSummary;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * This request is to add points to a loyalty card.
 * 
 * <p>
 * Response is parsed by Gson into a {@code LoyaltyCardPoints} object and passed to the user callback.
 * </p>
 */
public class AddPointsToLoyaltyCardRequest extends GsonRequest<LoyaltyCardPoints> {
    public AddPointsToLoyaltyCardRequest(AddPointsInfo addPointsInfo) {
        super(Method.POST, API.CONSUMER, "/consumers/points", LoyaltyCardPoints.class);
        setBody(mGson.toJson(addPointsInfo));
    }
    
    @Override
    protected Response<LoyaltyCardPoints> parseNetworkResponse(NetworkResponse response) {
        Response<LoyaltyCardPoints> parsedResponse = super.parseNetworkResponse(response);
        // A single summary with outcome code 2 turns the whole response into a CONFLICT error,
        // even if other summaries succeeded.
        for (PointsCreationSummary summary : parsedResponse.result.getPointCreationSummary()) {
            // outcome code 2 is reported as a conflict
            if (summary.getOutcomeCode() == 2) {
                parsedResponse = Response.error(new VolleyError(new ServerApiException(ServerError.CONFLICT, summary.getOutcomeDescription())));
                // Only the first conflicting summary's description is reported.
                break;
            }
        }
        return parsedResponse;
    }
    
    @Override
	public boolean needsAccessToken() {
		return true;
	}
}
