/*
 * Checks the screen-view event that the home screen sends through Snowplow. The tutorial is marked
 * as seen and the main screen opens. The tracker named androidJMATracker is then searched for the
 * first self-describing event whose schema names a screen view. entity reads that event's attached
 * entities as maps, which are checked for the screen name and the registration flag.
 */
package jp.co.ralnotra.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorreria.orderandpay.sdk.DorreriaOrderPay;
import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.event.Event;
import com.snowplowanalytics.snowplow.event.SelfDescribing;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.Map;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.ralnotra.android.Host;

/**
 * J15: the events that TrackUtil hands SnowplowTracker reach JMASnowplowTracker's Snowplow tracker (the stand-in in
 * stubs/com/snowplowanalytics records them in order) with the values the app computed.
 */
@RunWith(RobolectricTestRunner.class)
public class SnowplowTrackerTest {

    @Test
    public void theHomeScreenSendsItsScreenViewWithTheScreenAndUserEntities() throws Exception {
        // With the tutorial marked as seen, the main screen opens as it does for a returning user.
        DorreriaOrderPay.Companion.sharedInstance().getConfigurationProvider().setHasSeenTutorial(true);
        Host.openMain();
        // Each recorded event is cast to SelfDescribing and matched by a substring of its schema;
        // the first screen-view event found is the one checked.
        Optional<Event> view = Snowplow.getTracker("androidJMATracker").getTrackedEvents().stream()
                .filter(event -> ((SelfDescribing) event).getEventData().getSchema().contains("sp_event_screen_view"))
                .findFirst();
        assertTrue(view.isPresent());
        assertEquals("home", entity(view.get(), "sp_entity_screen").get("screen_name"));
        // No member signs up in this test, so the user entity reports is_registered as false.
        assertEquals(false, entity(view.get(), "sp_entity_user").get("is_registered"));
    }

    /**
     * Returns the data of the first entity whose schema contains the name; when none matches, it
     * throws an AssertionError naming the missing entity and the event.
     */
    private static Map<?, ?> entity(Event event, String name) {
        for (SelfDescribingJson entity : event.getEntities()) {
            if (entity.getSchema().contains(name)) {
                return (Map<?, ?>) entity.getData();
            }
        }
        throw new AssertionError("no " + name + " in " + event);
    }
}
