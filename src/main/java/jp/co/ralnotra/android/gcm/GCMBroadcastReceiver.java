package jp.co.ralnotra.android.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import jp.co.ralnotra.android.util.Logger;

/**
 * This class is the one that starts the GCMIntentService, the one that is
 * handling GCM messages.
 *
 */
public class GCMBroadcastReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = GCMBroadcastReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.error(TAG, "GCM:onReceive -> " + intent);

        Bundle extras = intent.getExtras();
        if (extras != null) {
            Set<String> keys = extras.keySet();
            // A message with any of these keys is left alone. Returning here skips starting the
            // service, so no wake lock is taken and no notification is posted from this path.
            List<String> keysOfVMob = Arrays.asList(new String[] {
                "et_send_type_extra", "et_open_type_extra", "_c", "content-available", "alert"
            });
            for (String key:keysOfVMob) {
                if (keys.contains(key)) {
                    // 対象のキー名を含んでいる場合は処理を終了
                    return;
                }
            }
        }
        // Explicitly specify that GCMIntentService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(), GCMIntentService.class.getName());

        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        // Only reached once the service has been started with a wake lock.
        setResultCode(Activity.RESULT_OK);
    }
}
