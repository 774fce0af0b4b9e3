/*
 * Parses the nickname response envelope: detailstatus, message and a results array whose elements
 * become BMNicknameResult objects, each holding only a status. first() returns the head of
 * results, and isSuccess() checks detailstatus against the range 200 to 299. toJsonObject rebuilds
 * the envelope and lets each element write itself.
 */
package jp.co.ralnotra.android.model.bigmac;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BMNickname {
    @SerializedName("detailstatus")
    public String detailstatus;
    @SerializedName("message")
    public String message;
    @SerializedName("results")
    public BMNicknameResult[] results;

    //初期化
    public BMNickname(JSONObject json) {
        // Null input leaves all three fields null.
        if (json == null) return;
        detailstatus = json.optString("detailstatus");
        message = json.optString("message");
        JSONArray jResults = json.optJSONArray("results");
        // A missing results key keeps results null, while an empty array gives a zero-length one.
        if (jResults != null) {
            ArrayList<BMNicknameResult> list = new ArrayList<>();
            for (int i = 0; i < jResults.length(); i++) {
                // A non-object element is passed on as null, which yields a result whose status is
                // null.
                JSONObject jItem = jResults.optJSONObject(i);
                BMNicknameResult item = new BMNicknameResult(jItem);
                list.add(item);
            }
            results = list.toArray(new BMNicknameResult[list.size()]);
        }
    }

    //BMNicknameResult
    public BMNicknameResult first() {
        // Returns null when results is null and also when it is empty.
        if (results != null && results.length > 0) {
            return results[0];
        }
        return null;
    }

    //判定
    //detailstatus = 200-299
    public boolean isSuccess() {
        // Both bounds are checked against the parsed detailstatus. For example, "200" passes,
        // "299" is the last code that passes, and "300" fails.
        return (200 <= Integer.parseInt(detailstatus) && Integer.parseInt(detailstatus) < 300 );
    }


    //JSONObject
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("detailstatus", detailstatus);
            json.put("message", message);
            // A null or empty results array is omitted from the output.
            if (results != null && results.length > 0) {
                JSONArray jarray = new JSONArray();
                for (BMNicknameResult item : results) {
                    jarray.put(item.toJsonObject());
                }
                json.put("results", jarray);
            }
        }
        catch (JSONException e) {
            // A failed put is only logged, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }

}
