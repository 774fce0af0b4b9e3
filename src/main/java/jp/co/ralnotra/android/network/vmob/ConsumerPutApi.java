/*
 * Sends the call argument to the SDK as a consumer update and reports success with an empty list.
 * Consumer4Vmob.createConsumer builds the update from getCallApiArg, which callApi stores before
 * the run starts. Each instance has its own lock, so a second call on the singleton while one is
 * running is refused unless it carries criteria, in which case a fresh instance runs it.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.consumer.model.Consumer;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.network.vmob.model.Consumer4Vmob;

public class ConsumerPutApi extends ConsumerBaseApi<ConsumerPutApi, Void, Void, JapanUserModel>
{
    private static ConsumerPutApi _instance;
    private Semaphore _callMutex = new Semaphore(1, true);

    @Override
    protected Void convertObject(Void object)
    {
        return object;
    }

    @Override
    protected ConsumerPutApi createInstance()
    {
        return new ConsumerPutApi();
    }

    public static ConsumerPutApi getInstance()
    {
        if (_instance == null)
        {
            _instance = new ConsumerPutApi();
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
        return _callMutex;
    }

    @Override
    protected boolean isStaticInstance()
    {
        return _instance == this;
    }

    @Override
    protected int getTotalLimit()
    {
        return getLimitPerCall();
    }

    @Override
    protected void getObjects(final VMob.ResultCallback<java.util.List<Void>> resultCallback)
    {
        super.getObjects(resultCallback);
        Consumer consumer = Consumer4Vmob.createConsumer(getCallApiArg());
        VMob.getInstance().getConsumerManager().updateConsumer(consumer, new VMob.ResultCallback<Void>()
        {
            @Override
            public void onSuccess(Void object)
            {
                // An empty page gives 0 items, which is neither at the total of 1 nor a full page
                // of 1, so OnSuccessTask finishes the run with an empty result.
                resultCallback.onSuccess(new ArrayList<Void>());
            }

            @Override
            public void onFailure(VMobException exception)
            {
                resultCallback.onFailure(exception);
            }
        });
    }
}
