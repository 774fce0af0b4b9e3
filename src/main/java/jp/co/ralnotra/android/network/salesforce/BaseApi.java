/*
 * Runs an asynchronous fetch through the subclass's getObjects, converts each returned item with
 * convertObject into a result list, and hands that list to the caller's callback on a new thread.
 * A failed fetch is retried after a 500 ms pause until the budget from getRetryMax is spent, and
 * is then reported through onFailure. The fair semaphore is taken when a call starts and released
 * just before the outcome is reported, so a callback may start the next call on this instance.
 */
package jp.co.ralnotra.android.network.salesforce;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.util.Logger;

public class BaseApi<Self extends BaseApi, Result, Source, Arg> {
    /**
     * Returns at once. The call runs on its own thread and may wait there behind earlier calls on
     * the same instance, in the order the fair semaphore grants.
     */
    public void callApi(final Arg arg, final ApiResultCallback<List<Result>> resultCallback) {
        Logger.error(getClass().getSimpleName(), "start(" + hashCode() + ")");

        new Thread( new Runnable() {
            @Override
            public void run() {
                // Per-call state lives on the instance, so calls on one instance run one at a time:
                // results are cleared, the retry budget is reset and the arg is kept for
                // getCallApiArg() only once the call before has ended.
                _callMutex.acquireUninterruptibly();
                _result.clear();
                _retryCount = getRetryMax();
                _callApiArg = arg;
                doCallApi( resultCallback);
            } } ).start();
    }

    /**
     * Logs the end of a call and lets the next call on this instance start.
     */
    private void semaphoreRelease() {
        Logger.error(getClass().getSimpleName(), "end(" + hashCode() + ")");
        _callMutex.release();
    }

    /**
     * The finished list is swapped for a fresh one before the semaphore is released, so the next
     * call's _result.clear() cannot empty the list this callback is still reading.
     */
    private void invokeResultSuccessCallback(final ApiResultCallback<List<Result>> resultCallback) {
        Logger.error(getClass().getSimpleName(), "onSuccess(" + _result.size() + ")");
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Result> result = _result;
                _result = new ArrayList<Result>();
                semaphoreRelease();
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }}).start();
    }

    private void invokeResultFailureCallback(final ApiResultCallback<List<Result>> resultCallback, final Exception e) {
        Logger.error(getClass().getSimpleName(), "onFailure", e);
        new Thread(new Runnable() {
            @Override
            public void run() {
                semaphoreRelease();
                if (resultCallback != null) {
                    resultCallback.onFailure(e);
                }
            } }).start();
    }

    /**
     * Adds one converted item to _result for each downloaded item, then reports success from
     * onPostExecute. An empty source list yields an empty result list.
     */
    private class OnSuccessTask extends TinyTask<List<Source>, List<Source>>
    {
        private ApiResultCallback<List<Result>> _resultCallback;

        OnSuccessTask(List<Source> downloadedWeightedContents, ApiResultCallback<List<Result>> resultCallback) {
            super(downloadedWeightedContents);
            _resultCallback = resultCallback;
        }

        @Override
        protected final List<Source> doInBackground(List<Source> downloadedWeightedContents) {
            for (Source item : downloadedWeightedContents) {
                _result.add(convertObject(item));
            }
            return downloadedWeightedContents;
        }

        @Override
        protected void onPostExecute(List<Source> downloadedWeightedContents) {
            invokeResultSuccessCallback(_resultCallback);
        }
    }

    protected Self createInstance() {
        return null;
    }

    /**
     * Number of fetch attempts a call gets. With 5, the first four failures count down from 5 to 1
     * and retry, and the fifth failure, seeing 1, goes to the failure callback. A value of 1 or
     * less means no retry.
     */
    protected int getRetryMax() {
        return 5;
    }

    protected Arg getCallApiArg() {
        return _callApiArg;
    }

    protected Result convertObject(Source source) {
        return null;
    }

    /**
     * Subclasses override this to fetch for getCallApiArg() and call exactly one of onSuccess or
     * onFailure on the given callback. The call ends only through one of them.
     */
    protected void getObjects(final ApiResultCallback<List<Source>> api) {
    }

    /**
     * Runs one fetch attempt. On failure it either schedules another attempt through itself or
     * ends the call, and the semaphore stays held across attempts.
     */
    private void doCallApi(final ApiResultCallback<List<Result>> resultCallback) {
        getObjects(new ApiResultCallback<List<Source>>() {
            @Override
            public void onSuccess(List<Source> downloadedWeightedContents) {
                new OnSuccessTask(downloadedWeightedContents, resultCallback).start();
            }

            @Override
            public void onFailure(final Exception e) {
                if (_retryCount > 1) {
                    _retryCount--;
                    // wait briefly, then retry
                    new TinyTask<Void, Void>(null) {
                        @Override
                        protected Void doInBackground(Void v) {
                            try {
                                Thread.sleep(500L);
                            } catch (Throwable e) {
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void v) {
                            // The retry keeps the call's turn. With a null callback the retry stops
                            // here, so a failure then ends without any callback.
                            if (resultCallback != null) {
                                doCallApi(resultCallback);
                            } else {
                                semaphoreRelease();
                            }
                        }
                    }.start();
                } else {
                    invokeResultFailureCallback(resultCallback, e);
                }
            }
        });
    }

    /**
     * Collects converted items for the running call. It is replaced, not cleared, when handed to a
     * success callback.
     */
    private List<Result> _result = new ArrayList<>();
    private int _retryCount;
    private Arg _callApiArg;
    private final Semaphore _callMutex = new Semaphore(1, true);
}
