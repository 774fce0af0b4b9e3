package com.galdelia;

import com.galdelia.service.BeaconEvent;

/**
 * Told of each beacon seen: one that some event targets, or one that none does.
 */
public interface BeaconEventListener {
    void targetBeaconDetected(BeaconEvent event);

    void nonTargetBeaconDetected(BeaconEvent event);
}
