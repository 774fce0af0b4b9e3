/*
 * Builds a GET request for /consumers/weightedContentTitles on the consumer API, filtered by a
 * nullable organisationId query parameter and parsed into a WeightedContentLite array; it uses the
 * short code CL and needs an access token.
 */
package co.braviria.sdk.content.weightedcontent.network;

import co.braviria.sdk.content.weightedcontent.model.WeightedContentLite;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

public class WeightedContentLiteGetRequest extends GsonListRequest<WeightedContentLite[]> {
    public WeightedContentLiteGetRequest(Integer organisationId) {
        super(Method.GET, BaseRequest.API.CONSUMER, "/consumers/weightedContentTitles", WeightedContentLite[].class);
        addQueryParameter("organisationId", organisationId);
    }

    @Override
    public String getApiShortCode() {
        return "CL";
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
