/*
 * Runs a single change-password request through the VMob authentication manager, driven by the
 * ConsumerBaseApi flow. getInstance lazily creates one shared instance, while createInstance makes
 * separate ones that isStaticInstance does not report as shared. The two password strings come
 * from the argument list. Success is reported as an empty list, and failures are logged and passed
 * on unchanged.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.util.Logger;

public class ConsumerChangePasswordApi extends ConsumerBaseApi<ConsumerChangePasswordApi, Void, Void, List<String>> {

	private static ConsumerChangePasswordApi _instance;
	
	/**
	 * Fair single-permit semaphore owned by each instance and handed to the base class through
	 * getSemaphore.
	 */
	private Semaphore _callMutex = new Semaphore(1, true);
	
	public static ConsumerChangePasswordApi getInstance() {
		if (_instance == null) {
			_instance = new ConsumerChangePasswordApi();
		}
		return _instance;
	}

	@Override
	protected boolean isStaticInstance() {
		return _instance == this;
	}

	@Override
	protected ConsumerChangePasswordApi createInstance() {
		return new ConsumerChangePasswordApi();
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
		
		// Element 0 and element 1 of the argument list are passed in that order, so a list with
		// fewer than two elements throws IndexOutOfBoundsException.
		VMob.getInstance().getAuthenticationManager().changePassword(getCallApiArg().get(0), getCallApiArg().get(1), new ResultCallback<Void>() {
			@Override
			public void onSuccess(Void response) {
				resultCallback.onSuccess(new ArrayList<Void>());
			}
			
			@Override
			public void onFailure(VMobException e) {
				Logger.error(ConsumerChangePasswordApi.class.getSimpleName(), "changePassword.NOOP(Exception)!!", e);
				resultCallback.onFailure(e);
			}
		});
	}

	@Override
	protected Void convertObject(Void object) {
		return object;
	}
}
