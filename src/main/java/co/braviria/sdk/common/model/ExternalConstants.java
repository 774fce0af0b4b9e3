/*
 * Collects string constants shared across the SDK: offer type codes, offer placement names, the
 * SDK version string, and short codes that identify share channels such as email.
 */
package co.braviria.sdk.common.model;

public class ExternalConstants {

	public static final String OFFER_TYPE_GIFTED = "g";
	public static final String OFFER_TYPE_NORMAL = "";

	public static final String OFFER_PLACEMENT_NORMAL = "";
	public static final String OFFER_PLACEMENT_PREMIUM = "Premium";

	public static final String VMOB_SDK_VERSION = "6.1.0.356";

    /** Share channels */
    public static final String SHARE_FACEBOOK = "FB";
    public static final String SHARE_TWITTER = "T";
    public static final String SHARE_EMAIL = "E";
}
