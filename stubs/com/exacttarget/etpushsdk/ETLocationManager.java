// Stand-in for the Marketing Cloud push SDK's ETLocationManager (com.exacttarget.etpushsdk, not
// served here): the location-watching switch of the configured SDK. Watching can only start when
// the SDK was configured with location enabled.
package com.exacttarget.etpushsdk;

public class ETLocationManager {

    private static final ETLocationManager INSTANCE = new ETLocationManager();

    private boolean watchingLocation;

    private ETLocationManager() {
    }

    public static ETLocationManager getInstance() throws ETException {
        ETPush.getInstance();
        return INSTANCE;
    }

    public synchronized boolean isWatchingLocation() {
        return watchingLocation;
    }

    public synchronized void startWatchingLocation() throws ETException {
        if (!ETPush.getInstance().config.locationEnabled) {
            throw new ETException("Location is not enabled in the SDK configuration");
        }
        watchingLocation = true;
    }

    public synchronized void stopWatchingLocation() throws ETException {
        watchingLocation = false;
    }
}
