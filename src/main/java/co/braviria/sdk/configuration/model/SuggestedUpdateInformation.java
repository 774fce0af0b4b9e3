package co.braviria.sdk.configuration.model;

public class SuggestedUpdateInformation {
    // {"applicationVersions":{"android":{"minimumVersion":"...","appStoreUrl":"..."}}}
    public String minimumVersion;
    /**
     * No SerializedName on these fields, so Gson maps them by their Java field names.
     */
    public String mAppStoreUrl;
}
