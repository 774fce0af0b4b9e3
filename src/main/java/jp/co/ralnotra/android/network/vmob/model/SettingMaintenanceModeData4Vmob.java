/*
 * Gson target for maintenance-mode data: a URL plus two on/off flags. The flags are primitive
 * booleans, so a missing key reads as false.
 */
package jp.co.ralnotra.android.network.vmob.model;

import com.google.gson.annotations.SerializedName;

public class SettingMaintenanceModeData4Vmob {

    @SerializedName("url")
    protected String url;

    @SerializedName("on")
    protected boolean on;

    @SerializedName("restrictedModeOn")
    protected boolean restrictedModeOn;

    public String getUrl() {
        return url;
    }

    public boolean isOn() {
        return on;
    }

    public boolean isRestrictedModeOn() {
        return restrictedModeOn;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public void setRestrictedModeOn(boolean restrictedModeOn) {
        this.restrictedModeOn = restrictedModeOn;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
