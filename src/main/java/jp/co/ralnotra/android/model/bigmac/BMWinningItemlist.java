/*
 * Holds one item line of a winning result, made of an item name and a ranking kind resolved
 * through BMRanking.getRankingType. It writes both back to JSON, with the kind written as its code
 * from getString.
 */
package jp.co.ralnotra.android.model.bigmac;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BMWinningItemlist {
    @SerializedName("itemname")
    public String itemname;
    @SerializedName("rankingkbn")
    public BMRanking.RankingType rankingkbn;

    public BMWinningItemlist(JSONObject json) {
        if (json == null)
            return;

        itemname = json.optString("itemname");
        rankingkbn = BMRanking.getRankingType(json.optString("rankingkbn"));
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("itemname", itemname);
            // rankingkbn must be non-null here, or getString throws a NullPointerException that
            // the JSONException catch does not cover.
            object.put("rankingkbn", rankingkbn.getString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
