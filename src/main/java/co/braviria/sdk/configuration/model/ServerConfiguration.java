/*
 * Holds server configuration deserialized by Gson: service endpoint URLs, tenant and tile
 * settings, opaque string values, and a nested applicationSettings map. The only derived values,
 * the Android upgrade URL and minimum version, come from getApplicationInfo walking
 * applicationSettings, then applicationVersions, then android; every other getter returns its
 * field as parsed, so any of them is null when its key was absent from the JSON.
 */
package co.braviria.sdk.configuration.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

public class ServerConfiguration {

	/**
	 * Declared with Object values, so Gson fills nested JSON objects as further LinkedTreeMap
	 * instances, which getApplicationInfo relies on when it casts.
	 */
	@SerializedName("applicationSettings")
	private LinkedTreeMap<String, Object> mApplicationSettings;

	/**
	 * Kept as the raw string from the JSON; callers must parse it into a number themselves.
	 */
	@SerializedName("activitiesSendIntervalMinutes")
	private String mActivitiesSendIntervalMinutes;

	@SerializedName("offerImagePrefix")
	private String mOfferImagePrefix;

	@SerializedName("extendedParameters")
	private String mExtendedData;
    
    @SerializedName("mobileAppFeatureFlags")
    private String mMobileAppFeatureFlags;

	@SerializedName("tenantId")
	private String mtenantId;

	@SerializedName("beaconRegions")
	private String mBeaconRegions;

	@SerializedName("geoTileSizeInDegrees")
	private Double mGeoTileSize;

	@SerializedName("consumerApiUrl")
	private String mConsumerApiUrl;

	@SerializedName("authorizationApiUrl")
	private String mAuthorizationApiUrl;

	@SerializedName("configurationApiUrl")
	private String mConfigurationApiUrl;

	@SerializedName("offerApiUrl")
	private String mOfferApiUrl;

	@SerializedName("offerExtensionsApiUrl")
	private String mOfferExtApiUrl;

	@SerializedName("advertisementApiUrl")
	private String mAdvertisementApiUrl;

	@SerializedName("activityApiUrl")
	private String mActivityApiUrl;

	@SerializedName("activityV2ApiUrl")
	private String mActivityV2ApiUrl;

	@SerializedName("locationApiUrl")
	private String mLocationApiUrl;

    /**
     * Walks three levels and returns null as soon as one is missing. For applicationSettings
     * {"applicationVersions":{"android":{"minimumVersion":"2.1"}}} it returns the map holding
     * minimumVersion "2.1"; without an "android" key it returns null.
     */
    private LinkedTreeMap<String, String> getApplicationInfo() {

        if (mApplicationSettings != null) {

            if (mApplicationSettings.containsKey("applicationVersions")) {

                // Unchecked cast: the nested values must be JSON objects whose android entry holds
                // string values, or the later reads fail with ClassCastException.
                LinkedTreeMap<String, LinkedTreeMap<String, String>> applicationVersions
                        = (LinkedTreeMap<String, LinkedTreeMap<String, String>>) mApplicationSettings.get("applicationVersions");

                if (applicationVersions != null) {

                    if (applicationVersions.containsKey("android")) {

                        return applicationVersions.get("android");
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the android entry is missing, otherwise its appStoreUrl value, which is
     * itself null if that key is absent.
     */
    public String getAppStoreUpgradeUrl() {

        LinkedTreeMap<String, String> appInfo = getApplicationInfo();

        if (appInfo == null) {
            return null;
        }

        return appInfo.get("appStoreUrl");
    }

	public String getImageUrlPrefix() {

		return mOfferImagePrefix;
	}

	public String getExtendedData() {
		return mExtendedData;
	}

    public String getMobileAppFeatureFlags() {
        return mMobileAppFeatureFlags;
    }

	public String getTenantId() {

		return mtenantId;
	}

	public String getActivitiesSendIntervalMinutes() {
		return mActivitiesSendIntervalMinutes;
	}

	public String getConsumerApiUrl() {
		return mConsumerApiUrl;
	}

	public String getAuthorizationApiUrl() {
		return mAuthorizationApiUrl;
	}

	public String getOfferApiUrl() {
		return mOfferApiUrl;
	}

	public String getOfferExtApiUrl() {
		return mOfferExtApiUrl;
	}

	public String getAdvertisementApiUrl() {
		return mAdvertisementApiUrl;
	}

	public String getConfigurationApiUrl() {
		return mConfigurationApiUrl;
	}

	public String getActivityApiUrl() {
		return mActivityApiUrl;
	}

	public String getActivityV2ApiUrl() {
		return mActivityV2ApiUrl;
	}

	public String getLocationApiUrl() {
		return mLocationApiUrl;
	}

	public Double getGeoTileSize() {
		return mGeoTileSize;
	}

	public String getBeaconRegions() {
		return mBeaconRegions;
	}

	/**
	 * Same lookup as getAppStoreUpgradeUrl, but reads the minimumVersion key.
	 */
	public String getSuggestedMinimumVersion() {

        LinkedTreeMap<String, String> appInfo = getApplicationInfo();

        if (appInfo == null) {
            return null;
        }

        return appInfo.get("minimumVersion");
	}
}
