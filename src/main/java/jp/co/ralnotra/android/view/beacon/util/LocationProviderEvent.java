/*
 * Event that carries whether GPS is enabled. The Boolean stays null when built with the
 * no-argument constructor, so readers must handle three states.
 */
package jp.co.ralnotra.android.view.beacon.util;

import jp.co.ralnotra.android.event.BaseEvent;

public class LocationProviderEvent extends BaseEvent {

    Boolean isEnabledGPS;

    public LocationProviderEvent() {
    }

    public LocationProviderEvent(Boolean isEnabledGPS) {
        this.isEnabledGPS = isEnabledGPS;
    }

    public Boolean getEnabledGPS() {
        return isEnabledGPS;
    }

    public void setEnabledGPS(Boolean enabledGPS) {
        isEnabledGPS = enabledGPS;
    }
}
