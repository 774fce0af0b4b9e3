// Stand-in for the Snowplow tracker v2+ event base (snowplow-android-tracker 4.x, not served at a
// fitting version): what a tracker takes, with the context entities attached to it.
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.ArrayList;
import java.util.List;

public abstract class Event {

    private final List<SelfDescribingJson> entities = new ArrayList<>();

    public List<SelfDescribingJson> getEntities() {
        return entities;
    }
}
