/*
 * Builds an authenticated GET to the consumer weighted content titles endpoint, filtered by one
 * organisation, and parses the response as an array of titles.
 */
package co.braviria.sdk.content.weightedcontent.network;

import co.braviria.sdk.content.weightedcontent.model.WeightedContentTitle;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

public class GetWeightedContentTitlesRequest extends GsonListRequest<WeightedContentTitle[]> {

	public GetWeightedContentTitlesRequest(Integer merchantId) {
		super(Method.GET, BaseRequest.API.CONSUMER, "/consumers/weightedContentTitles", WeightedContentTitle[].class);
		// The merchant id is sent under the name "organisationId".
		addQueryParam("organisationId", merchantId);
	}

	@Override
	public boolean needsAccessToken() {
		return true;
	}

}
