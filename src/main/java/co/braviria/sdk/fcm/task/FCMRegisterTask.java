/*
 * Obtains the Firebase instance-ID token and reports it through a result callback. doInBackground
 * registers a completion listener on the instance-ID task and returns its Result object at once,
 * without waiting for the listener. The listener reports the token or an error through the
 * callback when the task completes. onPostExecute reports a failure only when the returned Result
 * carries an error, and cancellation drops the callback so nothing more is reported.
 */
package co.braviria.sdk.fcm.task;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class FCMRegisterTask extends AsyncTask<Void, Void, FCMRegisterTask.Result> {

    VMob.ResultCallback<String> callback;

    public FCMRegisterTask(VMob.ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    protected Result doInBackground(Void... voids) {
        final FCMRegisterTask.Result result = new FCMRegisterTask.Result();

        // The listener runs when the instance-ID task completes, so the token reaches the caller
        // from inside it rather than through the returned Result.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {

                if (!task.isSuccessful()) {

                    if (callback != null) {
                        // In the failure branch a non-blank token already in the Result is still
                        // reported as success; otherwise the task's exception is wrapped in a
                        // VMobException.
                        if (result.token != null && result.token.trim().length() > 0) {
                            callback.onSuccess(result.token);
                        } else {
                            callback.onFailure(new VMobException(task.getException()));
                        }
                    }

                } else {

                    String token = task.getResult().getToken();
                    result.token = token;

                    if (callback != null) {
                        // A whitespace-only token such as "  " trims to length 0 and is treated as
                        // a failure, passing whatever error the Result holds.
                        if (result.token != null && result.token.trim().length() > 0) {
                            callback.onSuccess(result.token);
                        } else {
                            callback.onFailure(result.error);
                        }
                    }

                }
            }
        });

        return result;
    }

    /**
     * Nulling the callback stops the listener and onPostExecute from reporting once the task is
     * cancelled.
     */
    protected void clearCallback() {
        callback = null;

    }

    @Override
    protected void onCancelled(Result result) {
        clearCallback();
    }

    @Override
    protected void onPostExecute(Result result) {
        if (callback != null) {
            if (result.error != null) {
                callback.onFailure(result.error);
            }
        }
    }

    public static class Result {
        String token;
        VMobException error;
    }
}
