/*
 * Parses a response envelope made of detailstatus, message and a results array from a JSONObject,
 * and toJsonObject writes the same shape back out. The constructor hands each array element to
 * BMMyRankingResult to build. first() returns the head of the array, and isSuccess() tests the
 * status range.
 */
package jp.co.ralnotra.android.model.bigmac;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BMMyRanking {
    @SerializedName("detailstatus")
    public String detailstatus;
    @SerializedName("message")
    public String message;
    @SerializedName("results")
    public BMMyRankingResult[] results;

    //インスタンス化
    public BMMyRanking(JSONObject json) {
        // On null input every field stays null, including results.
        if (json == null) return;
        // optString yields an empty string when the key is missing.
        detailstatus = json.optString("detailstatus");
        message = json.optString("message");
        // results stays null when the key is missing or is not an array. An empty array gives a
        // zero-length results array.
        JSONArray jResults = json.optJSONArray("results");
        if (jResults != null) {
            ArrayList<BMMyRankingResult> list = new ArrayList<>();
            for (int i = 0; i < jResults.length(); i++) {
                // A non-object element comes back as null, and the result constructor then leaves
                // all of its fields null, so the array still keeps one entry per element.
                JSONObject jItem = jResults.optJSONObject(i);
                BMMyRankingResult item = new BMMyRankingResult(jItem);
                list.add(item);
            }
            results = list.toArray(new BMMyRankingResult[list.size()]);
        }
    }

    //BMMyRankingResult
    public BMMyRankingResult first() {
        // Returns null both when results is null and when it is empty.
        if (results != null && results.length > 0) {
            return results[0];
        }
        return null;
    }

    //判定
    //detailstatus = 200-299
    public boolean isSuccess() {
        // detailstatus must hold a decimal integer; "" or null is not a success. For
        // example, "204" succeeds and "300" does not.
        if (detailstatus == null || detailstatus.isEmpty()) return false;
        return (200 <= Integer.parseInt(detailstatus) && Integer.parseInt(detailstatus) < 300 );
    }


    //JSONObject
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("detailstatus", detailstatus);
            json.put("message", message);
            // A null or empty results array is left out of the output instead of being written as
            // an empty list.
            if (results != null && results.length > 0) {
                JSONArray jarray = new JSONArray();
                for (BMMyRankingResult item : results) {
                    jarray.put(item.toJsonObject());
                }
                json.put("results", jarray);
            }
        }
        catch (JSONException e) {
            // A failed put is only logged, so the returned object lacks every key after the
            // failure.
            e.printStackTrace();
        }
        return json;
    }

}
