/*
 * Posts a text body to the /otb path of the point service endpoint with Volley and passes the
 * response string to a caller's callback. callApi creates a new instance, sets its body and
 * attempt count, and starts doCallApi on a new thread. getObjects builds and queues the POST, and
 * its listeners feed a sub-callback that either retries after a 500 ms pause or hands on the
 * result. Results reach the caller on another new thread, after semaphoreRelease logs the end of
 * the call. Subclasses can replace the instance, attempt count or request through the protected
 * methods.
 */
package jp.co.ralnotra.android.network.pointcard;

import android.content.Context;

import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.network.AccessTokenUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.util.Logger;

public class OTBPostApi {
	
	/**
	 * Lazy singleton; each callApi runs on its own instance, which holds that call's body and count.
	 */
	private static OTBPostApi _instance;

	private String _callApiArg;
	/**
	 * Attempts still allowed for this call, counted down in onFailure.
	 */
	private int _retryCount;

	private void doCallApi(final ApiResultCallback<String> resultCallback) {
		
		final ApiResultCallback<String> subCallback = new ApiResultCallback<String>() {
			@Override
			public void onSuccess(String result) {
				invokeResultSuccessCallback(resultCallback, result);
			}
			
			@Override
			public void onFailure(Exception e) {
				// Retries only while more than one attempt is left: with getRetryMax returning 3,
				// failures take the count from 3 to 2 and from 2 to 1 with a retry each, and the
				// third failure is reported; with the default of 1, the first failure is reported.
				if (_retryCount > 1) {	// リトライするか?
					_retryCount--;
					final OTBPostApi thisObject = OTBPostApi.this;
					// The 500 ms pause runs in TinyTask's background step, then doCallApi resends
					// on this same instance, reusing its body.
					new TinyTask<Void, Void>(null) {
						@Override
						protected Void doInBackground(Void param) {
							try {
								Thread.sleep(500);	// 500msスリープ
							} catch (Throwable e) {
							}
							return null;
						}
						@Override
						protected void onPostExecute(Void param) {
							semaphoreRelease();
							if (resultCallback != null) {
								thisObject.doCallApi(resultCallback);
							}
						}
					}.start();
				} else {
					invokeResultFailureCallback(resultCallback, e);
				}
			}
		};

		this.getObjects(subCallback);
	}

	public static OTBPostApi getInstance() {
		if (_instance == null) {
			_instance = new OTBPostApi();
		}
		return _instance;
	}

	private void invokeResultFailureCallback(final ApiResultCallback<String> resultCallback, final Exception e) {

		Logger.error(getClass().getSimpleName(), "onFailure", e);
		
		// The caller's callback runs on a newly started thread, so callers that update views must
		// switch threads themselves.
		new Thread(new Runnable() {
			@Override
			public void run() {
				OTBPostApi.this.semaphoreRelease();
				if (resultCallback != null) {
					resultCallback.onFailure(e);
				}
			}
		}).start();
	}
	
	private void invokeResultSuccessCallback(final ApiResultCallback<String> resultCallback, final String copyResult) {

		Logger.error(getClass().getSimpleName(), "onSuccess("+copyResult+")");
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				OTBPostApi.this.semaphoreRelease();
				if (resultCallback != null) {
					resultCallback.onSuccess(copyResult);
				}
			}
		}).start();
	}
	
	private void semaphoreRelease() {

		Logger.error(getClass().getSimpleName(), "end("+hashCode()+")");
	}

	public void callApi(String arg, final ApiResultCallback<String> resultCallback) {

		// A fresh instance per call keeps overlapping calls from overwriting each other's body or
		// count.
		final OTBPostApi api = createInstance();
		Logger.error(getClass().getSimpleName(), "start("+api.hashCode()+")");

		// The attempt count and body are set for this call alone.
		api._retryCount = this.getRetryMax();
		api._callApiArg = arg;

		new Thread(new Runnable() {
			@Override
			public void run() {
				api.doCallApi(resultCallback);
			}
		}).start();
	}

    /**
     * インスタンスを生成します。
     * @return インスタンス
     */
    protected OTBPostApi createInstance() {
        return new OTBPostApi();
    }

	protected int getRetryMax() {
		return 1;	// 試行回数は1回とする
	}

	protected String getCallApiArg() {
		return _callApiArg;
	}
	
	protected void getObjects(final ApiResultCallback<String> resultCallback) {
		final RequestQueue queue = ContentsManager.getRequestQueue();
		final Context context = ContentsManager.getApplicationContext();

		String url;
		{
			StringBuilder buffer = new StringBuilder();
			buffer.append(context.getString(R.string.vmob_r_point_service_endpoint));
			buffer.append("/otb");
			url = buffer.toString();
		}

		// Filled in parseNetworkResponse and logged in onResponse; a list lets the inner classes
		// share it through a final local.
		final List<Integer> statusCode = new ArrayList<Integer>();
		StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Logger.error("~!MCD(COMMON)", "postRPointOTB.statusCode -> " + new Gson().toJson(statusCode));
				resultCallback.onSuccess(response);
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// With no network response, as on a timeout, 500 is logged in place of a status
				// code.
				Logger.error("~!MCD(COMMON)", "postRPointOTB.statusCode -> " + ((error.networkResponse == null) ? 500 : error.networkResponse.statusCode));
				resultCallback.onFailure(error);
			}
		}) {
			@Override
			public byte[] getBody() {
				try {
					// Encoded as UTF-8 to go with the text/plain content type below.
					return getCallApiArg().getBytes("utf-8");
				} catch (UnsupportedEncodingException uee) {
					return null;
				}
			}

			@Override
			public String getBodyContentType() {
				return "text/plain";
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {

				// The base headers are copied into a new map before adding to them.
				Map<String, String> headers = super.getHeaders();

				Map<String, String> params = new HashMap<String, String>(headers);
				// The Bearer prefix is added only when missing; a failure getting the token is
				// ignored, and the request goes out without Authorization.
				try {
					String jwtToken = AccessTokenUtils.getInstance().getActivityJWTToken().toString();
					if (jwtToken.startsWith("Bearer ")) {
						params.put("Authorization", jwtToken);
					} else {
						params.put("Authorization", ("Bearer " + jwtToken));
					}
				} catch (Exception e) {}
				params.put("x-vmob-authorization", ConfigurationUtils.getAuthKey());
				return params;
			}

			@Override
			protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
				statusCode.add(networkResponse.statusCode);
				Logger.error("~!MCD(COMMON)", "postRPointOTB.statusCode -> " + networkResponse.statusCode);
				Logger.error("~!MCD(COMMON)", "postRPointOTB.networkResponse -> " + new Gson().toJson(networkResponse));
				return super.parseNetworkResponse(networkResponse);
			}
		};
		// A 25-second timeout and no Volley-level retries, so all retrying is driven by
		// _retryCount.
		strReq.setRetryPolicy(new DefaultRetryPolicy(25000, 0, 1.0f));
		strReq.setShouldCache(false);
		queue.add(strReq);
	}
}
