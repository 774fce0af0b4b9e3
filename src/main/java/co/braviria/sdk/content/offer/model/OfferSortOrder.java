/*
 * Sort directions whose toString yields the server token, so DESCENDING concatenates as "desc"
 * rather than "DESCENDING".
 */
package co.braviria.sdk.content.offer.model;

public enum OfferSortOrder
{
    ASCENDING("asc"),
    DESCENDING("desc");

    private final String mSerializedName;

    OfferSortOrder(String serializedName)
    {
        mSerializedName = serializedName;
    }

    @Override public String toString()
    {
        return mSerializedName;
    }
}
