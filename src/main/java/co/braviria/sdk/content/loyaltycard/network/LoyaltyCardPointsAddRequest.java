/*
 * Sends an authenticated POST to the consumer points endpoint with an AddPointsInfo serialized as
 * JSON, and decodes the reply into LoyaltyCardPoints. After the parent parses the response, each
 * points creation summary is checked, and a summary with outcome code 2 turns the whole result
 * into a conflict error. Any other response passes through unchanged.
 */
package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.AddPointsInfo;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardPoints;
import co.braviria.sdk.content.loyaltycard.model.PointsCreationSummary;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Creates a loyalty point transaction for a loyalty card
 */
public class LoyaltyCardPointsAddRequest extends GsonRequest<LoyaltyCardPoints> {

    /**
     * Public constructor
     *
     * @param addPointsInfo the add points info model
     */
    public LoyaltyCardPointsAddRequest(final AddPointsInfo addPointsInfo) {
        super(Request.Method.POST, API.CONSUMER, "/consumers/points", LoyaltyCardPoints.class);

        // The body is the Gson JSON form of addPointsInfo, so its serialized field names decide
        // the request payload.
        setBody(mGson.toJson(addPointsInfo));
    }

    @Override
    public boolean requiresAuthentication() {
        return true;
    }

    @Override
    public String getOperationCode() {
        return "AL";
    }

    @Override
    protected Response<LoyaltyCardPoints> parseNetworkResponse(NetworkResponse response) {
        final Response<LoyaltyCardPoints> parsedResponse = super.parseNetworkResponse(response);

        // A null result or a missing summary list skips the outcome check, and the parent's
        // response is returned as is.
        if (parsedResponse.result == null || parsedResponse.result.getPointCreationSummary() == null) {
            return parsedResponse;
        }

        // The first summary with code 2 wins and later ones are not examined. For example, codes
        // 0, 2, 2 give an error with the second summary's description.
        for (final PointsCreationSummary summary : parsedResponse.result.getPointCreationSummary()) {
            final int outcomeCode = summary.getOutcomeCode();

            if (outcomeCode == 2) {
                // Report the outcome as a conflict error
                return Response.error(new VolleyError(new ServerApiException(ServerError.CONFLICT, summary.getOutcomeDescription())));
            }
        }

        return parsedResponse;
    }
}
