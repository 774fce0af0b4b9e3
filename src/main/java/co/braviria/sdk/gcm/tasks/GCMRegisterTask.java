/*
 * Obtains a GCM registration token in the background through InstanceID, using the configured
 * sender ID and the "GCM" scope. The outcome, either a token or a wrapped IOException, is carried
 * in a Result. It is handed to the callback in onPostExecute, which runs on the main thread as
 * with AsyncTask. A cancelled task drops its callback, so neither onSuccess nor onFailure is
 * called.
 */
package co.braviria.sdk.gcm.tasks;

import co.braviria.sdk.VMob;
import co.braviria.sdk.common.ModernAsyncTask;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.gcm.GCMException;
import co.braviria.sdk.util.ContextUtils;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Asynchronous task for registering the installation with GCM.
 * 
 */
public class GCMRegisterTask extends ModernAsyncTask<Void, Void, GCMRegisterTask.Result> {

    private VMob.ResultCallback<String> callback;

    public GCMRegisterTask(VMob.ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    protected Result doInBackground(Void... params) {
        Result result = new Result();

        InstanceID instanceID = InstanceID.getInstance(ContextUtils.getAppContext());
        try {
            // getToken blocks on network I/O, which is why it runs in doInBackground rather than
            // on the main thread.
            String gcmToken = instanceID.getToken(ConfigurationUtils.getGcmSenderId(), "GCM", null);
            result.token = gcmToken;
        } catch (IOException e) {
            result.exception = new GCMException(e);
        }

        return result;
    }

    @Override
    protected void onCancelled(Result result) {
        // Clearing the callback ensures that nothing is reported to the caller once the task has
        // been cancelled.
        callback = null;
    }

    @Override
    protected void onPostExecute(Result result) {
        if (callback != null) {
            if (result.exception == null) {
                callback.onSuccess(result.token);
            } else {
                callback.onFailure(result.exception);
            }
        }
    }

    /**
     * A null exception counts as success, and the token is then passed on as-is, even if it is
     * null.
     */
    public static class Result {
        String token;
        GCMException exception;
    }

}
