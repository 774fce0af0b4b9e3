/*
 * Lifecycle observer that, on each ON_START, posts a RefreshNewsEvent and then a
 * HandleAuthResultEvent on the default EventBus, records an app open and saves the notification
 * permission status; ON_STOP triggers nothing.
 */
package jp.co.ralnotra.android.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import jp.co.ralnotra.android.event.HandleAuthResultEvent;
import jp.co.ralnotra.android.event.RefreshNewsEvent;

import org.greenrobot.eventbus.EventBus;

public class ApplicationObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        EventBus.getDefault().post(new RefreshNewsEvent());
        EventBus.getDefault().post(new HandleAuthResultEvent());

        //track app open
        TrackUtil.INSTANCE.trackAppOpen();

        //save notification permission status
        FirebaseManager.INSTANCE.saveNotificationPermission();
    }
}
