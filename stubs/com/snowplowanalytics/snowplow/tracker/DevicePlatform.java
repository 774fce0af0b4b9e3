// Stand-in for the Snowplow tracker v2+ DevicePlatform (snowplow-android-tracker 4.x, not served
// at a fitting version): the platform events are reported from.
package com.snowplowanalytics.snowplow.tracker;

public enum DevicePlatform {
    Mobile
}
