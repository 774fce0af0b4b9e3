/*
 * Base WorkManager worker that makes sure the SDK is initialised before a subclass's doWork runs.
 * startWork wraps initAndRun in a future; initAndRun checks isSdkRequired, then either runs doWork
 * at once or starts SDK init and runs doWork from its success callback. Exceptions thrown before
 * or during doWork are set on the completer.
 */
package co.braviria.sdk.common;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class VMobWorker extends ListenableWorker {
    protected final String simpleName = this.getClass().getSimpleName();

    public VMobWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * Subclasses override this to skip SDK setup; returning false ends the work as success without
     * calling doWork.
     */
    protected boolean isSdkRequired() {
        return true;
    }

    /**
     * The returned string is only the label CallbackToFutureAdapter attaches to the future for
     * debugging; the work outcome comes from the completer alone.
     */
    private Object initAndRun(CallbackToFutureAdapter.Completer<Result> completer) throws Exception {
        try {
            if (!isSdkRequired()) {
                completer.set(Result.success());
                return "No SDK initialization is required";
            }

            if (VMob.getInitStatus() == VMob.InitStatus.SUCCESS) {
                // SDK is already initialized, run immediately
                try {
                    return doWork(completer);
                } catch (Exception ex) {
                    completer.setException(ex);
                    return "Failed to execute task";
                }
            }

            // Init the SDK and then submit the work after successful init
            if (!(getApplicationContext() instanceof Application)) {
                completer.setException(new IllegalStateException("Can't get Application instance to init VMob SDK."));
                return "Can't get Application instance to init VMob SDK.";
            } else {
                VMob.init((Application)getApplicationContext(), new VMob.ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        runWork();
                    }

                    @Override
                    public void onFailure(VMobException e) {
                        completer.setException(e);
                    }

                    public void runWork() {
                        try {
                            doWork(completer);
                        } catch (Exception ex) {
                            completer.setException(ex);
                        }
                    }
                });
            }
            // Returns while init is still running; the future stays pending until the init
            // callback sets a result or an exception.
            return "Initializing VMob SDK";
        } catch(Exception ex) {
            completer.setException(ex);
            return "Failed to init SDK";
        }
    }

    /**
     * Implementations must set a result on the completer themselves, since nothing here sets
     * success after doWork returns.
     */
    protected abstract Object doWork(CallbackToFutureAdapter.Completer<Result> completer) throws Exception;

    @NonNull
    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        return super.getForegroundInfoAsync();
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(completer -> initAndRun(completer));
    }
}
