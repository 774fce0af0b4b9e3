/*
 * Parses a server reply holding a status code string, a message and an array of BMUserResult
 * entries, and serialises it back to JSON. The JSONObject constructor fills the fields and wraps
 * each results element in a BMUserResult. toJsonObject rebuilds the same shape by calling each
 * entry's own toJsonObject. The Gson SerializedName keys match the keys read here, so both paths
 * use the same field mapping.
 */
package jp.co.ralnotra.android.model.bigmac;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BMUser {
    @SerializedName("detailstatus")
    public String detailstatus;
    @SerializedName("message")
    public String message;
    @SerializedName("results")
    public BMUserResult[] results;

    /**
     * With a null json every field stays null, and isSuccess then throws because parseInt gets
     * null.
     */
    public BMUser(JSONObject json) {
        if (json == null)
            return;

        detailstatus = json.optString("detailstatus");
        message = json.optString("message");
        JSONArray results_array = json.optJSONArray("results");
        if (results_array != null) {
            List<BMUserResult> results_list = new ArrayList<BMUserResult>();
            int nLength = results_array.length();
            for (int idx = 0; idx < nLength; idx++) {
                // A non-object element yields null here, and BMUserResult then keeps all of its
                // fields null.
                JSONObject result_object = results_array.optJSONObject(idx);
                results_list.add(new BMUserResult(result_object));
            }
            results = results_list.toArray(new BMUserResult[results_list.size()]);
        }
    }

    public boolean isSuccess() {
        // Codes 200 through 299 count as success, so "200" gives true and "302" gives false.
        // detailstatus must hold a decimal integer, or NumberFormatException is thrown.
        return 200 <= Integer.parseInt(detailstatus) && Integer.parseInt(detailstatus) < 300;
    }

    public BMUserResult first() {
        if (this.results != null && this.results.length > 0) {
            return this.results[0];
        }
        return null;
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("detailstatus", detailstatus);
            object.put("message", message);
            // Empty or absent results are left out of the output object entirely.
            if (results != null && results.length > 0) {
                JSONArray array = new JSONArray();
                for (BMUserResult result : results) {
                    array.put(result.toJsonObject());
                }
                object.put("results", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
