/*
 * Builds an authenticated GET whose query string, source=consumer, is fixed inside the path rather
 * than added as a parameter. The reply is parsed as ConsumerServiceData, and true goes as
 * GsonRequest's extra constructor argument.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.ConsumerServiceData;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class ConsumerServiceIdRequest extends GsonRequest<ConsumerServiceData> {

	public ConsumerServiceIdRequest() {
		super(Method.GET, BaseRequest.API.CONSUMER, "/consumers/serviceIdRequest/?source=consumer", ConsumerServiceData.class, true);
	}

	@Override
	public String getCode() {
		return "CI";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
