/*
 * Builds an authenticated POST to /consumers/request-consent-history with no parameters; getCode
 * returns "CH".
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

public class ConsentHistoryRequest extends BaseRequest {

	public ConsentHistoryRequest() {
		super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/request-consent-history");
	}

	@Override
	public String getCode() {
		return "CH";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
