/*
 * Runs after a boot broadcast as a worker whose only job is to decide whether the SDK gets
 * initialised; its doWork does nothing. The base worker calls isSdkRequired first, and this
 * override reloads stored tokens to decide.
 */
package co.braviria.sdk.common;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.util.ContextUtils;

/*
    Worker run after boot; loads stored tokens and only requires the SDK when a token exists.
 */
public final class DeviceBootWorker extends VMobWorker {
    protected final String logTag = DeviceBootWorker.class.getSimpleName();

    public DeviceBootWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    protected Object doWork(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) throws Exception {
        // Nothing to do
        return "Do nothing";
    }

    @Override
    protected boolean isSdkRequired() {
        // Without an Application instance the SDK can't be set up, so the base worker finishes as
        // success without initialising it.
        if (!(getApplicationContext() instanceof Application)) {
            return false;
        }

        ContextUtils.setApplication((Application)getApplicationContext());
        AccessTokenUtils.getInstance().loadTokensFromDisk();
        // Only a legacy current token loaded from disk makes the base worker go on to initialise
        // the SDK.
        return AccessTokenUtils.getInstance().getLegacyCurrentToken() != null;
    }
}
