package co.braviria.sdk.common;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.util.ContextUtils;

public class DeviceBootService extends VMobJobService {
	private static final String TAG = DeviceBootService.class.getName();

	static void enqueue(Context context, Intent intent) {
		// The job ID must stay the same for every enqueue of this service class.
		JobIntentService.enqueueWork(context, DeviceBootService.class, VMobJobConstants.JOB_ID_BOOT_SERVICE, intent);
	}

	@Override
	protected void handleWork(Intent intent) {
		// no op
	}

	/**
	 * Loads the stored tokens and reports whether a legacy token is present.
	 */
	protected boolean hasLegacyToken() {
		// Set the application first, so the token load that follows has it available.
		ContextUtils.setApplication(getApplication());
		AccessTokenUtils.getInstance().loadTokensFromDisk();
		// True only when a legacy token is present after the disk load above.
		return AccessTokenUtils.getInstance().getLegacyCurrentToken() != null;
	}
}
