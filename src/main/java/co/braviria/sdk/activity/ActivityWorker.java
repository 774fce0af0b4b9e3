/*
 * Runs one non-forced upload of stored activities as background work and completes the worker's
 * future through the completer: success when the upload finishes, failure otherwise.
 */
package co.braviria.sdk.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.common.VMobWorker;

public class ActivityWorker extends VMobWorker {
    private static final String TAG = "co.braviria.sdk.activity.ActivityWorker";
    public static final int DEFAULT_RESULT_CODE = 0;

    public ActivityWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    protected Object doWork(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        try {
            // Non-forced mode uploads only when the stored count exceeds the minimum send count or
            // some activity is older than the maximum send time; otherwise the callback reports
            // failure.
            ActivityUtils.sendActivitiesToServer(false, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    notifySuccess();
                }

                @Override
                public void onFailure(VMobException e) {
                    Result fail = Result.failure();
                    completer.set(fail);
                }

                private void notifySuccess() {
                    Result success = Result.success();
                    completer.set(success);
                }
            });

            // The outcome arrives later through the completer; this string only labels the pending
            // work.
            return "Sending activities";

        } catch (Exception e) {
            // A synchronous exception still completes the future, so the work never hangs.
            completer.set(Result.failure());
            return "Failed to send activities";
        }

    }
}
