/*
 * Singleton ActivityLifecycleCallbacks that tracks whether the app is in the foreground, the
 * current BaseActivity and the list of live activities. onActivityStarted and onActivityStopped
 * keep a count of started activities, which drives appStatus and triggers recovery of Mds ETA
 * notifications when the app comes forward. Starting an activity also finishes most screens while
 * a forced-upgrade dialog is showing. It restarts the app from the home activity when a lone
 * non-home screen starts without MainActivity.
 */
package jp.co.ralnotra.android.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedList;

import jp.co.ralnotra.android.kotlinx.LifecycleKt;
import jp.co.ralnotra.android.mds.MdsEtaNotificationManager;
import jp.co.ralnotra.android.mds.MdsMainActivity;
import jp.co.ralnotra.android.overflow.view.store.StoreFinderActivity;
import jp.co.ralnotra.android.view.BaseActivity;
import jp.co.ralnotra.android.view.BaseSupportActivity;
import jp.co.ralnotra.android.view.home.MainActivity;

import mcdonalds.basic.McdonaldsJapanHomeActivity;

public class DumbActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final DumbActivityLifecycleCallbacks instance = new DumbActivityLifecycleCallbacks();
    public AppStatus appStatus = AppStatus.BACKGROUND;
    /**
     * The BaseActivity last created or resumed; it is cleared whenever a BaseActivity pauses, so
     * it is null between screens.
     */
    private BaseActivity activity;
    /**
     * Number of started but not yet stopped activities; 0 means the app is in the background.
     */
    private int running = 0;

    private DumbActivityLifecycleCallbacks() {
    }

    public static DumbActivityLifecycleCallbacks getInstance() {
        return instance;
    }

    /**
     * Set when the app returns through the home activity, which defers notification recovery to
     * the next activity started.
     */
    private boolean recoverOnNextActivity = false;
    private LinkedList<Activity> activities = new LinkedList<>();

    public enum AppStatus {
        BACKGROUND, // app is background
        RETURNED_TO_FOREGROUND, // app returned to foreground (or first launch)
        FOREGROUND  // app is foreground
    }

    public boolean contains(Class activityClass) {
        for (Activity item : this.activities) {
            if (item.getClass().getName().equals(activityClass.getName()))
                return true;
        }
        return false;
    }

    public boolean isForeground() {
        return appStatus != AppStatus.BACKGROUND;
    }

    public boolean isTopActivity(BaseActivity topActivity) {
        return this.activity == topActivity;
    }

    public Activity latestActivity() {
        // Throws NoSuchElementException when no activity is alive.
        return activities.getLast();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.error(activity.getClass().getSimpleName(), "ActivityLifecycleCallbacks.onActivityCreated");
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
        }
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Going from 0 to 1 marks a return to the foreground; a second activity starting over the
        // first makes running 2 and the status FOREGROUND.
        if (++running == 1) {
            appStatus = AppStatus.RETURNED_TO_FOREGROUND;
            recoverOnNextActivity = activity instanceof McdonaldsJapanHomeActivity;
            if (!recoverOnNextActivity)
                MdsEtaNotificationManager.recoverFromNotificationCenter(activity);
        } else if (running > 1) {
            appStatus = AppStatus.FOREGROUND;
            if (recoverOnNextActivity) {
                recoverOnNextActivity = false;
                MdsEtaNotificationManager.recoverFromNotificationCenter(activity);
            }
        }


        // While the upgrade dialog is up, only MainActivity, StoreFinderActivity and
        // MdsMainActivity stay started; any other activity finishes at once.
        if (ForceUpgradeManager.INSTANCE.upgradeDialogShowing()) {
            if (!(activity instanceof MainActivity) && !(activity instanceof StoreFinderActivity) && !(activity instanceof MdsMainActivity))
                activity.finish();
        }

        // Unless the reset is skipped, a screen other than the home one that starts as the only
        // live activity, with no MainActivity (a process restored onto it), relaunches the home
        // activity in a new task and ends this process.
        if (activities.size() == 1 && !RemoteConfigManager.INSTANCE.getSkipResetApp() && !(activity instanceof McdonaldsJapanHomeActivity)
                && !contains(MainActivity.class)) {
            activity.startActivity(IntentSecurityHelper.INSTANCE.createMainLauncherIntent(activity, McdonaldsJapanHomeActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.error(activity.getClass().getSimpleName(), "ActivityLifecycleCallbacks.onActivityResumed");
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
        }
        if (activity instanceof BaseSupportActivity)
            LifecycleKt.checkMMROptInResult((BaseSupportActivity) activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.error(activity.getClass().getSimpleName(), "ActivityLifecycleCallbacks.onActivityPaused");
        if (activity instanceof BaseActivity) {
            // Cleared regardless of which BaseActivity paused, so isTopActivity returns false
            // until the next resume.
            this.activity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Counting down to 0 or below sends the app to the background.
        if (--running <= 0) {
            appStatus = AppStatus.BACKGROUND;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing on destroy keeps activities limited to live instances, which the lone-activity
        // check in onActivityStarted relies on.
        this.activities.remove(activity);
    }
}
