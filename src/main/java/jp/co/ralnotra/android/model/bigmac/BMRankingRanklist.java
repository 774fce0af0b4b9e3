/*
 * Holds one row of a ranking list: nickname, rank and total points, all stored as strings. A row
 * can be built from a JSONObject, where a missing key becomes an empty string, or directly from
 * the three values. toJsonObject writes the same three keys back.
 */
package jp.co.ralnotra.android.model.bigmac;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BMRankingRanklist {
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("rank")
    public String rank;
    @SerializedName("totalpoint")
    public String totalpoint;


    //初期化
    public BMRankingRanklist(JSONObject json) {
        // Null input leaves all three fields null.
        if (json == null) return;
        nickname = json.optString("nickname");
        rank = json.optString("rank");
        totalpoint = json.optString("totalpoint");
    }

    //BMRankingRanklist
    public BMRankingRanklist(String nickname, String rank, String totalpoint) {
        // Stores the values as given, with no check for null or empty strings.
        this.nickname = nickname;
        this.rank = rank;
        this.totalpoint = totalpoint;
    }

    //JSONObject
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // A null field is dropped from the output, because putting null removes the key.
            json.put("nickname", nickname);
            json.put("rank", rank);
            json.put("totalpoint", totalpoint);
        }
        catch (JSONException e) {
            // A failed put is only logged, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }


}
