/*
 * Builds an authenticated POST to /consumers/feedback with a rating and three text fields as
 * parameters. rating is an Integer, so a null rating reaches addParam as is rather than failing on
 * unboxing.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

public class FeedbackSendRequest extends BaseRequest<Void> {

	public FeedbackSendRequest(Integer rating, String feedbackText, String uniqueIdentifier, String extendedData) {
		super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/feedback");
		addParam("rating", rating);
		addParam("feedbackText", (Object) feedbackText);
		addParam("uniqueIdentifier", (Object) uniqueIdentifier);
		addParam("extendedData", (Object) extendedData);
	}

	@Override
	public String getCode() {
		return "FS";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
