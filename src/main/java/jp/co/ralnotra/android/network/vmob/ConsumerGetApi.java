/*
 * Reads the current consumer from the SDK and delivers it as a one-item list of JapanUserModel.
 * getObjects wraps the SDK consumer in Consumer4Vmob, which convertObject passes through
 * unchanged, and the per-call and total limits of 1 make the first page finish the run. With no
 * per-instance lock, the singleton from getInstance hands every call to a new instance, and runs
 * in the family take turns on the shared group lock.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.consumer.model.Consumer;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.network.vmob.model.Consumer4Vmob;

public class ConsumerGetApi extends ConsumerBaseApi<ConsumerGetApi, JapanUserModel, Consumer4Vmob, Void>
{
    private static ConsumerGetApi _instance;
    private Semaphore _callMutex = new Semaphore(1, true);

    @Override
    protected JapanUserModel convertObject(Consumer4Vmob object)
    {
        return object;
    }

    @Override
    protected ConsumerGetApi createInstance()
    {
        return new ConsumerGetApi();
    }

    /**
     * Creates the singleton on first use and returns that same instance afterwards.
     */
    public static ConsumerGetApi getInstance()
    {
        if (_instance == null)
        {
            _instance = new ConsumerGetApi();
        }
        return _instance;
    }

    @Override
    protected int getLimitPerCall()
    {
        return 1;
    }

    @Override
    protected Semaphore getSemaphore()
    {
        return null;
    }

    @Override
    protected boolean isStaticInstance()
    {
        return _instance == this;
    }

    @Override
    protected int getTotalLimit()
    {
        // The total equals the page size of 1, so one item ends the run.
        return getLimitPerCall();
    }

    @Override
    protected void getObjects(final VMob.ResultCallback<java.util.List<Consumer4Vmob>> resultCallback)
    {
        super.getObjects(resultCallback);
        VMob.getInstance().getConsumerManager().getConsumer(new VMob.ResultCallback<Consumer>()
        {
            @Override
            public void onSuccess(final Consumer consumer)
            {
                // The consumer is wrapped in a task's background step; completion flows through
                // resultCallback, so the post step has nothing to do.
                new TinyTask<Void, Void>(null)
                {
                    @Override
                    protected void onPostExecute(Void object)
                    {

                    }

                    @Override
                    protected Void doInBackground(Void object)
                    {
                        onSuccessMain(consumer);
                        return null;
                    }
                }.start();
            }

            @Override
            public void onFailure(VMobException exception)
            {
                // Passes SDK failures to BaseApi, which retries or reports them.
                resultCallback.onFailure(exception);
            }

            public void onSuccessMain(Consumer consumer)
            {
                ArrayList<Consumer4Vmob> result = new ArrayList<>();
                result.add(new Consumer4Vmob(consumer));
                resultCallback.onSuccess(result);
            }
        });
    }
}
