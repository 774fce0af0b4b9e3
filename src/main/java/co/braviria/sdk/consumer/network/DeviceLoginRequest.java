/*
 * Logs in with the device's encrypted username and password and reports that it can be sent before
 * initialization.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.LoginInfo;
import co.braviria.sdk.consumer.model.LoginType;
import co.braviria.sdk.util.Utils;

public class DeviceLoginRequest extends LoginRequest {

    public DeviceLoginRequest(boolean useLogins) {
        super(createDeviceLoginInfo(useLogins));
    }

    private static LoginInfo createDeviceLoginInfo(boolean useLogins) {
        final String username = Utils.getEncryptedDeviceUsername();
        final String password = Utils.getEncryptedDevicePassword();
        // With useLogins the info is tagged USERNAME and posted to /logins; otherwise it is tagged
        // DEVICE and posted to /DeviceRegistration. Both pass null for the two return flags.
        return useLogins ? LoginType.USERNAME.makeInfo(username, password, null, null) :
                           LoginType.DEVICE.makeInfo(username, password, null, null);
    }

    @Override
    public boolean canBeSentBeforeInit() {
        return true;
    }

}
