/*
 * Builds a Setting from a settings extended-data JSON string. It parses the string into
 * SettingExtendedData4Vmob and copies six values onto the inherited fields.
 */
package jp.co.ralnotra.android.network.vmob.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import jp.co.ralnotra.android.model.Setting;

public class Setting4Vmob extends Setting {

    public Setting4Vmob(String extendedData) {
        super();

        // A null string leaves every field at the default set by Setting's constructor.
        if (extendedData != null) {
            Gson gson = new Gson();
            try {
                SettingExtendedData4Vmob extendedData4Vmob = gson.fromJson(extendedData, SettingExtendedData4Vmob.class);
                // Gson returns null for empty input, so an empty string also leaves the defaults.
                if (extendedData4Vmob == null) {
                    return;
                }
                // Fields are assigned only after a successful parse. A JsonSyntaxException
                // therefore leaves every one of them at its default.
                this.lowAndroidVersion = extendedData4Vmob.getLowAndroidVersion();
                this.lowIOSVersion = extendedData4Vmob.getLowIOSVersion();
                this.initialRedemptionCounterMinutes = extendedData4Vmob.getInitialRedemptionCounterMinutes();
                this.verificationOverideToken = extendedData4Vmob.getVerificationOverideToken();
                this.productMenuURL = extendedData4Vmob.getProductMenuURL();
                this.maintenanceModeUrl = extendedData4Vmob.getMaintenanceModeUrl();
            } catch (JsonSyntaxException e) {
                // do nothing.
            }
        }
    }
}
