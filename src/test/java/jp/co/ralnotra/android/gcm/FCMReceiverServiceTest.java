/*
 * Builds a push message from key and value pairs, hands it straight to a freshly set-up messaging
 * service, and reads back the notifications the app posted. A tap is simulated by starting the
 * intent inside the notification's PendingIntent, after which the helper waits for the
 * MainActivity start and opens it. The tests then check the notification's channel and its texts
 * with plus signs turned into spaces, the screen a deep link leads to, and the recorded click.
 * They also check the dialog shown for a push with no link, and the update offer for a link the
 * app cannot handle.
 */
package jp.co.ralnotra.android.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.db.activity.ActivityTableHelper;
import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.home.MainActivity;
import jp.co.ralnotra.android.view.home.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J13: a push delivered to the messaging service, its notification, and what its tap opens. */
@RunWith(RobolectricTestRunner.class)
public class FCMReceiverServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a push with the given data (key, value, ...) and returns the notification the app posts. */
    private Notification receive(String... data) {
        // The builder's argument is the message's destination. Only the data pairs added below
        // affect what the app posts.
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Data is read in pairs, so it needs an even length: an odd count would make data[i + 1]
        // run past the end.
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        // setupService creates the service and runs its onCreate, and the message is then
        // delivered by calling onMessageReceived directly on the test thread.
        Robolectric.setupService(FCMReceiverService.class).onMessageReceived(message.build());
        List<Notification> posted = Shadows.shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Robolectric gives each test its own application, so this one push must be the only
        // notification posted.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** Taps the notification: the system opens what its intent names; the start then opens MainActivity. */
    private Activity tap(Notification notification) throws Exception {
        // The shadow exposes the intent wrapped by the notification's PendingIntent, which is what
        // the system would start on a tap.
        Host.start(Shadows.shadowOf(notification.contentIntent).getSavedIntent());
        return Host.start(next(MainActivity.class));
    }

    /** The next started activity of the class, waiting up to 20 seconds; others started before it are passed. */
    private Intent next(Class<?> type) throws InterruptedException {
        for (int second = 0; second < 20; second++) {
            Intent next;
            // Started intents for other classes are taken off the queue and dropped, so a later
            // call looks only at newer starts.
            while ((next = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    return next;
                }
            }
            // Lets the app run before the queue is checked again. The loop gives up after 20
            // passes.
            Host.settle(1);
        }
        fail("no " + type.getSimpleName() + " was started");
        // fail always throws, so this return is never reached: it exists only because the method
        // must return a value.
        return null;
    }

    @Test
    public void aPushIsNotifiedAndItsTapOpensTheScreenItLinksTo() throws Exception {
        // The texts use plus signs for spaces. The assertions below expect them decoded, for
        // example Settings+changed shown as "Settings changed".
        Notification notification = receive("mId", "42", "notificationTitle", "Settings+changed",
                "notificationText", "See+your+settings", "deeplink", "mcdonaldsjp://setting");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel the notification names must exist in the notification manager, not only be
        // set on the notification.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("Settings changed", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("See your settings", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Tracking is turned on before the tap so that the click is written to the activity table
        // checked below.
        ConfigurationUtils.enableActivitiesTracking(true);
        tap(notification);
        // The setting deep link must lead, through MainActivity, to the user centre screen.
        assertNotNull(next(UserCenterActivity.class));
        boolean logged = false;
        for (co.braviria.sdk.activity.model.Activity activity : ActivityTableHelper.queryAll()) {
            // Matches the click by its type and by the mId sent in the push (42).
            // Integer.valueOf(42).equals keeps this false, with no exception, when the item id is
            // null.
            logged |= activity.getType() == ActivityType.PUSH_MESSAGE_CLICKED && Integer.valueOf(42).equals(activity.getItemId());
        }
        assertTrue("the tap is logged for the CRM server", logged);
    }

    @Test
    public void aTappedMessageWithNoScreenIsShownInADialog() throws Exception {
        // This push has no deeplink key, so its text must appear in a dialog instead of opening a
        // screen.
        tap(receive("mId", "7", "notificationTitle", "Hello", "notificationText", "Thanks+for+visiting"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("Thanks for visiting"));
    }

    @Test
    public void aLinkThisVersionCannotOpenOffersTheUpdate() throws Exception {
        // A deep link the app cannot open must bring up a dialog whose texts include the update
        // title.
        tap(receive("mId", "8", "notificationTitle", "Campaign", "deeplink", "mcdonaldsjp://cpn-fbf"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(Host.texts(dialog.getWindow().getDecorView())
                .contains(app.getString(R.string.app_option_update_title)));
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()),
                Shadows.shadowOf(app).getNextStartedActivity().getData());
    }
}
