/*
 * Holds one ranking result: the time it was calculated, the user's rank and points, the ranking
 * kind, a list of ranked rows and a status code. The constructor parses the date with the pattern
 * yyyy/MM/dd HH:mm in the Asia/Tokyo zone. It maps rankingkbn through BMRanking.getRankingType and
 * status through getStatusType, and it builds one BMRankingRanklist per element of the ranklist
 * array. toJsonObject reverses each of these steps using the same pattern, zone and codes.
 */
package jp.co.ralnotra.android.model.bigmac;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BMRankingResult {
    @SerializedName("calculateddate")
    public Date calculateddate;
    @SerializedName("rank")
    public String rank;
    @SerializedName("totalpoint")
    public String totalpoint;
    @SerializedName("rankingkbn")
    public BMRanking.RankingType rankingkbn;
    @SerializedName("ranklist")
    public BMRankingRanklist[] ranklist;
    @SerializedName("status")
    public StatusType status;


    //コンストラクタ
    public BMRankingResult(JSONObject json) {
        // With null input every field stays null.
        if (json == null) return;
        //days
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            // A missing or malformed date is only logged and leaves calculateddate null, and
            // parsing then continues with the other fields.
            calculateddate = dateFormat.parse(json.optString("calculateddate"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        rank = json.optString("rank");
        totalpoint = json.optString("totalpoint");
        // Codes other than the three RankingType values give null.
        rankingkbn = BMRanking.getRankingType(json.optString("rankingkbn"));

        JSONArray jRanklist = json.optJSONArray("ranklist");
        // ranklist stays null when the key is absent, while an empty array gives a zero-length
        // ranklist.
        if (jRanklist != null) {
            ArrayList<BMRankingRanklist> list = new ArrayList<>();
            for (int i = 0; i < jRanklist.length(); i++) {
                // A non-object element becomes a row whose fields are all null, so the list keeps
                // one row per element.
                JSONObject jItem = jRanklist.optJSONObject(i);
                BMRankingRanklist item = new BMRankingRanklist(jItem);
                list.add(item);
            }
            ranklist = list.toArray(new BMRankingRanklist[list.size()]);
        }

        //status
        status = getStatusType(json.optString("status"));

    }

    /**
     * Each constant carries the code used in the status field, and getStatusType matches on that
     * code.
     */
    public enum StatusType {
        OK("0"),
        Unacquired("1"),
        Result0("2"),
        ;

        private final String id;
        StatusType(String id) {
            this.id = id;
        }

        public String getString() {
            return this.id;
        }
    }

    //status -> StatusType
    @Nullable
    public static StatusType getStatusType(String param) {
        // Scans the constants in order and returns null when none has a code equal to param.
        for (StatusType type : StatusType.values()) {
            if (type.getString().equals(param)) {
                return type;
            }
        }
        return null;
    }



    //JSONObject
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {

            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            // Uses the same pattern and zone as the constructor, so a date read from JSON is
            // written back as the same text.
            json.put("calculateddate", dateFormat.format(calculateddate));

            json.put("rank", rank);
            json.put("totalpoint", totalpoint);
            json.put("rankingkbn", rankingkbn.getString());
            // A null or empty ranklist is left out of the output.
            if (ranklist != null && ranklist.length > 0) {
                JSONArray jarray = new JSONArray();
                for (BMRankingRanklist item : ranklist) {
                    jarray.put(item.toJsonObject());
                }
                json.put("ranklist", jarray);
            }
            // Writes the status code string, which reverses getStatusType.
            json.put("status", status.getString());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


}
