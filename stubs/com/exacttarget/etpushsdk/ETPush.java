// Stand-in for the Marketing Cloud push SDK (com.exacttarget.etpushsdk, vendor repository, not
// served here; the Marketing Cloud servers can't be had). configureSdk checks the app id and
// access token and answers at once; the configured SDK keeps the push switch and the contact
// attributes on this device. updateEt has no server to send them to.
package com.exacttarget.etpushsdk;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ETPush {

    private static ETPush instance;

    final ETPushConfig config;
    private boolean pushEnabled;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    private ETPush(ETPushConfig config) {
        this.config = config;
    }

    public static void configureSdk(ETPushConfig config, ETPushConfigureSdkListener listener) {
        if (TextUtils.isEmpty(config.etAppId) || TextUtils.isEmpty(config.accessToken)) {
            listener.onETPushConfigurationFailed(new ETException("The app id and access token are required"));
            return;
        }
        ETPush etPush;
        synchronized (ETPush.class) {
            instance = new ETPush(config);
            etPush = instance;
        }
        listener.onETPushConfigurationSuccess(etPush, new ETRequestStatus());
    }

    /** The configured SDK; before configureSdk has succeeded there is none. */
    public static synchronized ETPush getInstance() throws ETException {
        if (instance == null) {
            throw new ETException("ETPush is not configured");
        }
        return instance;
    }

    public synchronized boolean isPushEnabled() {
        return pushEnabled;
    }

    public synchronized void enablePush() throws ETException {
        pushEnabled = true;
    }

    public synchronized void disablePush() throws ETException {
        pushEnabled = false;
    }

    /** Refuses an attribute without a name. */
    public synchronized boolean addAttribute(String key, String value) throws ETException {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        attributes.put(key, value);
        return true;
    }

    public synchronized void removeAttribute(String key) throws ETException {
        attributes.remove(key);
    }

    /** Sends the registration to Marketing Cloud, which can't be had here: nothing is sent. */
    public void updateEt() throws ETException {
    }
}
