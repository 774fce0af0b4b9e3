/*
 * Posts a ReqBMMyRanking through BaseApi's form-encoded request and turns the JSON reply into one
 * BMMyRanking. The caller receives that object alone in a list, or the exception from the request
 * or from parsing the reply.
 */
package jp.co.ralnotra.android.network.qrcampaign;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.model.bigmac.BMMyRanking;
import jp.co.ralnotra.android.model.bigmac.ReqBMMyRanking;
import jp.co.ralnotra.android.network.common.ApiResultCallback;

import org.json.JSONObject;

public class BMGetMyRankingApi extends BaseApi<BMGetMyRankingApi, BMMyRanking, BMMyRanking, ReqBMMyRanking> {
    private static BMGetMyRankingApi _instance;

    /**
     * Lazily created shared instance; each callApi runs on a new copy holding its argument and URL.
     */
    public static BMGetMyRankingApi getInstance() {
        if(_instance == null) {
            _instance = new BMGetMyRankingApi();
        }
        return _instance;
    }

    @Override
    protected void getObjects(final ApiResultCallback<List<BMMyRanking>> resultCallback) {
        // The argument set by callApi is flattened with toMap into form fields, and BaseApi adds
        // the common Authorization header.
        super.request(getCallApiArg().toMap(), new ApiResultCallback<List<JSONObject>>() {
            @Override
            public void onFailure(Exception exception) {
                resultCallback.onFailure(exception);
            }

            @Override
            public void onSuccess(List<JSONObject> value) {
                List<BMMyRanking> list = new ArrayList<>();
                // The reply list from request always holds exactly one object, so reading index 0
                // consumes the whole response.
                list.add(new BMMyRanking(value.get(0)));
                resultCallback.onSuccess(list);
            }
        });
    }

    @Override
    protected BMGetMyRankingApi createInstance() { return new BMGetMyRankingApi(); }

    @Override
    protected BMMyRanking convertObject(BMMyRanking object) {
        return object;
    }
}
