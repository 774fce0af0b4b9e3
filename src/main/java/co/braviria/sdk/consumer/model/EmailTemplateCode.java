/*
 * Lists email template codes; toString returns the uppercase code string rather than the constant
 * name.
 */
package co.braviria.sdk.consumer.model;

public enum EmailTemplateCode {

	CONSUMER_WELCOME("CONSUMERWELCOMEEMAIL");

	private final String mSerializedName;

	EmailTemplateCode(String serializedName) {
		mSerializedName = serializedName;
	}

	public String toString() {
		return mSerializedName;
	}
}
