/*
 * Runs doInBackground on a shared thread pool, then posts the result to the main looper, where
 * exactly one of the two callbacks runs. The cancelled flag is the only state shared across
 * threads.
 */
package co.braviria.sdk.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A small AsyncTask: doInBackground runs on a background thread, and onPostExecute, or onCancelled
 * when the task was cancelled, runs on the main thread with its result.
 */
public abstract class ModernAsyncTask<Params, Progress, Result> {

    /**
     * A cached pool reuses idle threads or starts new ones, so several tasks run side by side
     * rather than in turn.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled(Result result) {
    }

    public final boolean cancel() {
        // compareAndSet makes only the first call return true; later calls return false.
        return cancelled.compareAndSet(false, true);
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    @SafeVarargs
    public final ModernAsyncTask<Params, Progress, Result> execute(final Params... params) {
        EXECUTOR.execute(() -> {
            final Result result = doInBackground(params);
            MAIN_HANDLER.post(() -> {
                // The flag is read only after doInBackground has finished, so cancelling never
                // stops the background work; it only picks onCancelled over onPostExecute. If
                // doInBackground throws, nothing is posted.
                if (isCancelled()) {
                    onCancelled(result);
                } else {
                    onPostExecute(result);
                }
            });
        });
        return this;
    }
}
