package jp.co.ralnotra.android;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The README's start command (host side only): the manifest's Application has been created by Robolectric; this
 * opens the MAIN/LAUNCHER activity, or the activity that answers the intent URI given as -Dstart.uri, lets the app
 * settle, follows the activities it starts, and prints the texts the top screen shows. As a test it checks that
 * the launcher opens. HostApplication has started the replacement servers (stubs/replacement) on loopback and
 * pointed the app's settings at them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherOpensAndTheScreenShowsTexts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String uri = System.getProperty("start.uri");
        Intent intent = uri == null || uri.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity answers " + intent, info);
        intent.setClassName(context, info.activityInfo.name);
        if (intent.getComponent() != null) {
            // A screen given by its component opens above MainActivity, where the app's navigation leaves its screens
            // (the app ends a process that starts on a screen alone and begins again from home).
            Host.openMain();
            // what MainActivity opened on its own (the first start's tutorial) lies below that screen
            while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            }
        }
        Activity top = Host.follow(Host.start(intent));
        System.out.println("== screen: " + top.getClass().getName());
        for (String text : Host.texts(top.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
