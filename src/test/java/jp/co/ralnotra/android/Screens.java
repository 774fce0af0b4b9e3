package jp.co.ralnotra.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What the order tests read off the screens: the screen the app opened, and the texts of a list as a phone shows it. */
public final class Screens {

    private Screens() {
    }

    /** Opens the screen of the given class that the app has started (other screens it started stay unopened). */
    public static Activity opened(Class<? extends Activity> screen) throws Exception {
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return Host.start(i);
        }
        throw new AssertionError("the app opened no " + screen.getName());
    }

    /** The visible texts of the view laid out on a phone-sized area, once its rows have bound. */
    public static List<String> texts(View view) throws InterruptedException {
        for (int pass = 0; pass < 2; pass++) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
            Host.settle(1);
        }
        return Host.texts(view);
    }
}
