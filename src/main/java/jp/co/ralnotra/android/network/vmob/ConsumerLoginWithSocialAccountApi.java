/*
 * Logs a consumer in with a social account through VMob's loginWithSocialAccount, passing the
 * SocialLoginInfo argument as is. On success, the SDK response is wrapped as one
 * LoginResponse4Vmob in a single-element list and handed to resultCallback from a TinyTask. On
 * failure, the error is logged. A server CONFLICT becomes a VMobExceptionNoRetry carrying the
 * app's ServerApiException with reason LOGIN_WITH_SOCIAL_ACCOUNT_CONFLICT, and any other error is
 * forwarded unchanged.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.consumer.model.SocialLoginInfo;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.vmob.model.LoginResponse;
import jp.co.ralnotra.android.network.vmob.model.LoginResponse4Vmob;
import jp.co.ralnotra.android.network.vmob.model.VMobExceptionNoRetry;
import jp.co.ralnotra.android.util.Logger;

public class ConsumerLoginWithSocialAccountApi extends ConsumerBaseApi<ConsumerLoginWithSocialAccountApi, LoginResponse, LoginResponse4Vmob, SocialLoginInfo> {

	private static ConsumerLoginWithSocialAccountApi _instance;
	
	/**
	 * Fair one-permit semaphore per instance, exposed through getSemaphore.
	 */
	private Semaphore _callMutex = new Semaphore(1, true);
	
	public static ConsumerLoginWithSocialAccountApi getInstance() {
		if (_instance == null) {
			_instance = new ConsumerLoginWithSocialAccountApi();
		}
		return _instance;
	}

	@Override
	protected boolean isStaticInstance() {
		return _instance == this;
	}

	@Override
	protected ConsumerLoginWithSocialAccountApi createInstance() {
		return new ConsumerLoginWithSocialAccountApi();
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
		// With a per-call limit of 1, the total limit is also 1.
		return getLimitPerCall();
	}
	
	@Override
	protected void getObjects(final ResultCallback<List<LoginResponse4Vmob>> resultCallback) {
		super.getObjects(resultCallback);
		
		VMob.getInstance().getAuthenticationManager().loginWithSocialAccount(getCallApiArg(), new ResultCallback<co.braviria.sdk.consumer.model.LoginResponse>() {
			
			@Override
			public void onSuccess(final co.braviria.sdk.consumer.model.LoginResponse loginResponse) {
				// The wrapping and the callback run in doInBackground; onPostExecute is empty, so
				// nothing follows on completion.
				new TinyTask<Void, Void>(null) {
					
					@Override
					protected Void doInBackground(Void input) {
						onSuccessMain(loginResponse);
						return null;
					}
					
					@Override
					protected void onPostExecute(Void result) {
					}
					
				}.start();
			}
			
			// Always produces exactly one element: a list of size 1 holding the wrapped response.
			protected void onSuccessMain(co.braviria.sdk.consumer.model.LoginResponse response) {
				List<LoginResponse4Vmob> loginResponses = new ArrayList<LoginResponse4Vmob>();
				LoginResponse4Vmob loginResponse = new LoginResponse4Vmob(response);
				loginResponses.add(loginResponse);
				
				resultCallback.onSuccess(loginResponses);
			}
			
			
			@Override
			public void onFailure(VMobException e) {
				Logger.error(ConsumerSignUpApi.class.getSimpleName(), "loginWithSocialAccount.NOOP(Exception)!!", e);
				
				if (e instanceof ServerApiException){
					ServerApiException serverApiError = (ServerApiException) e;
					// Only CONFLICT is rewrapped. A ServerApiException with any other error, or a
					// non-server VMobException, reaches resultCallback as received.
					if (serverApiError.getError() == ServerError.CONFLICT){
						jp.co.ralnotra.android.network.common.exception.ServerApiException ex = new jp.co.ralnotra.android.network.common.exception.ServerApiException(jp.co.ralnotra.android.network.common.exception.ServerApiException.ExceptionReason.LOGIN_WITH_SOCIAL_ACCOUNT_CONFLICT, serverApiError);
						e = new VMobExceptionNoRetry(ex);
					}
				}
				
				resultCallback.onFailure(e);
			}
			
		});
	}

	/**
	 * Returns the wrapper itself, since LoginResponse4Vmob is used where LoginResponse is
	 * expected.
	 */
	@Override
	protected LoginResponse convertObject(LoginResponse4Vmob object) {
		return object;
	}
}
