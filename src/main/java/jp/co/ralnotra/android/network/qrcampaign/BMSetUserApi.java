/*
 * Posts a ReqBMSetUser through BaseApi's form-encoded request and wraps the JSON reply in one
 * BMSetUser. A success delivers a one-element list, and a transport or parse error is delivered as
 * the exception.
 */
package jp.co.ralnotra.android.network.qrcampaign;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.model.bigmac.BMSetUser;
import jp.co.ralnotra.android.model.bigmac.ReqBMSetUser;
import jp.co.ralnotra.android.network.common.ApiResultCallback;

import org.json.JSONObject;

public class BMSetUserApi extends BaseApi<BMSetUserApi, BMSetUser, BMSetUser, ReqBMSetUser> {
    private static BMSetUserApi _instance;

    /**
     * Lazily created shared instance; each callApi runs on a new copy holding its argument and URL.
     */
    public static BMSetUserApi getInstance() {
        if(_instance == null) {
            _instance = new BMSetUserApi();
        }
        return _instance;
    }

    @Override
    protected void getObjects(final ApiResultCallback<List<BMSetUser>> resultCallback) {
        // toMap on the stored callApi argument supplies the POST fields, and BaseApi adds the
        // Authorization header.
        super.request(getCallApiArg().toMap(), new ApiResultCallback<List<JSONObject>>() {
            @Override
            public void onFailure(Exception exception) {
                resultCallback.onFailure(exception);
            }

            @Override
            public void onSuccess(List<JSONObject> value) {
                List<BMSetUser> list = new ArrayList<>();
                // request always wraps the single parsed reply in a one-element list, so index 0
                // is the complete response.
                list.add(new BMSetUser(value.get(0)));
                resultCallback.onSuccess(list);
            }
        });
    }

    @Override
    protected BMSetUserApi createInstance() { return new BMSetUserApi(); }

    @Override
    protected BMSetUser convertObject(BMSetUser object) {
        return object;
    }
}
