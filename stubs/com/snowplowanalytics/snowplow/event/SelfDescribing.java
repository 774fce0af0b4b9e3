// Stand-in for the Snowplow tracker v2+ SelfDescribing event (snowplow-android-tracker 4.x, not
// served at a fitting version): a custom event, given as a schema and its data.
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

public class SelfDescribing extends Event {

    private final SelfDescribingJson eventData;

    public SelfDescribing(SelfDescribingJson eventData) {
        this.eventData = eventData;
    }

    public SelfDescribingJson getEventData() {
        return eventData;
    }

    @Override
    public String toString() {
        return "SelfDescribing(" + eventData + ", entities=" + getEntities() + ")";
    }
}
