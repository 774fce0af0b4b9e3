/*
 * Builds an authenticated DELETE to the same /consumers/favouriteContent path used for adding.
 * contentId and contentType go as query parameters, with the enum handed to addQueryParam
 * unconverted; getCode returns "FR".
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.FavouriteContentType;
import co.braviria.sdk.network.request.BaseRequest;

public class FavouriteContentRemoveRequest extends BaseRequest<Void> {

	public FavouriteContentRemoveRequest(String contentId, FavouriteContentType contentType) {
		super(Method.DELETE, BaseRequest.API.CONSUMER, "/consumers/favouriteContent");
		addQueryParam("contentId", contentId);
		addQueryParam("contentType", contentType);
	}

	@Override
	public String getCode() {
		return "FR";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
