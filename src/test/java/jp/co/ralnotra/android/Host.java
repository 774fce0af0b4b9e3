package jp.co.ralnotra.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's hands, shared by the start command and the tests: it opens activities as Android would for an intent,
 * follows the ones the app starts, and lets the app settle while its background work (calls to the replacement
 * servers) posts back to the main looper.
 */
public final class Host {

    /** The activities opened since the app started, in order (HostApplication clears it at each start). */
    static final List<Activity> OPENED = new ArrayList<>();

    private Host() {
    }

    /** The classes of the activities opened since the app started, in order. */
    public static List<Class<?>> opened() {
        List<Class<?>> classes = new ArrayList<>();
        for (Activity activity : OPENED) {
            classes.add(activity.getClass());
        }
        return classes;
    }

    /** Creates, starts and resumes the activity the intent names, then lets the app settle. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        System.out.println("== start: " + intent);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        OPENED.add(activity);
        settle();
        return activity;
    }

    /** Gives the device a back camera, as the app's scanners look for one (the camera's permission is apart). */
    public static void addBackCamera(Activity activity) {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        Shadows.shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        Shadows.shadowOf((CameraManager) activity.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        Shadows.shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    }

    /** Opens MainActivity the way the launcher does once the start-up has run (BaseActivity's goStart). */
    public static Activity openMain() throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), jp.co.ralnotra.android.view.home.MainActivity.class));
    }

    /**
     * Follows the activities the app has started since the last call, up to five hops, and returns the top one, or
     * the given activity if the app started none.
     */
    public static Activity follow(Activity top) throws Exception {
        for (int hop = 0; hop < 5; hop++) {
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            top = start(next);
        }
        return top;
    }

    /** As settle(seconds), for start.settle.seconds (default 5). */
    public static void settle() throws InterruptedException {
        settle(Long.getLong("start.settle.seconds", 5));
    }

    /**
     * For the given seconds of real time, the main looper runs what the app's background work posts to it, with its
     * clock moving on as the time passes.
     */
    public static void settle(long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + 1000 * seconds;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /** The first view of the type under the view (itself included), in layout order, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
