package com.galdelia;

import com.galdelia.service.BeaconEvent;

/**
 * Decides whether a beacon event may fire.
 */
public interface BeaconEventFilter {
    boolean filterBeaconEvent(BeaconEvent event);
}
