/*
 * Holds one entry of a point result: nickname, prefecture name and code, site code, store name,
 * title image URL, title name and subcopy, total points and a status code. The constructor reads
 * each key from a JSONObject, and toJsonObject writes the same keys back. Because of that, the key
 * strings in the constructor, toJsonObject and the SerializedName annotations have to stay in
 * step.
 */
package jp.co.ralnotra.android.model.bigmac;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BMPointResult {
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("prefectuename")
    public String prefectuename;
    @SerializedName("prefecturcode")
    public String prefecturcode;
    @SerializedName("sitecode")
    public String sitecode;
    @SerializedName("status")
    public StatusType status;
    @SerializedName("storename")
    public String storename;
    @SerializedName("titleimgurl")
    public String titleimgurl;
    @SerializedName("titlename")
    public String titlename;
    @SerializedName("titlesubcopy")
    public String titlesubcopy;
    @SerializedName("totalpoint")
    public String totalpoint;

    //初期化
    public BMPointResult(JSONObject json) {
        // Null input leaves every field null.
        if (json == null) return;
        // A missing key becomes an empty string rather than null.
        nickname = json.optString("nickname");
        prefectuename = json.optString("prefectuename");
        prefecturcode = json.optString("prefecturcode");
        sitecode = json.optString("sitecode");
        // A code that matches no constant, including an empty one, leaves status null.
        status = getStatusType(json.optString("status"));
        storename = json.optString("storename");
        titleimgurl = json.optString("titleimgurl");
        titlename = json.optString("titlename");
        titlesubcopy = json.optString("titlesubcopy");
        totalpoint = json.optString("totalpoint");
    }

    /**
     * The codes are not contiguous, so "3" through "8" match no constant and map to null.
     */
    public enum StatusType {
        OK("0"),
        CodeError("1"),
        ConsumerIdError("2"),
        OutsidePeriod("9"),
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
        // Scans the four constants in order and returns null when none has a code equal to param.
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
            // A null string field is dropped from the output, because putting null removes the
            // key.
            json.put("nickname", nickname);
            json.put("prefectuename", prefectuename);
            json.put("prefecturcode", prefecturcode);
            json.put("sitecode", sitecode);
            // Writes the code string back, which reverses getStatusType.
            json.put("status", status.getString());
            json.put("storename", storename);
            json.put("titleimgurl", titleimgurl);
            json.put("titlename", titlename);
            json.put("titlesubcopy", titlesubcopy);
            json.put("totalpoint", totalpoint);
        }
        catch (JSONException e) {
            // A failed put is only logged, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }


}
