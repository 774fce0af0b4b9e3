/*
 * Checks that a parsed trigger condition refers to triggers by their position in the event, not by
 * trigger_id.
 */
package com.galdelia.service;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTest {

    @Test
    public void theConditionsLeavesNameItsTriggers() throws Exception {
        // Trigger 7 is at position 0 and trigger 9 at position 1, so the condition's 9 is written
        // as 1 and 7 as 0.
        Event event = new Event(new JSONObject("{\"event_id\":1,\"triggers\":["
                + "{\"trigger_id\":7,\"type\":{},\"beacons\":[]},{\"trigger_id\":9,\"type\":{},\"beacons\":[]}],"
                + "\"trigger_condition\":{\"$and\":[9,{\"$seq\":[7]}]}}"));
        // written back as the triggers' places in the event
        assertEquals("{\"$and\":[1,{\"$seq\":[0]}]}", event.cTriggerCondition.makeJson().toString());
    }
}
