/*
 * Deletes this installation's GCM token for the configured sender ID and the "GCM" scope on a
 * background thread. It reports to the callback on completion unless the task was cancelled. The
 * background result is the failure itself: null means success, and a GCMException wraps the
 * IOException thrown by deleteToken.
 */
package co.braviria.sdk.gcm.tasks;

import co.braviria.sdk.VMob;
import co.braviria.sdk.common.ModernAsyncTask;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.gcm.GCMException;
import co.braviria.sdk.util.ContextUtils;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class GCMUnregisterTask extends ModernAsyncTask<String, Void, GCMException> {

    private VMob.ResultCallback<Void> callback;

    public GCMUnregisterTask(VMob.ResultCallback<Void> handler) {
        this.callback = handler;
    }

    @Override
    protected GCMException doInBackground(String... args) {
        InstanceID instanceID = InstanceID.getInstance(ContextUtils.getAppContext());
        GCMException exception = null;
        try {
            instanceID.deleteToken(ConfigurationUtils.getGcmSenderId(), "GCM");
        } catch (IOException e) {
            exception = new GCMException(e);
        }
        // Returning null signals success; onPostExecute turns that into onSuccess(null).
        return exception;
    }

    @Override
    protected void onCancelled(GCMException result) {
        callback = null;
    }

    @Override
    protected void onPostExecute(GCMException result) {
        if (callback != null) {
            if (result == null) {
                callback.onSuccess(null);
            } else {
                callback.onFailure(result);
            }
        }
        // The callback is released after delivery, so the task holds no reference to it once it
        // has finished.
        callback = null;
    }

}
