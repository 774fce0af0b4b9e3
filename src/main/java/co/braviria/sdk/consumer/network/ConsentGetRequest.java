package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.ConsentStatus;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class ConsentGetRequest extends GsonRequest<ConsentStatus> {

	public ConsentGetRequest() {
		// Same path as ConsentUpdateRequest, but with method code 0 instead of 1.
		super(0, BaseRequest.API.CONSUMER, "/consumers/consent", ConsentStatus.class);
	}

	@Override
	public String getCode() {
		return "CW";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
