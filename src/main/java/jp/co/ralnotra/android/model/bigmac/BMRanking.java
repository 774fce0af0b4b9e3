/*
 * Parses the ranking response envelope: detailstatus, message and a results array whose elements
 * each become a BMRankingResult. RankingType and getRankingType convert the ranking kind between
 * its string code and an enum, and BMRankingResult uses them when it reads rankingkbn. first() and
 * isSuccess() give the head of results and the status check, and toJsonObject writes the envelope
 * back out.
 */
package jp.co.ralnotra.android.model.bigmac;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BMRanking {
    @SerializedName("detailstatus")
    public String detailstatus;
    @SerializedName("message")
    public String message;
    @SerializedName("results")
    public BMRankingResult[] results;

    //コンストラクタ
    public BMRanking(JSONObject json) {
        // Null input leaves every field null.
        if (json == null) return;
        detailstatus = json.optString("detailstatus");
        message = json.optString("message");
        JSONArray jResults = json.optJSONArray("results");
        // A missing results key keeps results null, while an empty array gives a zero-length one.
        if (jResults != null) {
            ArrayList<BMRankingResult> list = new ArrayList<>();
            for (int i = 0; i < jResults.length(); i++) {
                // A non-object element becomes a BMRankingResult whose fields are all null.
                JSONObject jItem = jResults.optJSONObject(i);
                BMRankingResult item = new BMRankingResult(jItem);
                list.add(item);
            }
            results = list.toArray(new BMRankingResult[list.size()]);
        }
    }

    /**
     * Each constant carries the code that appears in a result's rankingkbn field.
     */
    public enum RankingType {
        NationalRanking("1"),
        PrefectualRanking("2"),
        StoreRanking("3"),
        ;

        private final String text;
        RankingType(String text) {
            this.text = text;
        }

        public String getString() {
            return this.text;
        }
    }

    /**
     * Returns null for any code other than the three listed constants, for example an empty string
     * from a missing key.
     */
    @Nullable
    public static RankingType getRankingType(String param) {
        for (RankingType type: RankingType.values()) {
            if (type.getString().equals(param)) {
                return type;
            }
        }
        return null;
    }

    public BMRankingResult first() {
        // Returns null both when results is null and when it is empty.
        if (results != null && results.length > 0) {
            return results[0];
        }
        return null;
    }

    //detailstatus = 200-299
    public boolean isSuccess() {
        // Only codes from 200 to 299 count as success. For example, "201" passes and "300" does
        // not.
        return (200 <= Integer.parseInt(detailstatus) && Integer.parseInt(detailstatus) < 300 );
    }

    //JSONObject
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("detailstatus", detailstatus);
            json.put("message", message);
            // A null or empty results array is omitted rather than written as an empty list.
            if (results != null && results.length > 0) {
                JSONArray jarray = new JSONArray();
                for (BMRankingResult item : results) {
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
