/*
 * Request carrying a consumer id, a PointType chosen by its code string, and an optional QR code
 * text. It can be built empty or read from a JSONObject. It can be written as JSON or as a
 * parameter map, with pointkbn converted between enum and code in each direction.
 */
package jp.co.ralnotra.android.model.bigmac;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqBMPoint {
    public enum PointType {
        BurgerPoint("1"),
        SharePoint("2"),
        ;

        private final String text;

        PointType(String string) {
            text = string;
        }

        public String getString() {
            return text;
        }
    }

    @SerializedName("consumerid")
    public String consumerid;
    @SerializedName("pointkbn")
    public PointType pointkbn;
    @SerializedName("qrcode")
    public String qrcode;

    @Nullable
    public static PointType getPointType(String string) {
        for (PointType element : PointType.values()) {
            if (element.getString().equals(string)) {
                return element;
            }
        }
        return null;
    }

    public ReqBMPoint() {
    }

    public ReqBMPoint(JSONObject json) {
        if (json == null)
            return;

        consumerid = json.optString("consumerid");
        pointkbn = getPointType(json.optString("pointkbn"));
        qrcode = json.optString("qrcode");
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("consumerid", consumerid);
            // pointkbn must be set, because a null value throws a NullPointerException that the
            // JSONException catch does not handle.
            object.put("pointkbn", pointkbn.getString());
            object.put("qrcode", qrcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public Map<String, String> toMap() {
        Map<String, String> request = new HashMap<>();
        request.put("consumerid", consumerid);
        // The same non-null requirement on pointkbn applies here as in toJsonObject.
        request.put("pointkbn", pointkbn.getString());
        // qrcode is added only when non-null, so a request without one has just two keys. After
        // the JSON constructor it is never null, because optString never returns null.
        if (null != qrcode) {
            request.put("qrcode", qrcode);
        }
        return request;
    }
}
