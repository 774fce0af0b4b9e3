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
        if (intent.getComponent() != null) {
            // A screen named by its component is one the app opens over its home (MainActivity), as on a device;
            // alone, the app takes it for a process restored onto it and restarts.
            Host.openMain();
            while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // the home's own starts are not the screen asked for
            }
        }
        intent.setClassName(context, info.activityInfo.name);
        Activity top = Host.follow(Host.start(intent));
        System.out.println("== screen: " + top.getClass().getName());
        for (String text : Host.texts(top.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
