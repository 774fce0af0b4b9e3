/*
 * Holds one entry of the personal ranking results: national, prefecture and store ranks, the
 * prefecture and store names and codes, total points, a status code and the time the ranking was
 * calculated. The constructor reads each field from a JSONObject. It parses the date with the
 * pattern yyyy/MM/dd HH:mm in the Asia/Tokyo zone and maps the status string to StatusType.
 * toJsonObject formats both back the same way, so its output can be read again by the constructor.
 */
package jp.co.ralnotra.android.model.bigmac;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class BMMyRankingResult {
    /**
     * Null when the date key was missing or did not match the pattern.
     */
    @SerializedName("calculateddate")
    public Date calculateddate;
    @SerializedName("nationalrank")
    public String nationalrank;
    @SerializedName("prefecturerank")
    public String prefecturerank;
    @SerializedName("prefecturecode")
    public String prefecturecode;
    @SerializedName("prefecturename")
    public String prefecturename;
    @SerializedName("sitecode")
    public String sitecode;
    @SerializedName("status")
    public StatusType status;
    @SerializedName("storename")
    public String storename;
    @SerializedName("storerank")
    public String storerank;
    @SerializedName("totalpoint")
    public String totalpoint;


    //初期化
    public BMMyRankingResult(JSONObject json) {
        // With null input every field stays null.
        if (json == null) return;
        //days
        try {
            // The pattern and zone must match those in toJsonObject so that a written date reads
            // back to the same minute.
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            // A missing key gives an empty string, which fails to parse. The ParseException is
            // only logged, calculateddate stays null, and the remaining fields are still read.
            calculateddate = dateFormat.parse(json.optString("calculateddate"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        nationalrank = json.optString("nationalrank");
        prefecturerank = json.optString("prefecturerank");
        prefecturecode = json.optString("prefecturecode");
        prefecturename = json.optString("prefecturename");
        sitecode = json.optString("sitecode");
        //status
        status = getStatusType(json.optString("status"));
        storename = json.optString("storename");
        storerank = json.optString("storerank");
        totalpoint = json.optString("totalpoint");
    }

    /**
     * Each constant carries the code used in the status field, and getStatusType matches on that
     * code.
     */
    public enum StatusType {
        OK("0"),
        Result0("1"),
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
        // Scans the constants in order. A null param never matches, because equals with null
        // returns false.
        for (StatusType item : StatusType.values()) {
            if (item.getString().equals(param)) {
                return item;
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
            // A null calculateddate or status is written as "", which reads back as null.
            json.put("calculateddate", calculateddate != null ? dateFormat.format(calculateddate) : "");
            // The remaining strings are put as they are. With org.json, putting a null value
            // removes the key instead of writing it.
            json.put("nationalrank", nationalrank);
            json.put("prefecturerank", prefecturerank);
            json.put("prefecturecode", prefecturecode);
            json.put("prefecturename", prefecturename);
            json.put("sitecode", sitecode);
            json.put("status", status != null ? status.getString() : "");
            json.put("storename", storename);
            json.put("storerank", storerank);
            json.put("totalpoint", totalpoint);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


}
