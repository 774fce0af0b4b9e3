/*
 * Reacts to any broadcast it receives by queueing one run of DeviceBootWorker through WorkManager,
 * so the follow-up work runs outside onReceive.
 */
package co.braviria.sdk.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/*
    DeviceBootReceiver enqueues a DeviceBootWorker when it receives a broadcast.
 */
public class DeviceBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        OneTimeWorkRequest myWorkRequest = OneTimeWorkRequest.from(DeviceBootWorker.class);
        WorkManager.getInstance(context).enqueue(myWorkRequest);
    }
}
