/*
 * Checks two things MyApplication offers screens over the default EventBus. Events posted while a
 * named subscriber is paused are held and redelivered on resume. A coupon countdown posts its
 * remaining time as text. Receiver records what it hears, in arrival order, so each test reads its
 * list to see what was delivered.
 */
package jp.co.ralnotra.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.ralnotra.android.event.coupon.CouponTimerUpdateEvent;
import jp.co.ralnotra.android.event.login.AuthEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    public static class Receiver {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onAuthEvent(AuthEvent event) {
            received.add(event);
        }

        @Subscribe
        public void onCouponTimerUpdateEvent(CouponTimerUpdateEvent event) {
            // Keeps only the text, so the countdown test compares strings such as "01:02".
            received.add(event.getTimeText());
        }
    }

    @Test
    public void aPausedScreenGetsTheEventsItMissedWhenItResumes() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Receiver screen = new Receiver();
        AuthEvent missed = new AuthEvent(AuthEvent.EventId.doLogout, AuthEvent.EventType.onSuccess, null, null);

        // ToolBarActivity pauses AuthEvents under AuthJob's name while it is away from the bus.
        app.pauseSubscriber("AuthJob", AuthEvent.class);
        // Posted while no receiver is registered; it can reach one only because the name is
        // paused.
        EventBus.getDefault().post(missed);
        // The receiver joins the bus before the resume, so the held event has someone to go to
        // when it is redelivered.
        EventBus.getDefault().register(screen);
        app.resumeSubscriber("AuthJob");
        assertEquals(1, screen.received.size());
        assertSame(missed, screen.received.get(0));

        // A released name drops what it held.
        EventBus.getDefault().unregister(screen);
        app.pauseSubscriber("AuthJob", AuthEvent.class);
        EventBus.getDefault().post(missed);
        // Releasing before resuming leaves nothing under the name, so the count stays at the one
        // event from the first half.
        app.releaseSubscriber("AuthJob");
        EventBus.getDefault().register(screen);
        app.resumeSubscriber("AuthJob");
        EventBus.getDefault().unregister(screen);
        assertEquals(1, screen.received.size());
    }

    @Test
    public void theCouponCountdownTicksEverySecondAndStopsAtZero() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Receiver tray = new Receiver();
        EventBus.getDefault().register(tray);
        // 62,000 ms from now is 1 minute 2 seconds, shown as "01:02".
        app.initCouponTimer(SystemClock.elapsedRealtime() + 62_000L);
        // One pass of the looper delivers the first tick straight away.
        ShadowLooper.idleMainLooper();
        assertEquals("01:02", tray.received.get(0));
        // 70 s of looper time outlasts the 62 s countdown. 01:02 down to 00:00 is 63 ticks, so a
        // cap of 64 shows the timer stopped at zero rather than running on.
        ShadowLooper.idleMainLooper(70, TimeUnit.SECONDS);
        EventBus.getDefault().unregister(tray);
        assertEquals("00:00", tray.received.get(tray.received.size() - 1));
        assertTrue(tray.received.size() <= 64);
    }
}
