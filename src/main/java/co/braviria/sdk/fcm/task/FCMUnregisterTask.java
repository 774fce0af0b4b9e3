/*
 * Deletes the Firebase instance ID on a background thread and reports the outcome on the main
 * thread. doInBackground returns null on success or the wrapped IOException on failure.
 * onPostExecute uses that value to clear the stored registration token and call the callback once.
 */
package co.braviria.sdk.fcm.task;

import android.os.AsyncTask;

import co.braviria.sdk.VMob;
import co.braviria.sdk.fcm.FCMException;
import co.braviria.sdk.fcm.FCMUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

public class FCMUnregisterTask extends AsyncTask<String, Void, FCMException> {

    private VMob.ResultCallback<Void> callback;

    public FCMUnregisterTask(VMob.ResultCallback<Void> callback) {
        this.callback = callback;
    }

    @Override
    protected FCMException doInBackground(String... strings) {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();

            return null;
        } catch (IOException e) {
            // The IOException is returned rather than thrown, so onPostExecute receives it as the
            // failure value.
            return new FCMException(e);
        }
    }

    protected void clearCallback() {
        this.callback = null;
    }

    @Override
    protected void onCancelled(FCMException error) {
        clearCallback();
    }

    @Override
    protected void onPostExecute(FCMException error) {
        if (error == null) {
            // The stored token is cleared only after the instance ID was deleted without error.
            FCMUtils.clearFcmRegistrationToken();

            if (callback != null) {
                callback.onSuccess(null);
            }
        } else {
            if (callback != null) {
                callback.onFailure(error);
            }
        }
        // Dropping the callback after one report means a later call cannot notify the caller
        // again.
        this.callback = null;
    }
}
