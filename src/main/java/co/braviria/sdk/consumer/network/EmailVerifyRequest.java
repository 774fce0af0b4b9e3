/*
 * Builds an authenticated POST to /emailRegistrations/verifyEmail with no parameters and a Void
 * result; getCode returns "EV".
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

public class EmailVerifyRequest extends BaseRequest<Void> {

	public EmailVerifyRequest() {
		super(Method.POST, BaseRequest.API.CONSUMER, "/emailRegistrations/verifyEmail");
	}

	@Override
	public String getCode() {
		return "EV";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
