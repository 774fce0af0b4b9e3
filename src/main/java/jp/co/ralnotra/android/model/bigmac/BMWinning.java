/*
 * Holds a winning-result reply: a status code string, a message and an array of BMWinningResult
 * entries, and converts it to and from org.json objects. The constructor copies the top-level
 * fields and wraps each results element. toJsonObject reverses this by delegating each entry to
 * BMWinningResult.toJsonObject. Gson can fill the same fields through the SerializedName keys.
 */
package jp.co.ralnotra.android.model.bigmac;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BMWinning {
    @SerializedName("detailstatus")
    public String detailstatus;
    @SerializedName("message")
    public String message;
    @SerializedName("results")
    public BMWinningResult[] results;

    /**
     * A null json leaves all fields null, so isSuccess would throw when it parses detailstatus.
     */
    public BMWinning(JSONObject json) {
        if (json == null)
            return;

        detailstatus = json.optString("detailstatus");
        message = json.optString("message");
        JSONArray results_array = json.optJSONArray("results");
        if (results_array != null) {
            List<BMWinningResult> results_list = new ArrayList<BMWinningResult>();
            int nLength = results_array.length();
            for (int idx = 0; idx < nLength; idx++) {
                // A non-object element gives null, producing a BMWinningResult whose fields all
                // stay null.
                JSONObject result_object = results_array.optJSONObject(idx);
                results_list.add(new BMWinningResult(result_object));
            }
            results = results_list.toArray(new BMWinningResult[results_list.size()]);
        }
    }

    public boolean isSuccess() {
        // Codes 200 through 299 mean success, so "299" gives true and "300" gives false.
        // detailstatus must be a decimal integer string, or NumberFormatException is thrown.
        return 200 <= Integer.parseInt(detailstatus) && Integer.parseInt(detailstatus) < 300;
    }

    public BMWinningResult first() {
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
            // An empty or missing results array is not written to the output at all.
            if (results != null && results.length > 0) {
                JSONArray array = new JSONArray();
                for (BMWinningResult result : results) {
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
