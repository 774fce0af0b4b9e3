package com.galdelia;

import org.json.JSONObject;

/**
 * Told when a beacon event fires, with the event's JSON.
 */
public interface FireEventListener {
    void fireEvent(JSONObject event);
}
