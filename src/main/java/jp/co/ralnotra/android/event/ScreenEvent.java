/*
 * Holds an Activity class, a Bundle and a finish flag for the event's handler; the constructor
 * starts with an empty Bundle and the flag set to true.
 */
package jp.co.ralnotra.android.event;

import android.app.Activity;
import android.os.Bundle;

public class ScreenEvent extends BaseEvent {
    private Bundle bundleData;
    /**
     * Null until setActivityClass is called; the constructor leaves it unset.
     */
    private Class<? extends Activity> activityClass;
    private boolean isFinish;

    public ScreenEvent() {
        bundleData = new Bundle();
        this.isFinish = true;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public Bundle getBundleData() {
        return bundleData;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setActivityClass(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    /**
     * Replaces the Bundle rather than merging into it, and a null argument is stored as given.
     */
    public void setBundleData(Bundle bundleData) {
        this.bundleData = bundleData;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
