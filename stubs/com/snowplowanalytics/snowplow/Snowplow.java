// Stand-in for the Snowplow Android tracker v2+ API (snowplow-android-tracker 4.x; only the v1 API
// is served here). No collector can be had, so a tracker sends nothing: it takes its configuration
// and records each event it is given, in order, so the events can be read back through
// getTracker(namespace).getTrackedEvents().
package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import java.util.HashMap;
import java.util.Map;

public final class Snowplow {

    private static final Map<String, TrackerController> trackers = new HashMap<>();

    private Snowplow() {
    }

    /** Creates a tracker under the namespace, replacing any tracker created under it before. */
    public static synchronized TrackerController createTracker(Context context, String namespace,
            NetworkConfiguration network, Configuration... configurations) {
        TrackerController tracker = new TrackerController(namespace, network, configurations);
        trackers.put(namespace, tracker);
        return tracker;
    }

    /** The tracker last created under the namespace, or null. */
    public static synchronized TrackerController getTracker(String namespace) {
        return trackers.get(namespace);
    }
}
