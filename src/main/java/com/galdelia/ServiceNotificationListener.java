package com.galdelia;

/**
 * Told of the scan service's notices, such as its stop.
 */
public interface ServiceNotificationListener {
    void onNotification(String message);
}
