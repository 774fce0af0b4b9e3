/*
 * Sends the fields of a ReqBMRanking to the callApi URL as a form-encoded POST and builds one
 * BMRanking from the JSON reply. Success delivers a one-element list; failures, after BaseApi's
 * attempt limit, deliver the exception.
 */
package jp.co.ralnotra.android.network.qrcampaign;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.model.bigmac.BMRanking;
import jp.co.ralnotra.android.model.bigmac.ReqBMRanking;
import jp.co.ralnotra.android.network.common.ApiResultCallback;

import org.json.JSONObject;

public class BMGetRankingApi extends BaseApi<BMGetRankingApi, BMRanking, BMRanking, ReqBMRanking> {
    private static BMGetRankingApi _instance;

    /**
     * Lazily created shared instance; each callApi runs on a new copy holding its argument and URL.
     */
    public static BMGetRankingApi getInstance() {
        if(_instance == null) {
            _instance = new BMGetRankingApi();
        }
        return _instance;
    }

    @Override
    protected void getObjects(final ApiResultCallback<List<BMRanking>> resultCallback) {
        // toMap on the stored argument supplies the POST body. The URL is the one saved on this
        // per-call instance.
        super.request(getCallApiArg().toMap(), new ApiResultCallback<List<JSONObject>>() {
            @Override
            public void onFailure(Exception exception) {
                resultCallback.onFailure(exception);
            }

            @Override
            public void onSuccess(List<JSONObject> value) {
                List<BMRanking> list = new ArrayList<>();
                // request always passes a single parsed object, so index 0 is the full reply that
                // BMRanking is built from.
                list.add(new BMRanking(value.get(0)));
                resultCallback.onSuccess(list);
            }
        });
    }

    @Override
    protected BMGetRankingApi createInstance() { return new BMGetRankingApi(); }

    @Override
    protected BMRanking convertObject(BMRanking object) {
        return object;
    }
}
