/*
 * Logs a consumer in with a username and password through VMob, in two chained asynchronous steps.
 * getObjects first fetches the configuration's extended data. Then, on a TinyTask, it builds
 * LoginInfo from the existing-consumer credentials in the SocialLoginInfo argument and calls
 * login. A successful login is wrapped as one LoginResponse4Vmob in a single-element list, again
 * delivered from a TinyTask. A failure in either step reaches the same resultCallback. A
 * bad-request login failure is rewrapped, so callers receive a VMobExceptionNoRetry instead of the
 * raw SDK error.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.consumer.model.LoginInfo;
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

public class ConsumerLoginApi extends ConsumerBaseApi<ConsumerLoginApi, LoginResponse, LoginResponse4Vmob, SocialLoginInfo> {

	private static ConsumerLoginApi _instance;
	
	/**
	 * Fair single permit per instance, returned by getSemaphore.
	 */
	private Semaphore _callMutex = new Semaphore(1, true);
	
	public static ConsumerLoginApi getInstance() {
		if (_instance == null) {
			_instance = new ConsumerLoginApi();
		}
		return _instance;
	}

	@Override
	protected boolean isStaticInstance() {
		return _instance == this;
	}

	@Override
	protected ConsumerLoginApi createInstance() {
		return new ConsumerLoginApi();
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
	protected void getObjects(final ResultCallback<List<LoginResponse4Vmob>> resultCallback) {
		super.getObjects(resultCallback);
		
		// Login starts only after the extended data arrives. If that fetch fails, the error goes
		// to resultCallback and no login is attempted.
		VMob.getInstance().getConfigurationManager().getExtendedData(new VMob.ResultCallback<String>() {
			
			@Override
			public void onSuccess(final String downloadedWeightedContent) {
				// The TinyTask gets null input and has an empty onPostExecute, so doInBackground
				// is where the work and the hand-off happen.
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
				
				// Only the username and password are set; cross references and consumer info are
				// not requested in the response.
				LoginInfo loginInfo = new LoginInfo.Builder()
							.setUsername(getCallApiArg().getExistingConsumerUsername())
							.setPassword(getCallApiArg().getExistingConsumerPassword())
							.setReturnCrossReferences(false)
							.setReturnConsumerInfo(false)
							.create();
							
							
				VMob.getInstance().getAuthenticationManager().login(loginInfo, new ResultCallback<co.braviria.sdk.consumer.model.LoginResponse>() {
					
					@Override
					public void onSuccess(final co.braviria.sdk.consumer.model.LoginResponse loginResponse) {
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
					
					protected void onSuccessMain(co.braviria.sdk.consumer.model.LoginResponse response) {
						List<LoginResponse4Vmob> loginResponses = new ArrayList<LoginResponse4Vmob>();
						// The SDK response is wrapped, and convertObject then passes the wrapper
						// on unchanged as the app's LoginResponse.
						LoginResponse4Vmob loginResponse = new LoginResponse4Vmob(response);
						loginResponses.add(loginResponse);
						
						resultCallback.onSuccess(loginResponses);
					}
					
					
					@Override
					public void onFailure(VMobException e) {
						// Every login failure is logged before any conversion.
						Logger.error(ConsumerLoginApi.class.getSimpleName(), "login.NOOP(Exception)!!", e);
						
						if (e instanceof ServerApiException){
							ServerApiException serverApiError = (ServerApiException) e;
							// Only a server error equal to BAD_REQUEST is converted, into the
							// app's ServerApiException with reason SIGINUP_CONFLICT. Other server
							// errors and non-server exceptions are forwarded as received.
							if (serverApiError.getError() == ServerError.BAD_REQUEST){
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
	protected LoginResponse convertObject(LoginResponse4Vmob object) {
		return object;
	}
}
