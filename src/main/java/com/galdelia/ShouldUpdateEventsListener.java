package com.galdelia;

import java.util.Map;

/**
 * Asked whether the stored events should be updated from the server.
 */
public interface ShouldUpdateEventsListener {
    boolean shouldUpdate(Map<String, Object> nearestEvent);
}
