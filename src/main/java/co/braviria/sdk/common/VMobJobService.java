/*
 * Base for JobIntentService jobs that need the SDK ready: onHandleWork hops to the main thread,
 * initialises the SDK when its status is not SUCCESS, and then hands the intent to the subclass's
 * handleWork.
 */
package co.braviria.sdk.common;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;

public abstract class VMobJobService extends JobIntentService {
    protected final String className = this.getClass().getName();

    protected abstract void handleWork(Intent intent);

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    @Override
    protected void onHandleWork(@NonNull final Intent intent) {
        // Posting to the main looper moves handleWork off the service's background thread;
        // onHandleWork returns right after posting, so JobIntentService treats the job as finished
        // before handleWork runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (VMob.getInitStatus() == VMob.InitStatus.SUCCESS) {
                    handleWork(intent);
                } else {
                    // Init the SDK before handling the work
                    VMob.init(getApplication(), new VMob.ResultCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            runWork();
                        }

                        @Override
                        public void onFailure(VMobException e) {
                        }

                        public void runWork() {
                            handleWork(intent);
                        }
                    });
                }

            }
        });
    }

    @Override
    public boolean onStopCurrentWork() {
        return super.onStopCurrentWork();
    }
}
