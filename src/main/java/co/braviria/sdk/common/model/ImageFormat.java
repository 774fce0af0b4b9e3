/*
 * Names image formats; toString gives the lowercase serialized name, for example "png" for PNG.
 */
package co.braviria.sdk.common.model;

public enum ImageFormat {

	PNG("png"),
	JPEG("jpeg");

	private final String mSerializedName;

	ImageFormat(String serializedName) {
		mSerializedName = serializedName;
	}

	public String toString() {
			return mSerializedName;
	}
}
