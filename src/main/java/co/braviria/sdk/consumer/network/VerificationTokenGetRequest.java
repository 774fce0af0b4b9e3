/*
 * Builds an authenticated GET to /consumers/me/verificationtoken, passing the boolean as the
 * numericToken query parameter. The reply is parsed as a VerificationToken; getCode returns "FG".
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.VerificationToken;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class VerificationTokenGetRequest extends GsonRequest<VerificationToken> {

	public VerificationTokenGetRequest(boolean numeric) {
		super(Method.GET, BaseRequest.API.CONSUMER, "/consumers/me/verificationtoken", VerificationToken.class);
		addQueryParam("numericToken", numeric);
	}

	@Override
	public String getCode() {
		return "FG";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
