/*
 * Queues and runs a background job that uploads recorded activities. enqueue posts an empty Intent
 * under a fixed job ID, and handleWork ignores that Intent and calls
 * ActivityUtils.sendActivitiesToServer with false.
 */
package co.braviria.sdk.activity;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.common.VMobJobConstants;
import co.braviria.sdk.common.VMobJobService;

public class ActivityService extends VMobJobService {
	public static void enqueue(Context context) {
		// Every enqueue for this class must pass the same job ID.
		JobIntentService.enqueueWork(context, ActivityService.class, VMobJobConstants.JOB_ID_ACTIVITY_SERVICE, new Intent());
	}

	@Override
	protected void handleWork(Intent intent) {
		// Both callback bodies are empty, so the job neither reports nor retries on success or
		// failure.
		ActivityUtils.sendActivitiesToServer(false, new VMob.ResultCallback<Void>() {
			@Override
			public void onSuccess(Void result) {
			}

			@Override
			public void onFailure(VMobException error) {
			}
		});
	}
}
