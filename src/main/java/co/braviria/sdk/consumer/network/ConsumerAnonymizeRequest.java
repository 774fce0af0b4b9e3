/*
 * Builds an authenticated POST to /consumers/anonymize with no parameters and a Void result;
 * getCode returns "CA".
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

public class ConsumerAnonymizeRequest extends BaseRequest<Void> {

	public ConsumerAnonymizeRequest() {
		super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/anonymize");
	}

	@Override
	public String getCode() {
		return "CA";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
