/*
 * Posts a ReqBMUser through BaseApi and turns the JSON reply into a BMUser. The caller sees a
 * one-element list on success, or the request or parse exception on failure.
 */
package jp.co.ralnotra.android.network.qrcampaign;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.model.bigmac.BMUser;
import jp.co.ralnotra.android.model.bigmac.ReqBMUser;
import jp.co.ralnotra.android.network.common.ApiResultCallback;

import org.json.JSONObject;

public class BMGetUserApi extends BaseApi<BMGetUserApi, BMUser, BMUser, ReqBMUser> {
    private static BMGetUserApi _instance;

    /**
     * Lazily created shared instance; each callApi runs on a new copy holding its argument and URL.
     */
    public static BMGetUserApi getInstance() {
        if(_instance == null) {
            _instance = new BMGetUserApi();
        }
        return _instance;
    }

    @Override
    protected void getObjects(final ApiResultCallback<List<BMUser>> resultCallback) {
        // The request body is the form-encoded map from the argument given to callApi, plus the
        // common headers from BaseApi.
        super.request(getCallApiArg().toMap(), new ApiResultCallback<List<JSONObject>>() {
            @Override
            public void onFailure(Exception exception) {
                resultCallback.onFailure(exception);
            }

            @Override
            public void onSuccess(List<JSONObject> value) {
                List<BMUser> list = new ArrayList<>();
                // request always supplies a one-element list, so the first entry is the whole
                // reply.
                list.add(new BMUser(value.get(0)));
                resultCallback.onSuccess(list);
            }
        });
    }

    @Override
    protected BMGetUserApi createInstance() { return new BMGetUserApi(); }

    @Override
    protected BMUser convertObject(BMUser object) {
        return object;
    }
}
