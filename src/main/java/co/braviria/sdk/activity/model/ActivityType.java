package co.braviria.sdk.activity.model;

/**
 * 
 * <p/>
 * Enumeration of the supported Activity types
 * <p/>
 */
public enum ActivityType {
    /**
     * TypeFromStringValue matches both these names and these codes. Codes must stay unique and
     * positive, or a numeric lookup returns the first match or nothing.
     */
    APP_INSTALL(14, false), 
    APP_STARTUP(7, false), 
    BUTTON_CLICK(10, false), 
    APP_PAGE_IMPRESSION(2, false), 
    OFFER_IMPRESSION(3, false), 
    OFFER_CLICK_THROUGH(5, false), 
    OFFER_SHARE(11, false),
    ADVERTISEMENT_IMPRESSION(12, false), 
    ADVERTISEMENT_CLICK(13, false),
    LOYALTY_CARD_IMPRESSION(20, false),     
    /**
     * Only this and the two beacon types are marked for force sending.
     */
    LOCATION_CHECK_IN(1, true),
    BEACON_ENTRY(22, true),
    BEACON_EXIT(23, true),
    PUSH_MESSAGE_RECEIVED(29, false), 
    PUSH_MESSAGE_CLICKED(30, false);

    private final int mCode;
    private final boolean mForceSend;

    /**
     * Attempts to parse a string into an ActivityType enum entry
     * 
     * @param value
     *            The string value of the ActivityType
     * @return The ActivityType enum, or null if parsing failed
     */
    public static ActivityType TypeFromStringValue(String value) {
        // The name match is exact and case-sensitive, so "OFFER_SHARE" and "11" both give
        // OFFER_SHARE. "offer_share", "0", "99" and null all give null.
        try {
            return valueOf(value);
        } catch (IllegalArgumentException ignored) {
            // Didn't parse as a string value
            try {
                int intVal = Integer.parseInt(value);
                // Zero and negative numbers skip the lookup and fall through to null.
                if (intVal > 0) {
                    return TypeWithCode(intVal);
                }
            } catch (NumberFormatException ignored2) {
                return null;
            }
        } catch (Exception ignored) {
            return null;
        }

        return null;
    }

    /**
     * Linear scan over all constants; returns null for an unknown code.
     */
    private static ActivityType TypeWithCode(int code) {
        for (ActivityType type : ActivityType.values()) {
            if (type.mCode == code) {
                return type;
            }
        }

        return null;
    }

    ActivityType(int code, boolean forceSend) {
        this.mCode = code;
        this.mForceSend = forceSend;
    }

    /**
     * expose the type code to external callers
     * @return the code ID of the type
     */
    public int getCode() {
        return this.mCode;
    }

    /**
     * whether events of this type should be force sent
     * @return force send preference
     */
    public boolean isForceSend() {
        return mForceSend;
    }
}
