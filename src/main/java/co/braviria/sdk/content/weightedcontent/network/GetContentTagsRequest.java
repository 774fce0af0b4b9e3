/*
 * Builds an authenticated GET to the offer API's content tags endpoint, passing the tag group code
 * as the "tagCode" query parameter and parsing the response as an array of tags.
 */
package co.braviria.sdk.content.weightedcontent.network;

import co.braviria.sdk.content.weightedcontent.model.ContentTag;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

/**
 * Request returning the content tags of a tag group
 */
public class GetContentTagsRequest extends GsonListRequest<ContentTag[]> {

	public GetContentTagsRequest(String tagGroupCode) {
		super(Method.GET, BaseRequest.API.OFFER, "/contentTags", ContentTag[].class);
		addQueryParam("tagCode", tagGroupCode);
	}

	/**
	 * Every call to this endpoint must carry the access token.
	 */
	@Override
	public boolean needsAccessToken() {
		return true;
	}

}
