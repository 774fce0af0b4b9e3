package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

public class PersonalInfoDeleteRequest extends BaseRequest {
	public PersonalInfoDeleteRequest() {
		// A POST with no parameters; only the path tells it apart from PersonalInfoRequest.
		super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/delete-personal-information");
	}

	@Override
	public String getCode() {
		return "PD";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
