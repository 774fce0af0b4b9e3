package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.Consumer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.util.GsonUtils;

/**
 * Updates a consumer.
 * 
 * <p>
 * Response does not contain any content.
 * </p>
 */
public class UpdateConsumerRequest extends BaseRequest<Void> {

    public UpdateConsumerRequest(Consumer consumer) {
        super(Method.PUT, API.CONSUMER, "/consumers");
        // Uses the date-aware Gson from GsonUtils instead of mGson, so Date fields follow its
        // format.
        setBody(GsonUtils.getDateGson(true).toJson(consumer));
    }

    @Override
	public boolean needsAccessToken() {
		return true;
	}

}
