// Stand-in for the Snowplow tracker v2+ HttpMethod (snowplow-android-tracker 4.x, not served at a
// fitting version): how events would be sent to the collector.
package com.snowplowanalytics.snowplow.network;

public enum HttpMethod {
    POST
}
