/*
 * Sends a ReqBMNickname as a form-encoded POST through BaseApi to the URL passed to callApi, and
 * returns the reply as a single BMNickname. Transport errors, non-JSON replies and BaseApi's
 * attempt limit pass straight through to the caller's callback.
 */
package jp.co.ralnotra.android.network.qrcampaign;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.model.bigmac.BMNickname;
import jp.co.ralnotra.android.model.bigmac.ReqBMNickname;
import jp.co.ralnotra.android.network.common.ApiResultCallback;

import org.json.JSONObject;

public class BMCheckNicknameApi extends BaseApi<BMCheckNicknameApi, BMNickname, BMNickname, ReqBMNickname> {
    private static BMCheckNicknameApi _instance;

    /**
     * Lazily created shared instance; each callApi runs on a new copy holding its argument and URL.
     */
    public static BMCheckNicknameApi getInstance() {
        if(_instance == null) {
            _instance = new BMCheckNicknameApi();
        }
        return _instance;
    }

    @Override
    protected void getObjects(final ApiResultCallback<List<BMNickname>> resultCallback) {
        // The form fields come from toMap on the argument that callApi stored on this per-call
        // instance.
        super.request(getCallApiArg().toMap(), new ApiResultCallback<List<JSONObject>>() {
            @Override
            public void onFailure(Exception exception) {
                resultCallback.onFailure(exception);
            }

            @Override
            public void onSuccess(List<JSONObject> value) {
                List<BMNickname> list = new ArrayList<>();
                // Only the first element is read, because BaseApi.request always wraps the reply
                // object in a one-element list.
                list.add(new BMNickname(value.get(0)));
                resultCallback.onSuccess(list);
            }
        });
    }

    @Override
    protected BMCheckNicknameApi createInstance() { return new BMCheckNicknameApi(); }

    @Override
    protected BMNickname convertObject(BMNickname object) {
        return object;
    }
}
