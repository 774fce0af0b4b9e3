/*
 * Plain mutable holder for app settings: a maintenance flag with its URL, a restricted-mode flag,
 * a product menu URL, one version string per platform, an override token and a redemption counter
 * value. Each getter and setter reads or writes its field directly, with no checks, conversion or
 * defaults beyond Java's own.
 */
package jp.co.ralnotra.android.model;

public class Setting {

    /**
     * The fields are protected, so subclasses and classes in this package can read or write them
     * directly and bypass the setters.
     */
    protected boolean maintenanceMode;
    protected String productMenuURL;
    /**
     * Both booleans are false until set, and every String field stays null until its setter is
     * called.
     */
    protected boolean restrictedModeOn;
    /**
     * The version strings are kept as plain text; nothing here parses or compares them.
     */
    protected String lowAndroidVersion;
    protected String lowIOSVersion;
    protected String verificationOverideToken;
    protected String maintenanceModeUrl;
    /**
     * Minutes are held as a String, not a number, so a caller that needs an int has to parse it;
     * null or non-numeric text passes through unchanged.
     */
    protected String initialRedemptionCounterMinutes;

    public String getInitialRedemptionCounterMinutes() {
        return initialRedemptionCounterMinutes;
    }

    public String getLowAndroidVersion() {
        return lowAndroidVersion;
    }

    public String getLowIOSVersion() {
        return lowIOSVersion;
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

    public boolean isMaintenanceMode() {
        return maintenanceMode;
    }

    public boolean isRestrictedModeOn() {
        return restrictedModeOn;
    }


    public void setInitialRedemptionCounterMinutes(String initialRedemptionCounterMinutes) {
        this.initialRedemptionCounterMinutes = initialRedemptionCounterMinutes;
    }

    public void setLowAndroidVersion(String lowAndroidVersion) {
        this.lowAndroidVersion = lowAndroidVersion;
    }

    public void setLowIOSVersion(String lowIOSVersion) {
        this.lowIOSVersion = lowIOSVersion;
    }

    public void setMaintenanceMode(boolean maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    public void setMaintenanceModeUrl(String maintenanceModeUrl) {
        this.maintenanceModeUrl = maintenanceModeUrl;
    }

    public void setProductMenuURL(String productMenuURL) {
        this.productMenuURL = productMenuURL;
    }

    public void setRestrictedModeOn(boolean restrictedModeOn) {
        this.restrictedModeOn = restrictedModeOn;
    }

    public void setVerificationOverideToken(String verificationOverideToken) {
        this.verificationOverideToken = verificationOverideToken;
    }
}
