// Stand-in for the Snowplow tracker v2+ LogLevel (snowplow-android-tracker 4.x, not served at a
// fitting version): how much the tracker tells its logger.
package com.snowplowanalytics.snowplow.tracker;

public enum LogLevel {
    VERBOSE
}
