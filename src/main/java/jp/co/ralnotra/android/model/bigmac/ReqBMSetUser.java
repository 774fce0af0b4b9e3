/*
 * Request carrying a consumer id, nickname, prefecture code and site code, all held as plain
 * strings. It can be filled field by field or copied from a JSONObject. It can be written out as
 * JSON or as a parameter map under the same four keys.
 */
package jp.co.ralnotra.android.model.bigmac;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqBMSetUser {
    @SerializedName("consumerid")
    public String consumerid;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("prefecturecode")
    public String prefecturecode;
    @SerializedName("sitecode")
    public String sitecode;

    public ReqBMSetUser() {
    }

    public ReqBMSetUser(JSONObject json) {
        if (json == null)
            return;

        // optString fills missing keys with empty strings rather than null, so every field is
        // non-null after this constructor.
        consumerid = json.optString("consumerid");
        nickname = json.optString("nickname");
        prefecturecode = json.optString("prefecturecode");
        sitecode = json.optString("sitecode");
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so unset fields are absent from
            // the JSON rather than written as null.
            object.put("consumerid", consumerid);
            object.put("nickname", nickname);
            object.put("prefecturecode", prefecturecode);
            object.put("sitecode", sitecode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public Map<String, String> toMap() {
        Map<String, String> request = new HashMap<>();
        // All four keys are always present in the map, and unset fields are stored as null values.
        request.put("consumerid", consumerid);
        request.put("nickname", nickname);
        request.put("prefecturecode", prefecturecode);
        request.put("sitecode", sitecode);
        return request;
    }
}
