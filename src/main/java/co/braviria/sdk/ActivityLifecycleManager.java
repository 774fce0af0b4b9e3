package co.braviria.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.configuration.ConfigurationUtils;

/**
 * Follows the app's screens to tell foreground from background: while the app is in the foreground
 * the tracked activities are uploaded at the foreground interval, and coming back to the
 * foreground logs an app startup (at most once per send interval).
 */
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();

    private int startedActivities;

    private boolean changingConfiguration;

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    private ActivityLifecycleManager() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1 && !changingConfiguration && ConfigurationUtils.isActivitiesTrackingEnabled()) {
            if (ConfigurationUtils.isStartupActivityTrackingEnabled()) {
                ActivityUtils.logAppStartup();
            }
            ActivityUtils.startSendingActivitiesInForeground();
        }
        changingConfiguration = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
        changingConfiguration = activity.isChangingConfigurations();
        if (startedActivities == 0 && !changingConfiguration) {
            ActivityUtils.stopSendingActivitiesInForeground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
