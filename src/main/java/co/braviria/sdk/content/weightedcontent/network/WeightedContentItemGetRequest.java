/*
 * Builds a GET request for /consumers/weightedContentItem on the consumer API that asks for one
 * item by id and type, optionally with a location, and parses the reply into a single
 * WeightedContent.
 */
package co.braviria.sdk.content.weightedcontent.network;

import co.braviria.sdk.content.weightedcontent.model.WeightedContent;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class WeightedContentItemGetRequest extends GsonRequest<WeightedContent> {
    public WeightedContentItemGetRequest(int weightedContentId, WeightedContent.Type weightedContentType, Float latitude, Float longitude) {
        super(Method.GET, BaseRequest.API.CONSUMER, "/consumers/weightedContentItem", WeightedContent.class);
        // The primitive id is boxed so that it can go through the same addQueryParameter call as
        // the nullable values.
        addQueryParameter("weightedContentId", Integer.valueOf(weightedContentId));
        addQueryParameter("type", weightedContentType);
        addQueryParameter("latitude", latitude);
        addQueryParameter("longitude", longitude);
    }

    @Override
    public String getApiShortCode() {
        return "TI";
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
