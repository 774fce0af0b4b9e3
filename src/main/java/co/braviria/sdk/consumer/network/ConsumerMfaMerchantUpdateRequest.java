/*
 * Builds an authenticated PUT to /consumers/marketwithMfa carrying marketId and otp, and parses
 * the reply as an AccessToken. Casting otp to Object makes Java pick the Object-typed addParam
 * overload.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.model.AccessToken;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class ConsumerMfaMerchantUpdateRequest extends GsonRequest<AccessToken> {

	public ConsumerMfaMerchantUpdateRequest(int merchantRetailerId, String otp) {
		super(Method.PUT, BaseRequest.API.CONSUMER, "/consumers/marketwithMfa", AccessToken.class);
		addParam("marketId", merchantRetailerId);
		addParam("otp", (Object) otp);
	}

	@Override
	public String getCode() {
		return "MZ";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
