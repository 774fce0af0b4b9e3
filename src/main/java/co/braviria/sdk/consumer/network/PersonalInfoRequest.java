/*
 * Builds an authenticated POST to /consumers/request-personal-information with no parameters;
 * getCode returns "PI".
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

public class PersonalInfoRequest extends BaseRequest {
	public PersonalInfoRequest() {
		super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/request-personal-information");
	}

	@Override
	public String getCode() {
		return "PI";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
