/*
 * Sends two kinds of JSON POST calls to a FeliCa service whose base URL comes from a string
 * resource: an auth call and an inquiry call. Each public method fills a body model and turns it
 * into JSON through getRequestParams. It then adds the API path to the endpoint and wraps the
 * caller's ApiResultCallback in a VolleyResponseListener. It applies the shared retry policy and
 * queues the request on the RequestQueue held by ContentsManager. Both methods return at once, and
 * the result reaches the callback later through Volley.
 */
package jp.co.ralnotra.android.network.felica.migration.vmob;

import co.braviria.sdk.util.Utils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.felica.migration.vmob.helper.VolleyResponseListener;
import jp.co.ralnotra.android.network.felica.migration.vmob.model.FelicaAuthRequest;
import jp.co.ralnotra.android.network.felica.migration.vmob.model.FelicaAuthRequestBody;
import jp.co.ralnotra.android.network.felica.migration.vmob.model.FelicaInqueryRequest;
import jp.co.ralnotra.android.network.felica.migration.vmob.model.FelicaInqueryRequestBody;
import jp.co.ralnotra.android.network.felica.model.FelicaAuthResponse;
import jp.co.ralnotra.android.network.felica.model.FelicaInqueryResponse;
import jp.co.ralnotra.android.util.Logger;

public class VMobFeliCaManager {

	private static final String FELICA_API_INITIALIZATION = "/initialization";
	private static final String FELICA_API_ELIMINATION = "/elimination";
	private static final String FELICA_API_INQUIRY = "/inquiry";

	private static VMobFeliCaManager _instance;

	/**
	 * Creates the instance on the first call and returns that same instance on later calls.
	 */
	public static VMobFeliCaManager getInstance() {
		if (_instance == null)
			_instance = new VMobFeliCaManager();
		return _instance;
	}

	private String getServiceEndpoint() {
		return ContentsManager.getApplicationContext().getString(R.string.vmob_felica_service_endpoint);
	}

	private RequestQueue getRequestQueue() {
		return ContentsManager.getRequestQueue();
	}

	private DefaultRetryPolicy getDefaultRetryPolicy() {
		return ContentsManager.getDefaultRetryPolicy();
	}

	public void getFelicaAuthUrl(boolean isRegist, String icUserId, String fwmCode, String containerCode, ApiResultCallback<FelicaAuthResponse> responseListener) {
		FelicaAuthRequestBody body = new FelicaAuthRequestBody();
		body.setDeviceId(Utils.getEncryptedDeviceId());
		body.setIdm(icUserId);
		body.setIcCode(fwmCode);
		body.setContainer(containerCode);
		String requestParams = getRequestParams(body);

		// The flag picks the path: true sends to endpoint + "/initialization", false sends to
		// endpoint + "/elimination", and both use the same body.
		String feliCaApi = (isRegist ? FELICA_API_INITIALIZATION : FELICA_API_ELIMINATION);
		String url = getServiceEndpoint() + feliCaApi;

		Logger.error("FeliCa", "getFelicaAuthUrl.url -> " + url);
		Logger.error("FeliCa", "getFelicaAuthUrl.body -> " + requestParams);

		// One object serves as both the success and the error listener, because
		// VolleyResponseListener implements both Volley interfaces.
		VolleyResponseListener<FelicaAuthResponse> listener = new VolleyResponseListener<>(responseListener);
		FelicaAuthRequest request = new FelicaAuthRequest(url, requestParams, listener, listener);
		// Requests from both methods share the retry policy that ContentsManager supplies, so a
		// change there changes how both are retried.
		request.setRetryPolicy(getDefaultRetryPolicy());
		getRequestQueue().add(request);
	}


	public void felicaInquiry(String transactionId, String queryId, ApiResultCallback<FelicaInqueryResponse> responseListener) {
		FelicaInqueryRequestBody body = new FelicaInqueryRequestBody();
		body.setTransactionId(transactionId);
		body.setQueryId(queryId);
		String requestParams = getRequestParams(body);
		String url = getServiceEndpoint() + FELICA_API_INQUIRY;

		VolleyResponseListener<FelicaInqueryResponse> listener = new VolleyResponseListener<>(responseListener);
		FelicaInqueryRequest request = new FelicaInqueryRequest(url, requestParams, listener, listener);
		request.setRetryPolicy(getDefaultRetryPolicy());
		getRequestQueue().add(request);
	}

	private static String getRequestParams(Object requestBody) {
		Gson gson = new Gson();
		String jsonBody = gson.toJson(requestBody);
		Logger.error("Gson", "getRequestParams -> " + requestBody);
		Logger.error("Gson", "getRequestParams -> " + jsonBody);
		Logger.error("FeliCa", "espress request params :: " + jsonBody);
		return jsonBody;
	}
}
