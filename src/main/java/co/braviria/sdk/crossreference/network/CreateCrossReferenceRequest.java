/*
 * Builds an authenticated POST that links an external id to the consumer, tagged with a system
 * type code taken from either an external system or a cross reference type.
 */
package co.braviria.sdk.crossreference.network;

import co.braviria.sdk.crossreference.model.CrossReference;
import co.braviria.sdk.crossreference.model.ExternalSystem;
import co.braviria.sdk.network.request.BaseRequest;

public class CreateCrossReferenceRequest extends BaseRequest<Void> {

	private final boolean sendBeforeInit;

	/**
	 * Both public constructors reduce their enum to an Integer code, or to null when no enum is
	 * given, and pass it to the private constructor.
	 */
	public CreateCrossReferenceRequest(ExternalSystem externalSystem, String externalId, boolean sendBeforeInit) {
		this(externalSystem != null ? Integer.valueOf(externalSystem.getCode()) : null, externalId, sendBeforeInit);
	}

	public CreateCrossReferenceRequest(CrossReference.Type crossReferenceType, String externalId, boolean sendBeforeInit) {
		this(crossReferenceType != null ? Integer.valueOf(crossReferenceType.getCode()) : null, externalId, sendBeforeInit);
	}

	private CreateCrossReferenceRequest(Integer systemTypeCode, String externalId, boolean sendBeforeInit) {
		super(Method.POST, BaseRequest.API.CONSUMER, "/crossReferences");
		this.sendBeforeInit = sendBeforeInit;
		// A null code leaves systemType out of the body entirely, so only externalId is sent.
		if (systemTypeCode != null) {
			addBodyParam("systemType", systemTypeCode);
		}
		addBodyParam("externalId", externalId);
	}

	@Override
	public boolean needsAccessToken() {
		return true;
	}

	/**
	 * Returns the flag from the constructor, letting callers choose whether this request may go
	 * out before initialisation.
	 */
	@Override
	public boolean canBeSentBeforeInit() {
		return sendBeforeInit;
	}

}
