// Stand-in for the Snowplow tracker v2+ configuration type (snowplow-android-tracker 4.x, not
// served at a fitting version): what Snowplow.createTracker takes after the network settings.
package com.snowplowanalytics.snowplow.configuration;

public interface Configuration {
}
