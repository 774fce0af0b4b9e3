/*
 * Builds an authenticated POST to /consumers/favouriteContent with contentId as a plain parameter.
 * contentType goes through addEnumParam, unlike the remove request, which passes both as query
 * parameters.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.FavouriteContentType;
import co.braviria.sdk.network.request.BaseRequest;

public class FavouriteContentAddRequest extends BaseRequest<Void> {

	public FavouriteContentAddRequest(String contentId, FavouriteContentType contentType) {
		super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/favouriteContent");
		addParam("contentId", (Object) contentId);
		addEnumParam("contentType", contentType);
	}

	@Override
	public String getCode() {
		return "FA";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
