package co.braviria.sdk.configuration.model;

import com.google.gson.annotations.SerializedName;

public class SuggestedUpdateInformation {
    // {"applicationVersions":{"android":{"minimumVersion":"...","appStoreUrl":"..."}}}
    public String minimumVersion;
    /**
     * Gson maps fields by their Java field names unless a SerializedName gives the JSON key.
     */
    @SerializedName("appStoreUrl")
    public String mAppStoreUrl;
}
