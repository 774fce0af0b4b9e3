package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.FavouriteContent;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class FavouriteContentGetRequest extends GsonRequest<FavouriteContent> {

	public FavouriteContentGetRequest() {
		// Shares its path with the add and remove requests; only the method differs.
		super(Method.GET, BaseRequest.API.CONSUMER, "/consumers/favouriteContent", FavouriteContent.class);
	}

	@Override
	public String getCode() {
		return "FC";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
