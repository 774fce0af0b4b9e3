/*
 * Registers a new consumer through VMob in two chained asynchronous steps. getObjects first
 * fetches the configuration's extended data; a failed fetch ends the request with that error. On
 * success, a TinyTask builds SignUpInfo from the SignUpInfo argument and calls signUp. A
 * successful sign-up reports an empty Void list, and the SignUpResponse is not passed on. A server
 * CONFLICT on sign-up is rewrapped as a VMobExceptionNoRetry; other failures pass through.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.consumer.model.SignUpInfo;
import co.braviria.sdk.consumer.model.SignUpResponse;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.vmob.model.VMobExceptionNoRetry;
import jp.co.ralnotra.android.util.Logger;

public class ConsumerSignUpApi extends ConsumerBaseApi<ConsumerSignUpApi, Void, Void, SignUpInfo> {

	private static ConsumerSignUpApi _instance;
	
	private Semaphore _callMutex = new Semaphore(1, true);
	
	public static ConsumerSignUpApi getInstance() {
		if (_instance == null) {
			_instance = new ConsumerSignUpApi();
		}
		return _instance;
	}

	@Override
	protected boolean isStaticInstance() {
		return _instance == this;
	}

	@Override
	protected ConsumerSignUpApi createInstance() {
		return new ConsumerSignUpApi();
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
		
		VMob.getInstance().getConfigurationManager().getExtendedData(new VMob.ResultCallback<String>() {
			
			@Override
			public void onSuccess(final String downloadedWeightedContent) {
				// doInBackground carries the sign-up; onPostExecute is empty, so the TinyTask's
				// completion adds nothing.
				new TinyTask<Void, Void>(null) {
					
					@Override
					protected Void doInBackground(Void input) {
						onSuccessMain(downloadedWeightedContent);
						return null;
					}
					
					@Override
					protected void onPostExecute(Void result) {
					}
					
				}.start();
			}
			
			@Override
			public void onFailure(VMobException e) {
				resultCallback.onFailure(e);
			}
			
			protected void onSuccessMain(String downloadedWeightedContent) {
				// A new SignUpInfo is built rather than reusing the argument. The sign-up type,
				// email, password and extended data are taken from it, the builder's second
				// argument is true, and consent is always set to granted.
				SignUpInfo info = new SignUpInfo.Builder(getCallApiArg().getSignUpType(), true)
				  .setIsConsentGranted(Boolean.TRUE)
				  .setEmailAddress(getCallApiArg().getEmailAddress())
				  .setPassword(getCallApiArg().getPassword())
				  .setExtendedData(getCallApiArg().getExtendedData())
				  .create();
				  
				VMob.getInstance().getAuthenticationManager().signUp(info, new ResultCallback<SignUpResponse>() {
					
					@Override
					public void onSuccess(SignUpResponse response) {
						// The response body is dropped; only the fact of success reaches the
						// caller.
						resultCallback.onSuccess(new ArrayList<Void>());
					}
					
					@Override
					public void onFailure(VMobException e) {
						Logger.error(ConsumerSignUpApi.class.getSimpleName(), "signUp.NOOP(Exception)!!", e);
						
						if (e instanceof ServerApiException){
							ServerApiException serverApiError = (ServerApiException) e;
							// CONFLICT maps to reason SIGINUP_CONFLICT inside a
							// VMobExceptionNoRetry. Every other failure is forwarded as received,
							// after the log line above.
							if (serverApiError.getError() == ServerError.CONFLICT){
								jp.co.ralnotra.android.network.common.exception.ServerApiException ex = new jp.co.ralnotra.android.network.common.exception.ServerApiException(jp.co.ralnotra.android.network.common.exception.ServerApiException.ExceptionReason.SIGINUP_CONFLICT, serverApiError);
								e = new VMobExceptionNoRetry(ex);
							}
						}
						
						resultCallback.onFailure(e);
					}
					
				});
			}
			
		});
	}

	@Override
	protected Void convertObject(Void object) {
		return object;
	}
}
