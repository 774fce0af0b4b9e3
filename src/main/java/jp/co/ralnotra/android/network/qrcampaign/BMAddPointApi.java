/*
 * Posts a ReqBMPoint to the URL given to callApi through BaseApi and wraps the JSON reply in one
 * BMPoint. The callback gets a one-element list on success, and errors reach it through BaseApi's
 * failure path.
 */
package jp.co.ralnotra.android.network.qrcampaign;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.model.bigmac.BMPoint;
import jp.co.ralnotra.android.model.bigmac.ReqBMPoint;
import jp.co.ralnotra.android.network.common.ApiResultCallback;

import org.json.JSONObject;

public class BMAddPointApi extends BaseApi<BMAddPointApi, BMPoint, BMPoint, ReqBMPoint> {
    private static BMAddPointApi _instance;

    /**
     * Lazily created shared instance; each callApi runs on a new copy holding its argument and URL.
     */
    public static BMAddPointApi getInstance() {
        if(_instance == null) {
            _instance = new BMAddPointApi();
        }
        return _instance;
    }

    @Override
    protected void getObjects(final ApiResultCallback<List<BMPoint>> resultCallback) {
        // getCallApiArg returns the argument stored on the per-call copy, and its toMap supplies
        // the form fields. BaseApi.request adds the common Authorization header.
        super.request(getCallApiArg().toMap(), new ApiResultCallback<List<JSONObject>>() {
            @Override
            public void onFailure(Exception exception) {
                resultCallback.onFailure(exception);
            }

            @Override
            public void onSuccess(List<JSONObject> value) {
                List<BMPoint> list = new ArrayList<>();
                // request always delivers a one-element list, so index 0 is the whole parsed
                // reply. A reply that does not parse as a JSON object arrives through onFailure
                // instead.
                list.add(new BMPoint(value.get(0)));
                resultCallback.onSuccess(list);
            }
        });
    }

    @Override
    protected BMAddPointApi createInstance() { return new BMAddPointApi(); }

    @Override
    protected BMPoint convertObject(BMPoint object) {
        return object;
    }
}
