package com.galdelia.service;

/**
 * Told, inside the scan service, when a beacon matches an event.
 */
public interface FireEventListener {
    void onEvent(BeaconEvent beaconEvent, Event event);
}
