/*
 * Gives every subclass one shared, fair, single-permit lock, so only one run among these
 * subclasses holds it at a time.
 */
package jp.co.ralnotra.android.network.vmob;

import java.util.concurrent.Semaphore;

public class ConsumerBaseApi<T0 extends BaseApi, T1, T2, T3> extends BaseApi<T0, T1, T2, T3>
{
    private static Semaphore _groupMutex = new Semaphore(1, true);

    @Override
    protected Semaphore getGroupSemaphore()
    {
        return _groupMutex;
    }
}
