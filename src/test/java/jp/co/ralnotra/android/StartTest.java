package jp.co.ralnotra.android;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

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
        Activity top = start(intent);
        for (int hop = 0; hop < 5; hop++) {
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            top = start(next);
        }
        System.out.println("== screen: " + top.getClass().getName());
        print(top.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException, InterruptedException {
        System.out.println("== start: " + intent);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Lets the app settle: for start.settle.seconds (default 5) of real time, the main looper runs what the app's
     * background work (server calls) posts to it, with its clock moving on as the time passes.
     */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000 * Long.getLong("start.settle.seconds", 5);
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
