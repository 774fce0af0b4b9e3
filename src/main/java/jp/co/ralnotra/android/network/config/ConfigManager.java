/*
 * Singleton entry point that loads a JSON config object from a URL through ConfigJsonFileApi and
 * passes the outcome to the caller's callback.
 */
package jp.co.ralnotra.android.network.config;

import java.io.IOException;

import jp.co.ralnotra.android.network.common.ApiResultCallback;

import org.json.JSONObject;

public class ConfigManager {

	private static ConfigManager _instance = null;

	public static ConfigManager getInstance() {
		if (_instance == null) {
			_instance = new ConfigManager();
		}
		return _instance;
	}

	private ConfigManager() {
	}

	/**
	 * resultCallback must not be null, since both branches call it without a check.
	 */
	public void getJsonContent(String url, final ApiResultCallback<JSONObject> resultCallback) {
		ConfigJsonFileApi api = ConfigJsonFileApi.getInstance();
		api.callApi(url, new ApiResultCallback<JSONObject>() {
			@Override
			public void onSuccess(JSONObject copyResult) {
				// A null body becomes an IOException failure, so onSuccess only ever sees a
				// non-null object.
				if (copyResult != null) {
					resultCallback.onSuccess(copyResult);
				} else {
					resultCallback.onFailure(new IOException());
				}
			}

			@Override
			public void onFailure(Exception e) {
				resultCallback.onFailure(e);
			}
		});
	}
}
