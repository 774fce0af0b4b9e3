/*
 * Receives broadcasts and, only for the activity-service action, queues ActivityWorker as unique
 * work named after the worker class; other actions and null intents are ignored.
 */
package co.braviria.sdk.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import co.braviria.sdk.activity.ActivityWorker;

public class VMobJobReceiver extends BroadcastReceiver {

    private static final String className = VMobJobReceiver.class.getName();


    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = null;

        if(intent != null) {
            action = intent.getAction();
        }

        if(intent != null && VMobJobConstants.ACTION_START_AVTIVITY_SERVICE.equals(intent.getAction())) {
            OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(ActivityWorker.class)
                    .build();
            // REPLACE under a fixed unique name means each matching broadcast cancels any pending
            // or running ActivityWorker and queues this one, so at most one is active.
            WorkManager.getInstance(context.getApplicationContext())
                    .beginUniqueWork(ActivityWorker.class.getSimpleName(), ExistingWorkPolicy.REPLACE, myWorkRequest)
                    .enqueue();
        }
    }
}
