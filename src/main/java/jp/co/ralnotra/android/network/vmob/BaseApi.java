/*
 * Runs a paged fetch against the SDK and turns the pages into one list of converted items for a
 * caller. callApi first decides whether to refuse the call, hand it to a fresh instance from
 * createInstance, or run it here; a run resets the paging fields and goes through doCallApi and
 * doCallApiMain to the subclass hook getObjects. Each page returns to OnSuccessTask, which
 * converts its items into the shared result list and then either requests the next offset or
 * finishes. Offset, retry count, result list, criteria and call argument stay on the instance
 * across pages, and the instance's semaphores stay held until a success or failure report releases
 * them.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;

import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.model.SearchCriteria;
import jp.co.ralnotra.android.network.vmob.model.VMobExceptionNoRetry;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.TrackUtil;

public class BaseApi<T0 extends BaseApi, T1, T2, T3>
{
    /**
     * Start index of the next page; set from the criteria at start and advanced by one page size
     * after each full page.
     */
    private int _offset;
    /**
     * Attempts left for the current page; reset to getRetryMax at start and after every full page,
     * and lowered by one on each retry.
     */
    private int _retryCount;
    private java.util.Date _lastCallDate;
    /**
     * Converted items gathered across pages; replaced by a new list when handed to the caller, so
     * a later run's clear does not empty a list the caller already got.
     */
    private java.util.List<T1> _result = new java.util.ArrayList<>();
    private SearchCriteria _searchCriteria;
    private T3 _callApiArg;

    /**
     * Handles one page: the background step converts and appends every item, and the post step
     * chooses between finishing and fetching the next page.
     */
    private class OnSuccessTask extends jp.co.ralnotra.android.network.common.TinyTask<java.util.List<T2>, java.util.List<T2>>
    {
        private ApiResultCallback<java.util.List<T1>> _resultCallback;

        OnSuccessTask(java.util.List<T2> result, ApiResultCallback<java.util.List<T1>> resultCallback)
        {
            super(result);
            _resultCallback = resultCallback;
        }

        @Override
        protected final java.util.List<T2> doInBackground(java.util.List<T2> result)
        {
            for (T2 object : result)
            {
                T1 item = convertObject(object);
                getResult().add(item);
            }
            return result;
        }

        @Override
        protected void onPostExecute(java.util.List<T2> result)
        {
            // Finishes once the total is reached, or when a page is shorter than a full page.
            // Example with limit 100 and total 250: pages of 100, 100 and 50 give sizes 100, 200
            // and 250, so the first two pages continue and the third finishes; a third page of 30
            // also finishes, at 230, because 30 is not 100.
            if (getResult().size() >= getTotalLimit())
            {
                invokeResultSuccessCallback(_resultCallback);
            } else if (result.size() == getLimitPerCall())
            {
                setOffset(getOffset() + getLimitPerCall());
                // Each page gets a fresh retry budget, so failures on earlier pages don't shorten
                // it.
                setRetryCount(getRetryMax());
                doCallApi(_resultCallback);
            } else
            {
                invokeResultSuccessCallback(_resultCallback);
            }
        }
    }

    /**
     * Takes the criteria's per-call limit when set, otherwise the default, and caps it at
     * maxLimit; for example criteria 250 with (100, 100) gives 100. No lower bound is applied.
     */
    protected int getLimitPerCall(int defaultValue, int maxLimit)
    {
        int result = (getSearchCriteria() != null && getSearchCriteria().getLimitPerCall() != null) ? getSearchCriteria().getLimitPerCall() : defaultValue;
        result = Math.min(result, maxLimit);
        return result;
    }

    protected int getTotalLimit(int defaultValue)
    {
        int result = (getSearchCriteria() != null && getSearchCriteria().getTotalLimit() != null) ? getSearchCriteria().getTotalLimit() : defaultValue;
        return result;
    }

    protected int getLimitPerCall()
    {
        return getLimitPerCall(500, Integer.MAX_VALUE);
    }

    protected int getTotalLimit()
    {
        // With no total limit, a run ends only on a short page.
        return getTotalLimit(Integer.MAX_VALUE);
    }

    /**
     * Exceptions thrown while starting the request are logged and tracked, then reported as a
     * failure, which releases the semaphores.
     */
    private void doCallApi(ApiResultCallback<java.util.List<T1>> resultCallback)
    {
        new jp.co.ralnotra.android.network.common.TinyTask<Void, VMobException>(null)
        {
            @Override
            protected VMobException doInBackground(Void object)
            {
                try
                {
                    doCallApiMain(resultCallback);
                } catch (Exception e)
                {
                    Logger.error(getClass().getSimpleName(), "vMOb_doCallApi exception = " + e.getMessage(), e);
                    TrackUtil.INSTANCE.trackAsyncTaskCrash("vMOb_doCallApi exception = " + e.getMessage());
                    return new VMobException(e.getMessage(), e);
                }
                // Success is reported later through the getObjects callback, so nothing is passed
                // on here.
                return null;
            }

            @Override
            protected void onPostExecute(VMobException exception)
            {
                if (exception != null)
                {
                    invokeResultFailureCallback(resultCallback, exception);
                }
            }
        }.start();
    }

    /**
     * Hook that starts the SDK request for the current offset and argument; it has to answer
     * through resultCallback with one page, because only that callback leads to a finish that
     * releases the semaphores.
     */
    protected void getObjects(final VMob.ResultCallback<java.util.List<T2>> resultCallback)
    {
        return;
    }

    /**
     * Hook mapping one SDK item to a result item; the base returns null, and OnSuccessTask adds
     * that null to the list as it is.
     */
    protected T1 convertObject(T2 object)
    {
        return null;
    }

    private void doCallApiMain(final ApiResultCallback<java.util.List<T1>> resultCallback)
    {
        getObjects(new VMob.ResultCallback<java.util.List<T2>>()
        {
            @Override
            public void onSuccess(final java.util.List<T2> result)
            {
                new OnSuccessTask(result, resultCallback).start();
            }

            @Override
            public void onFailure(final VMobException exception)
            {
                // Fails at once when one attempt remains or the exception is marked no-retry. With
                // getRetryMax 3 the count goes 3, 2, 1, so a page gets three attempts; with the
                // default of 1 there is no retry.
                if (getRetryCount() <= 1 || exception instanceof VMobExceptionNoRetry)
                {
                    invokeResultFailureCallback(resultCallback, exception);
                } else
                {
                    setRetryCount(getRetryCount() - 1);
                    new jp.co.ralnotra.android.network.common.TinyTask<Void, Void>(null)
                    {
                        @Override
                        protected java.lang.Void doInBackground(Void object)
                        {
                            try
                            {
                                // Waits half a second before the retry; an interrupt only shortens
                                // the wait.
                                Thread.sleep(500);
                            } catch (Throwable th)
                            {
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void object)
                        {
                            if (resultCallback != null)
                            {
                                // A retry re-enters doCallApi with the same offset, so the failed
                                // page is requested again.
                                doCallApi(resultCallback);
                            } else
                            {
                                invokeResultFailureCallback(resultCallback, exception);
                            }
                        }
                    }.start();
                }
            }
        });
    }

    protected java.util.Date getLastCallDate()
    {
        return _lastCallDate;
    }

    private void setLastCallDate(java.util.Date value)
    {
        _lastCallDate = value;
    }

    protected int getOffset()
    {
        return _offset;
    }

    private void setOffset(int value)
    {
        _offset = value;
    }

    private java.util.List<T1> getResult()
    {
        return _result;
    }

    private void setResult(java.util.List result)
    {
        _result = result;
    }

    /**
     * Per-instance lock; null means callApi makes no busy check.
     */
    protected Semaphore getSemaphore()
    {
        return null;
    }

    /**
     * Lock shared by a family of APIs, taken before a run on this instance and released when the
     * run ends; null means there is none.
     */
    protected Semaphore getGroupSemaphore()
    {
        return null;
    }

    /**
     * True marks the shared singleton, whose calls are handed to fresh instances in some cases;
     * see callApi.
     */
    protected boolean isStaticInstance()
    {
        return true;
    }

    /**
     * When false, callApi reports the results already held instead of calling the SDK again.
     */
    protected boolean isExpire()
    {
        return true;
    }

    protected SearchCriteria getSearchCriteria()
    {
        return _searchCriteria;
    }

    private void setSearchCriteria(SearchCriteria value)
    {
        _searchCriteria = value;
    }

    protected T0 createInstance()
    {
        return null;
    }

    protected int getRetryMax()
    {
        return 1;
    }

    private int getRetryCount()
    {
        return _retryCount;
    }

    private void setRetryCount(int value)
    {
        _retryCount = value;
    }

    protected T3 getCallApiArg()
    {
        return _callApiArg;
    }

    private void setCallApiArg(T3 value)
    {
        _callApiArg = value;
    }

    private void invokeResultSuccessCallback(final ApiResultCallback<java.util.List<T1>> resultCallback)
    {
        Logger.error(getClass().getSimpleName(), "onSuccess(" + _result.size() + ")");

        new jp.co.ralnotra.android.network.common.TinyTask<Void, java.util.List<T1>>(null)
        {
            @Override
            protected java.util.List<T1> doInBackground(Void object)
            {
                // Swaps in a new list before handing over the old one, so the next run's clear and
                // appends don't touch what the caller received.
                java.util.List<T1> result = getResult();
                setResult(new java.util.ArrayList<T1>());
                return result;
            }

            @Override
            protected void onPostExecute(java.util.List<T1> result)
            {
                setLastCallDate(new java.util.Date());

                // The locks are released before the callback runs, so a call that the callback
                // starts on this instance is not refused as busy.
                semaphoreRelease();

                if (resultCallback != null)
                {
                    resultCallback.onSuccess(result);
                }
            }
        }.start();
    }

    private void invokeResultFailureCallback(ApiResultCallback<java.util.List<T1>> resultCallback, VMobException exception)
    {
        Logger.error(getClass().getSimpleName(), "onFailure", exception);

        semaphoreRelease();

        if (resultCallback != null)
            resultCallback.onFailure(exception);
    }

    private void semaphoreRelease()
    {
        Logger.error(getClass().getSimpleName(), "end(" + hashCode() + ")");

        if (getSemaphore() != null)
            getSemaphore().release();

        if (getGroupSemaphore() != null)
            getGroupSemaphore().release();
    }

    @SuppressWarnings("unchecked")
    public void callApi(final T3 callApiArg, final SearchCriteria searchCriteria, final ApiResultCallback<java.util.List<T1>> resultCallback)
    {
        new jp.co.ralnotra.android.network.common.TinyTask<Void, Boolean>(null)
        {
            // null means the call is blocked by a running one
            @Override
            protected Boolean doInBackground(Void object)
            {
                Boolean parallel;
                // A static singleton given criteria always delegates, so a custom search never
                // runs on the singleton's paging state.
                if (isStaticInstance() && searchCriteria != null)
                {
                    parallel = Boolean.TRUE;
                } else if (getSemaphore() == null)
                {
                    // Without a per-instance lock, the singleton delegates every call and any
                    // other instance runs the call itself.
                    parallel = isStaticInstance();
                } else if (getSemaphore().tryAcquire())
                {
                    parallel = Boolean.FALSE;
                } else
                {
                    return null;
                }

                // Only runs on this instance take the family lock; the background step waits here
                // until another run in the family releases it.
                if (!parallel && getGroupSemaphore() != null)
                {
                    getGroupSemaphore().acquireUninterruptibly();
                }

                return parallel;
            }

            @Override
            protected void onPostExecute(Boolean parallel)
            {
                if (parallel == null)
                {
                    // A refused call is only logged; its resultCallback is never invoked.
                    Logger.error(BaseApi.this.getClass().getSimpleName(), "block(" + BaseApi.this.hashCode() + ")");
                } else if (parallel == true)
                {
                    Logger.error(BaseApi.this.getClass().getSimpleName(), "parallel(" + BaseApi.this.hashCode() + ")");
                    // A subclass's new instance is not the singleton, so it runs the call itself.
                    createInstance().callApi(callApiArg, searchCriteria, resultCallback);
                } else if (isExpire())
                {
                    Logger.error(BaseApi.this.getClass().getSimpleName(), "start(" + BaseApi.this.hashCode() + ")");

                    getResult().clear();
                    // The offset comes from the criteria when given; otherwise paging starts at 0.
                    setOffset((searchCriteria != null && searchCriteria.getOffset() != null) ? searchCriteria.getOffset() : 0);
                    setSearchCriteria(searchCriteria);
                    setRetryCount(getRetryMax());
                    setCallApiArg(callApiArg);
                    doCallApi(resultCallback);
                } else
                {
                    invokeResultSuccessCallback(resultCallback);
                }
            }
        }.start();
    }


}
