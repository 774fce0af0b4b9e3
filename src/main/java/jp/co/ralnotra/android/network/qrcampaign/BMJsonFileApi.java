/*
 * Fetches one JSON document by GET from the URL given to callApi and passes the parsed object
 * through unchanged; getObjects never reads the String argument. BMContentsManager calls it with a
 * null argument for each file it walks.
 */
package jp.co.ralnotra.android.network.qrcampaign;

import java.util.List;

import jp.co.ralnotra.android.network.common.ApiResultCallback;

import org.json.JSONObject;

public class BMJsonFileApi extends BaseApi<BMJsonFileApi, JSONObject, JSONObject, String> {
    private static BMJsonFileApi _instance;

    public static BMJsonFileApi getInstance() {
        if(_instance == null) {
            _instance = new BMJsonFileApi();
        }
        return _instance;
    }

    @Override
    protected void getObjects(final ApiResultCallback<List<JSONObject>> resultCallback) {
        super.request(resultCallback);
    }

    @Override
    protected BMJsonFileApi createInstance() { return new BMJsonFileApi(); }

    @Override
    protected JSONObject convertObject(JSONObject object) {
        return object;
    }
}
