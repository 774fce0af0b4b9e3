/*
 * Holds a parsed server reply: a status code string, a message and an array of BMSetUserResult
 * entries. It can be built by Gson through the SerializedName keys or by hand from an org.json
 * JSONObject. The constructor copies the top-level fields and wraps each element of the results
 * array. toJsonObject writes the same structure back out and hands each entry to
 * BMSetUserResult.toJsonObject.
 */
package jp.co.ralnotra.android.model.bigmac;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BMSetUser {
    @SerializedName("detailstatus")
    public String detailstatus;
    @SerializedName("message")
    public String message;
    @SerializedName("results")
    public BMSetUserResult[] results;

    /**
     * A null json leaves every field null, and isSuccess then throws because parseInt receives
     * null.
     */
    public BMSetUser(JSONObject json) {
        if (json == null)
            return;

        // optString yields an empty string rather than null for a missing key, so these two fields
        // are non-null after parsing a real object.
        detailstatus = json.optString("detailstatus");
        message = json.optString("message");
        JSONArray results_array = json.optJSONArray("results");
        if (results_array != null) {
            List<BMSetUserResult> results_list = new ArrayList<BMSetUserResult>();
            int nLength = results_array.length();
            for (int idx = 0; idx < nLength; idx++) {
                // optJSONObject returns null for an element that is not an object, and the result
                // constructor then leaves its status null.
                JSONObject result_object = results_array.optJSONObject(idx);
                results_list.add(new BMSetUserResult(result_object));
            }
            results = results_list.toArray(new BMSetUserResult[results_list.size()]);
        }
    }

    public boolean isSuccess() {
        // Codes 200 through 299 count as success, so "201" gives true and "404" gives false.
        // detailstatus must be a decimal integer string, or parseInt throws NumberFormatException.
        return 200 <= Integer.parseInt(detailstatus) && Integer.parseInt(detailstatus) < 300;
    }

    public BMSetUserResult first() {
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
            // An absent or empty results array is left out of the output rather than written as an
            // empty list.
            if (results != null && results.length > 0) {
                JSONArray array = new JSONArray();
                for (BMSetUserResult result : results) {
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
