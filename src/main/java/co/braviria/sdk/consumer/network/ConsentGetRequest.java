package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.ConsentStatus;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class ConsentGetRequest extends GsonRequest<ConsentStatus> {

	public ConsentGetRequest() {
		// Same path as ConsentUpdateRequest, but a GET instead of a POST.
		super(Method.GET, BaseRequest.API.CONSUMER, "/consumers/consent", ConsentStatus.class);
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
