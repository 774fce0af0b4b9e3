/*
 * Builds an authenticated POST to /consumers/sendEmail with the template, the address and the
 * inbound channel as parameters. The template is converted with toString, so a null emailTemplate
 * throws before any parameter is added.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.EmailTemplateCode;
import co.braviria.sdk.network.request.BaseRequest;

public class EmailSendingRequest extends BaseRequest<Void> {

	public EmailSendingRequest(EmailTemplateCode emailTemplate, String emailAddress, String inbound) {
		super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/sendEmail");
		addParam("emailTemplate", (Object) emailTemplate.toString());
		addParam("emailAddress", (Object) emailAddress);
		addParam("inboundChannel", (Object) inbound);
	}

	@Override
	public String getCode() {
		return "ES";
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}
}
