/*
 * Base for tag APIs whose instances share one static, fair, single-permit semaphore as their group
 * semaphore.
 */
package jp.co.ralnotra.android.network.vmob;

import java.util.concurrent.Semaphore;

public class ConsumerTagsBaseApi<Self extends BaseApi, Result, Vmob, Arg> extends BaseApi<Self, Result, Vmob, Arg> {
	
	private static Semaphore _groupMutex = new Semaphore(1, true);
	
	@Override
	protected Semaphore getGroupSemaphore() {
		return _groupMutex;
	}
}
