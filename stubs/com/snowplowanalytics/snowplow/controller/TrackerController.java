// Stand-in for the Snowplow tracker v2+ TrackerController (snowplow-android-tracker 4.x, not served
// at a fitting version): the tracker the app sends its events to. No collector can be had, so it
// records each event in order instead of sending it, and tells the configured logger at the
// verbose level.
package com.snowplowanalytics.snowplow.controller;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.event.Event;
import com.snowplowanalytics.snowplow.tracker.LogLevel;

import java.util.ArrayList;
import java.util.List;

public class TrackerController {

    private static final String TAG = "TrackerController";

    private final String namespace;
    private final NetworkConfiguration network;
    private TrackerConfiguration trackerConfiguration;
    private final List<Event> trackedEvents = new ArrayList<>();

    public TrackerController(String namespace, NetworkConfiguration network, Configuration... configurations) {
        this.namespace = namespace;
        this.network = network;
        for (Configuration configuration : configurations) {
            if (configuration instanceof TrackerConfiguration) {
                trackerConfiguration = (TrackerConfiguration) configuration;
            }
        }
    }

    public void track(Event event) {
        synchronized (trackedEvents) {
            trackedEvents.add(event);
        }
        if (trackerConfiguration != null && trackerConfiguration.getLogLevel() == LogLevel.VERBOSE
                && trackerConfiguration.getLoggerDelegate() != null) {
            trackerConfiguration.getLoggerDelegate().verbose(TAG,
                    "Recorded " + event + " in " + namespace + " (no collector at " + network.getEndpoint() + ")");
        }
    }

    /** The events tracked so far, oldest first. */
    public List<Event> getTrackedEvents() {
        synchronized (trackedEvents) {
            return new ArrayList<>(trackedEvents);
        }
    }
}
