/*
 * Sends a ReqBMWinning as a form-encoded POST via BaseApi and wraps the JSON reply in a single
 * BMWinning. The callback receives that one object in a list, or the exception once BaseApi stops
 * retrying.
 */
package jp.co.ralnotra.android.network.qrcampaign;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.model.bigmac.BMWinning;
import jp.co.ralnotra.android.model.bigmac.ReqBMWinning;
import jp.co.ralnotra.android.network.common.ApiResultCallback;

import org.json.JSONObject;

public class BMGetWinningApi extends BaseApi<BMGetWinningApi, BMWinning, BMWinning, ReqBMWinning> {
    private static BMGetWinningApi _instance;

    /**
     * Lazily created shared instance; each callApi runs on a new copy holding its argument and URL.
     */
    public static BMGetWinningApi getInstance() {
        if(_instance == null) {
            _instance = new BMGetWinningApi();
        }
        return _instance;
    }

    @Override
    protected void getObjects(final ApiResultCallback<List<BMWinning>> resultCallback) {
        // The form fields are read from the argument that callApi stored on this copy, converted
        // by toMap.
        super.request(getCallApiArg().toMap(), new ApiResultCallback<List<JSONObject>>() {
            @Override
            public void onFailure(Exception exception) {
                resultCallback.onFailure(exception);
            }

            @Override
            public void onSuccess(List<JSONObject> value) {
                List<BMWinning> list = new ArrayList<>();
                // Index 0 is the entire reply, since request always wraps the one parsed object in
                // a single-element list.
                list.add(new BMWinning(value.get(0)));
                resultCallback.onSuccess(list);
            }
        });
    }

    @Override
    protected BMGetWinningApi createInstance() { return new BMGetWinningApi(); }

    @Override
    protected BMWinning convertObject(BMWinning object) {
        return object;
    }
}
