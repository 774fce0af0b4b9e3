/*
 * Wraps the single status field of a nickname result. It converts between the status string code
 * and the StatusType enum both when reading from JSON and when writing back to it.
 */
package jp.co.ralnotra.android.model.bigmac;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BMNicknameResult {
    @SerializedName("status")
    public StatusType status;


    //初期化
    public BMNicknameResult(JSONObject json) {
        // Null input leaves status null.
        if (json == null) return;
        // A missing key becomes an empty string, which matches no constant, so status ends up
        // null.
        status = getStatusType(json.optString("status"));
    }

    /**
     * Each constant carries its string code, which is the value found in the JSON status field.
     */
    public enum StatusType {
        OK("0"),
        Error("1"),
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
    public static BMNicknameResult.StatusType getStatusType(String param) {
        // Returns the first constant whose code equals param, or null for any other value.
        for (BMNicknameResult.StatusType item : BMNicknameResult.StatusType.values()) {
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
            // Writes the code string, which reverses the mapping done in the constructor.
            json.put("status", status.getString());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


}
