// Stand-in for the Snowplow tracker v2+ TimeMeasure (snowplow-android-tracker 4.x, not served at a
// fitting version): an amount of time in a unit.
package com.snowplowanalytics.snowplow.util;

import java.util.concurrent.TimeUnit;

public class TimeMeasure {

    private final long value;
    private final TimeUnit unit;

    public TimeMeasure(long value, TimeUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}
