/*
 * Deletes either the device account or the consumer account through the VMob authentication
 * manager, chosen by the Boolean argument. getObjects wraps the caller's callback once, so both
 * delete paths report the same way: an empty list on success and the unchanged SDK exception on
 * failure. getInstance returns a lazily created shared instance, and createInstance gives others.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class ConsumerDeleteAccountApi extends ConsumerBaseApi<ConsumerDeleteAccountApi, Void, Void, Boolean> {

	private static ConsumerDeleteAccountApi _instance;
	
	private Semaphore _callMutex = new Semaphore(1, true);
	
	public static ConsumerDeleteAccountApi getInstance() {
		if (_instance == null) {
			_instance = new ConsumerDeleteAccountApi();
		}
		return _instance;
	}

	@Override
	protected boolean isStaticInstance() {
		return _instance == this;
	}

	@Override
	protected ConsumerDeleteAccountApi createInstance() {
		return new ConsumerDeleteAccountApi();
	}

	@Override
	protected Semaphore getSemaphore() {
		return _callMutex;
	}
	
	@Override
	protected int getLimitPerCall() {
		return 1;
	}

	@Override
	protected int getTotalLimit() {
		return getLimitPerCall();
	}
	
	@Override
	protected void getObjects(final ResultCallback<List<Void>> resultCallback) {
		super.getObjects(resultCallback);
		
		ResultCallback<Void> resultCallbackWrapper = new ResultCallback<Void>() {
			@Override
			public void onSuccess(Void response) {
				resultCallback.onSuccess(new ArrayList<Void>());
			}
			
			@Override
			public void onFailure(VMobException e) {
				resultCallback.onFailure(e);
			}
		};
		
		// This is a reference comparison. An argument identical to Boolean.TRUE, which an
		// autoboxed true is, deletes the device account. False or null falls through to the
		// consumer account.
		if (getCallApiArg() == Boolean.TRUE) {
			VMob.getInstance().getAuthenticationManager().deleteDeviceAccount(resultCallbackWrapper);
		} else {
			VMob.getInstance().getAuthenticationManager().deleteConsumerAccount(resultCallbackWrapper);
		}
	}

	@Override
	protected Void convertObject(Void object) {
		return object;
	}
}
