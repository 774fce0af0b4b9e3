/*
 * Request carrying only a consumer id, convertible from a JSONObject and out to JSON or a
 * one-entry parameter map.
 */
package jp.co.ralnotra.android.model.bigmac;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqBMWinning {
    @SerializedName("consumerid")
    public String consumerid;

    public ReqBMWinning() {
    }

    public ReqBMWinning(JSONObject json) {
        if (json == null)
            return;

        consumerid = json.optString("consumerid");
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            // JSONObject.put removes the key when consumerid is null, so the object is then empty.
            object.put("consumerid", consumerid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public Map<String, String> toMap() {
        Map<String, String> request = new HashMap<>();
        // The map holds the consumerid key even when its value is null.
        request.put("consumerid", consumerid);
        return request;
    }
}
