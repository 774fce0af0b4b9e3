/*
 * Builds an authenticated PUT to /consumers/market that sends merchantRetailerId under the
 * parameter name marketId. The reply is parsed as an AccessToken; getCode returns "MU".
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.model.AccessToken;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class ConsumerMerchantUpdateRequest extends GsonRequest<AccessToken> {

	public ConsumerMerchantUpdateRequest(int merchantRetailerId) {
		super(Method.PUT, BaseRequest.API.CONSUMER, "/consumers/market", AccessToken.class);
		addParam("marketId", merchantRetailerId);
	}

	@Override
	public String getCode() {
		return "MU";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
