/*
 * Gson target for the settings extended-data JSON read by Setting4Vmob. It holds minimum app
 * versions for Android and iOS, an initial redemption counter, a verification token, a product
 * menu URL and a maintenance-mode URL. Every value is a string, and nothing is parsed or compared
 * here.
 */
package jp.co.ralnotra.android.network.vmob.model;

import com.google.gson.annotations.SerializedName;

public class SettingExtendedData4Vmob {

    /**
     * The field name and key are both capitalised; the annotation ties the field to the exact key.
     */
    @SerializedName("LowAndroidVersion")
    protected String LowAndroidVersion;

    /**
     * Kept as a string, so any version comparison is left to the caller.
     */
    @SerializedName("LowIOSVersion")
    protected String LowIOSVersion;

    /**
     * A number of minutes that stays a string, so callers must parse it and handle non-numeric
     * text.
     */
    @SerializedName("InitialRedemptionCounterMinutes")
    protected String InitialRedemptionCounterMinutes;

    /**
     * Key spelled exactly as "verificationOverideToken"; changing the spelling would stop the
     * value from being read.
     */
    @SerializedName("verificationOverideToken")
    protected String verificationOverideToken;

    @SerializedName("productMenuURL")
    protected String productMenuURL;

    /**
     * A string URL here, separate from the structured data in SettingMaintenanceModeData4Vmob.
     */
    @SerializedName("maintenanceModeUrl")
    protected String maintenanceModeUrl;

    public String getInitialRedemptionCounterMinutes() {
        return InitialRedemptionCounterMinutes;
    }

    public String getLowAndroidVersion() {
        return LowAndroidVersion;
    }

    public String getLowIOSVersion() {
        return LowIOSVersion;
    }

    public String getMaintenanceModeUrl() {
        return maintenanceModeUrl;
    }

    public String getProductMenuURL() {
        return productMenuURL;
    }

    public String getVerificationOverideToken() {
        return verificationOverideToken;
    }

    public void setInitialRedemptionCounterMinutes(String InitialRedemptionCounterMinutes) {
        this.InitialRedemptionCounterMinutes = InitialRedemptionCounterMinutes;
    }

    public void setLowAndroidVersion(String LowAndroidVersion) {
        this.LowAndroidVersion = LowAndroidVersion;
    }

    public void setLowIOSVersion(String LowIOSVersion) {
        this.LowIOSVersion = LowIOSVersion;
    }

    public void setMaintenanceModeUrl(String maintenanceModeUrl) {
        this.maintenanceModeUrl = maintenanceModeUrl;
    }

    public void setProductMenuURL(String productMenuURL) {
        this.productMenuURL = productMenuURL;
    }

    public void setVerificationOverideToken(String verificationOverideToken) {
        this.verificationOverideToken = verificationOverideToken;
    }
}
