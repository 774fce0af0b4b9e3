/*
 * Request pairing a consumer id with a ranking kind from BMRanking.RankingType. It can be read
 * from JSON and written as JSON or as a parameter map.
 */
package jp.co.ralnotra.android.model.bigmac;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqBMRanking {
    @SerializedName("consumerid")
    public String consumerid;
    @SerializedName("rankingkbn")
    public BMRanking.RankingType rankingkbn;

    public ReqBMRanking() {
    }

    public ReqBMRanking(JSONObject json) {
        if (json == null)
            return;

        consumerid = json.optString("consumerid");
        // The kind is resolved from its code string through BMRanking.getRankingType.
        rankingkbn = BMRanking.getRankingType(json.optString("rankingkbn"));
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("consumerid", consumerid);
            // rankingkbn must be non-null, or getString throws a NullPointerException that the
            // JSONException catch does not cover.
            object.put("rankingkbn", rankingkbn.getString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public Map<String, String> toMap() {
        Map<String, String> request = new HashMap<>();
        request.put("consumerid", consumerid);
        // The same non-null requirement on rankingkbn applies as in toJsonObject, and consumerid
        // is stored even when it is null.
        request.put("rankingkbn", rankingkbn.getString());
        return request;
    }
}
