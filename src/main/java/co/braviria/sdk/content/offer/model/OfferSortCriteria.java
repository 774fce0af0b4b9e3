/*
 * Sort fields whose toString gives the server name, so TITLE prints or concatenates as "Title",
 * while name() still returns "TITLE".
 */
package co.braviria.sdk.content.offer.model;

public enum OfferSortCriteria
{
    WEIGHT("Weighting"),
    TITLE("Title"),
    LAST_UPDATE_DATE("LastUpdatedAt"),
    START_DATE("StartDate");
    private final String mSerializedName;

    OfferSortCriteria(String serializedName)
    {
        mSerializedName = serializedName;
    }

    @Override public String toString()
    {
        return mSerializedName;
    }
}
