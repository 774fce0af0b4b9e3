package jp.co.ralnotra.android;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start command (host side only): the manifest's Application has been created by Robolectric; this
 * opens the MAIN/LAUNCHER activity, or the activity that answers the intent URI given as -Dstart.uri, lets the app
 * settle, follows the activities it starts, declines a permission the top screen asks for, and prints the texts the
 * top screen shows. As a test it checks that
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
        if (uri != null && uri.contains("component=")) {
            // A screen named by its component opens in the running app, over MainActivity: started alone it would be a
            // restored process, which the app resets to its home screen (DumbActivityLifecycleCallbacks).
            Host.openMain();
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        Activity top = Host.follow(Host.start(intent));
        // The system's permission dialog, which Robolectric leaves unanswered: the host declines it, as a user who
        // keeps the device's location to itself.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(top).getLastRequestedPermission();
        if (request != null) {
            int[] denied = new int[request.requestedPermissions.length];
            Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
            Host.settle();
        }
        System.out.println("== screen: " + top.getClass().getName());
        for (String text : Host.texts(top.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
