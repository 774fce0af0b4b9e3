package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;

/**
 * The SMS authentication's view of the member's saved point card authentication: b() tells whether
 * it is saved already, d() saves it.
 */
class NetworkChecker extends network.NetworkChecker {

    NetworkChecker(Context context) {
        super(context);
    }

    boolean b() {
        return isAuthenticated();
    }

    void d() {
        markAuthenticated();
        saveState();
    }
}
