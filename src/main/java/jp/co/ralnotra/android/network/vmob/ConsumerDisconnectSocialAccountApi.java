/*
 * Disconnects one social source from the consumer through the VMob authentication manager under
 * the ConsumerBaseApi flow. The SocialSource argument is passed straight to
 * disconnectSocialAccount. Success is reported as an empty Void list, and failures pass through
 * unchanged without logging. getInstance holds one lazily created shared instance, distinct from
 * those made by createInstance.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.consumer.model.SocialSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class ConsumerDisconnectSocialAccountApi extends ConsumerBaseApi<ConsumerDisconnectSocialAccountApi, Void, Void, SocialSource> {

	private static ConsumerDisconnectSocialAccountApi _instance;
	
	/**
	 * Each instance has one fair permit, so the shared instance and each created one lock
	 * independently.
	 */
	private Semaphore _callMutex = new Semaphore(1, true);
	
	public static ConsumerDisconnectSocialAccountApi getInstance() {
		if (_instance == null) {
			_instance = new ConsumerDisconnectSocialAccountApi();
		}
		return _instance;
	}

	@Override
	protected boolean isStaticInstance() {
		return _instance == this;
	}

	@Override
	protected ConsumerDisconnectSocialAccountApi createInstance() {
		return new ConsumerDisconnectSocialAccountApi();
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
		// super.getObjects runs with the same callback before the SDK request is issued.
		super.getObjects(resultCallback);
		
		VMob.getInstance().getAuthenticationManager().disconnectSocialAccount(getCallApiArg(), new ResultCallback<Void>() {
			@Override
			public void onSuccess(Void response) {
				resultCallback.onSuccess(new ArrayList<Void>());
			}
			
			@Override
			public void onFailure(VMobException e) {
				resultCallback.onFailure(e);
			}
		});
	}

	@Override
	protected Void convertObject(Void object) {
		return object;
	}
}
