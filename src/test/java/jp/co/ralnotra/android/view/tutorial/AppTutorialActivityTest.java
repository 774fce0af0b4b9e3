/*
 * Exercises the first-run tutorial, the login prompt fragment and the coupon tab's guide under
 * Robolectric. started() drains the application's queue of started-activity intents, so each call
 * sees only the starts since the previous call, and the tests call it right after the step they
 * check. The first test pages through the tutorial, picks register in the login dialog and then
 * reopens the main screen to see that the tutorial is not queued again. The second test listens on
 * the default EventBus while the prompt is shown and closed with back. The third shows the coupon
 * guide twice and checks that the second call brings no new dialog.
 */
package jp.co.ralnotra.android.view.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.login.NoLoginWindowDismissEvent;
import jp.co.ralnotra.android.util.dialog.DialogUtils;
import jp.co.ralnotra.android.view.login.LoginActivity;
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J14: the first-run tutorial and the coupon tab's first-visit guide, each shown once. */
@RunWith(RobolectricTestRunner.class)
public class AppTutorialActivityTest {

    /**
     * The application whose started-activity queue started() reads and against which intents and
     * strings are resolved.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The classes of the activities started since the last call. */
    private List<String> started() {
        List<String> names = new ArrayList<>();
        // Each intent taken from the queue is consumed, and the loop stops when the queue is
        // empty.
        for (Intent next; (next = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
            // An intent with no component is recorded by its string form, so it still counts as a
            // start.
            names.add(next.getComponent() == null ? String.valueOf(next) : next.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void theFirstStartShowsTheTutorialAndAGuestIsOfferedToRegisterAtItsEnd() throws Exception {
        Host.openMain();
        // Opening the main screen only queues the tutorial's start, so the test starts the
        // tutorial itself on the next line.
        assertTrue(started().contains(AppTutorialActivity.class.getName()));
        Activity tutorial = Host.start(new Intent(app, AppTutorialActivity.class));
        Button next = Host.find(tutorial.getWindow().getDecorView(), Button.class);
        // Pages 1 to 3 show "next", and after three taps the fourth page shows "done".
        for (int page = 1; page < 4; page++) {
            assertEquals(app.getString(R.string.tutorial_next), next.getText().toString());
            next.performClick();
            Host.settle(1);
        }
        assertEquals(app.getString(R.string.tutorial_done), next.getText().toString());
        next.performClick();
        Host.settle(1);
        Dialog login = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.registerButton).performClick();
        // The earlier call drained the queue, so index 0 is the first start caused by the register
        // button.
        assertEquals(LoginActivity.class.getName(), started().get(0));
        assertFalse(tutorial.isFinishing());

        // The second open must not queue the tutorial again.
        Host.openMain();
        assertTrue(!started().contains(AppTutorialActivity.class.getName()));
    }

    /** The login prompt closed with the back key is reported once as cancelled, and is gone from the screen. */
    @Test
    public void theLoginPromptClosedWithBackIsReportedAsCancelledAndRemoved() throws Exception {
        Host.openMain();
        FragmentActivity tutorial = (FragmentActivity) Host.start(new Intent(app, AppTutorialActivity.class));
        Dismissals dismissals = new Dismissals();
        // The subscriber is registered only around the prompt, and the finally block removes it
        // even if a step throws, so it does not outlive the test on the shared bus.
        EventBus.getDefault().register(dismissals);
        try {
            NotLoginDialogFragment.Companion.show(tutorial.getSupportFragmentManager(), null);
            Host.settle(1);
            ShadowDialog.getLatestDialog().onBackPressed();
            Host.settle(1);
        } finally {
            EventBus.getDefault().unregister(dismissals);
        }
        // Exactly one event shows that the dismissal is not reported twice.
        assertEquals(1, dismissals.cancels.size());
        assertTrue(dismissals.cancels.get(0));
        assertNull(tutorial.getSupportFragmentManager().findFragmentByTag("NotLoginDialogFragment"));
    }

    public static class Dismissals {
        final List<Boolean> cancels = new ArrayList<>();

        @Subscribe
        public void onDismiss(NoLoginWindowDismissEvent event) {
            cancels.add(event.isCancel());
        }
    }

    @Test
    public void theCouponTabsGuideIsShownOnceAndLeadsToTheFavouritesHint() throws Exception {
        Activity main = Host.openMain();
        // What the coupon tab shows on each visit (MainActivity.navigateToCoupon).
        DialogUtils.INSTANCE.showCouponTutorialAlert(main);
        Dialog guide = ShadowDialog.getLatestDialog();
        // tvStart closes the guide and opens the favourites hint as a separate dialog.
        guide.findViewById(R.id.tvStart).performClick();
        Host.settle(1);
        Dialog favourites = ShadowDialog.getLatestDialog();
        assertNotSame(guide, favourites);
        assertTrue(Host.texts(favourites.getWindow().getDecorView()).contains(app.getString(R.string.coupon_fav_alert_title)));
        favourites.dismiss();

        // The latest dialog is still the dismissed hint, so the second call showed nothing new.
        DialogUtils.INSTANCE.showCouponTutorialAlert(main);
        assertSame(favourites, ShadowDialog.getLatestDialog());
    }
}
