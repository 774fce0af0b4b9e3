/*
 * Maps the status code string of a single result object to the StatusType enum and back, using a
 * linear lookup over the enum's codes.
 */
package jp.co.ralnotra.android.model.bigmac;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BMSetUserResult {
    /**
     * Each constant pairs with the code string the server sends, and getStatusType and
     * toJsonObject rely on these codes being distinct.
     */
    public enum StatusType {
        OK("0"),
        Registered("1"),
        SiteCodeError("2"),
        PrefecturCodeError("3"),
        OutsidePeriod("9"),;

        private final String id;

        StatusType(String string) {
            id = string;
        }

        public String getString() {
            return id;
        }
    }

    @SerializedName("status")
    public StatusType status;

    @Nullable
    public static BMSetUserResult.StatusType getStatusType(String string) {
        for (BMSetUserResult.StatusType element : BMSetUserResult.StatusType.values()) {
            if (element.getString().equals(string)) {
                return element;
            }
        }
        return null;
    }

    public BMSetUserResult(JSONObject json) {
        if (json == null)
            return;

        status = getStatusType(json.optString("status"));
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            // status must be non-null here. An unmatched code leaves it null, and getString would
            // then throw a NullPointerException that the JSONException catch does not handle.
            object.put("status", status.getString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
