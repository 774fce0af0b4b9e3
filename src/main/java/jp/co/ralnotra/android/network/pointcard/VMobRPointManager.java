/*
 * Lazily created holder whose postRPointOTB passes the body and callback straight to OTBPostApi,
 * which handles each call on its own new instance.
 */
package jp.co.ralnotra.android.network.pointcard;

import jp.co.ralnotra.android.network.common.ApiResultCallback;

public class VMobRPointManager {
	
	private static VMobRPointManager _instance;
	
	public static VMobRPointManager getInstance() {
		if (_instance == null) {
			_instance = new VMobRPointManager();
		}
		return _instance;
	}

	public void postRPointOTB(String arg, final ApiResultCallback<String> resultCallback) {
		OTBPostApi.getInstance().callApi(arg, resultCallback);
	}
}
