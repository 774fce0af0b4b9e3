/*
 * Holds one user record from a reply: nickname, prefecture and site codes, store and title texts,
 * total points, and a StatusType parsed from a code string. The constructor reads each field from
 * a JSONObject with optString. toJsonObject writes them back under the same keys, converting
 * status back to its code.
 */
package jp.co.ralnotra.android.model.bigmac;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BMUserResult {
    /**
     * Pairs each status with its wire code, and lookups compare these strings exactly.
     */
    public enum StatusType {
        Error("0"),
        OK("1"),
        ;

        private final String id;

        StatusType(String string) {
            id = string;
        }

        public String getString() {
            return id;
        }
    }

    @SerializedName("nickname")
    public String nickname;
    @SerializedName("prefecturename")
    public String prefecturename;
    @SerializedName("prefecturecode")
    public String prefecturecode;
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
    /**
     * Kept as the string received, with no numeric parsing here.
     */
    @SerializedName("totalpoint")
    public String totalpoint;

    @Nullable
    public static BMUserResult.StatusType getStatusType(String string) {
        for (BMUserResult.StatusType element : BMUserResult.StatusType.values()) {
            if (element.getString().equals(string)) {
                return element;
            }
        }
        return null;
    }

    public BMUserResult(JSONObject json) {
        if (json == null)
            return;

        // optString returns an empty string for a missing key, so the text fields are non-null
        // after this constructor, but status can still be null.
        nickname = json.optString("nickname");
        prefecturename = json.optString("prefecturename");
        prefecturecode = json.optString("prefecturecode");
        sitecode = json.optString("sitecode");
        status = getStatusType(json.optString("status"));
        storename = json.optString("storename");
        titleimgurl = json.optString("titleimgurl");
        titlename = json.optString("titlename");
        titlesubcopy = json.optString("titlesubcopy");
        totalpoint = json.optString("totalpoint");
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("nickname", nickname);
            object.put("prefecturename", prefecturename);
            object.put("prefecturecode", prefecturecode);
            object.put("sitecode", sitecode);
            // Throws NullPointerException when status is null, for example after an unknown code
            // or a null json. The JSONException catch does not handle it, so it leaves the method.
            object.put("status", status.getString());
            object.put("storename", storename);
            object.put("titleimgurl", titleimgurl);
            object.put("titlename", titlename);
            object.put("titlesubcopy", titlesubcopy);
            // JSONObject.put with a null value removes the key, so any text field that is still
            // null is absent from the output rather than written as null.
            object.put("totalpoint", totalpoint);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
