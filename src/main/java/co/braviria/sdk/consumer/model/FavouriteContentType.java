/*
 * Lists the kinds of content that can be favourited; toString returns the lowercase serialized
 * name, such as "offer" for OFFER.
 */
package co.braviria.sdk.consumer.model;

public enum FavouriteContentType {

	OFFER("offer"), ADVERTISEMENT("advertisement"), VENUE("venue"), MERCHANT("merchant");

	private final String mSerializedName;

	FavouriteContentType(String serializedName) {
		mSerializedName = serializedName;
	}

	public String toString() {
		return mSerializedName;
	}
}
