/*
 * Builds an authenticated POST to /consumers/consent, the same path ConsentGetRequest reads with
 * GET. The ConsentStatus is serialized with the inherited gson as the body, and the reply is
 * parsed back into ConsentStatus.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.ConsentStatus;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class ConsentUpdateRequest extends GsonRequest<ConsentStatus> {

	public ConsentUpdateRequest(ConsentStatus consentStatus) {
		super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/consent", ConsentStatus.class);
		setBody(gson.toJson(consentStatus));
	}

	@Override
	public String getCode() {
		return "CP";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
