/*
 * Asks VMob to start a password reset for one String argument, which is passed straight to
 * requestPasswordReset. It follows the ConsumerBaseApi pattern: a lazily created shared instance
 * from getInstance, a fair single-permit semaphore per instance, and a limit of one both per call
 * and in total. Success reports an empty Void list, and failures are logged and forwarded
 * unchanged.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.util.Logger;

public class ConsumerRequestPasswordResetApi extends ConsumerBaseApi<ConsumerRequestPasswordResetApi, Void, Void, String> {

	private static ConsumerRequestPasswordResetApi _instance;
	
	private Semaphore _callMutex = new Semaphore(1, true);
	
	public static ConsumerRequestPasswordResetApi getInstance() {
		if (_instance == null) {
			_instance = new ConsumerRequestPasswordResetApi();
		}
		return _instance;
	}

	@Override
	protected boolean isStaticInstance() {
		return _instance == this;
	}

	@Override
	protected ConsumerRequestPasswordResetApi createInstance() {
		return new ConsumerRequestPasswordResetApi();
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
		
		VMob.getInstance().getAuthenticationManager().requestPasswordReset(getCallApiArg(), new ResultCallback<Void>() {
			@Override
			public void onSuccess(Void response) {
				// The SDK returns nothing, so an empty list signals success.
				resultCallback.onSuccess(new ArrayList<Void>());
			}
			
			@Override
			public void onFailure(VMobException e) {
				// The failure is logged, then the same exception object is passed on.
				Logger.error(ConsumerRequestPasswordResetApi.class.getSimpleName(), "resetPassword.NOOP(Exception)!!", e);
				resultCallback.onFailure(e);
			}
		});
	}

	@Override
	protected Void convertObject(Void object) {
		return object;
	}
}
