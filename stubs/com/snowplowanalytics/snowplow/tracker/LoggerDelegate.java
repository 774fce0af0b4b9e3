// Stand-in for the Snowplow tracker v2+ LoggerDelegate (snowplow-android-tracker 4.x, not served at
// a fitting version): where the tracker's log messages go.
package com.snowplowanalytics.snowplow.tracker;

public interface LoggerDelegate {

    void error(String tag, String msg);

    void debug(String tag, String msg);

    void verbose(String tag, String msg);
}
