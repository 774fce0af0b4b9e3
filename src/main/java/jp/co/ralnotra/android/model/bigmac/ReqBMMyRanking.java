/*
 * Request holding a consumer id. It can be filled directly or read from a JSONObject, and it can
 * be written out as JSON or as a string map of parameters.
 */
package jp.co.ralnotra.android.model.bigmac;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqBMMyRanking {
    @SerializedName("consumerid")
    public String consumerid;

    public ReqBMMyRanking() {
    }

    public ReqBMMyRanking(JSONObject json) {
        if (json == null)
            return;

        consumerid = json.optString("consumerid");
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so an unset id gives an empty
            // object.
            object.put("consumerid", consumerid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public Map<String, String> toMap() {
        Map<String, String> request = new HashMap<>();
        // The key is always added, with a null value when consumerid is unset.
        request.put("consumerid", consumerid);
        return request;
    }
}
