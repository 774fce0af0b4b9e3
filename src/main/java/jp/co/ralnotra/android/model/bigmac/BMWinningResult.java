/*
 * Holds one winning result: a calculation timestamp, a consumer id hash, a list of
 * BMWinningItemlist entries, national, prefecture and store ranks, location and title texts, total
 * points and a StatusType. The constructor parses the timestamp with a fixed pattern in Tokyo
 * time, wraps each itemlist element, and reads the remaining fields as strings. toJsonObject
 * formats the timestamp back with the same pattern and zone, so a parsed value round-trips to the
 * same text. The nested enum maps code strings to statuses in both directions.
 */
package jp.co.ralnotra.android.model.bigmac;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BMWinningResult {
    /**
     * Each constant carries its wire code, which getStatusType matches and toJsonObject writes
     * back.
     */
    public enum StatusType {
        OK("0"),
        Result0("1"),
        ;

        private final String id;

        StatusType(String string) {
            id = string;
        }

        public String getString() {
            return id;
        }
    }

    /**
     * Stays null when the source text is missing or does not fit the yyyy/MM/dd HH:mm pattern.
     */
    @SerializedName("calculateddate")
    public Date calculateddate;
    @SerializedName("consumeridhash")
    public String consumeridhash;
    @SerializedName("itemlist")
    public BMWinningItemlist[] itemlist;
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
    @SerializedName("titleimgurl")
    public String titleimgurl;
    @SerializedName("titlename")
    public String titlename;
    @SerializedName("titlesubcopy")
    public String titlesubcopy;
    @SerializedName("totalpoint")
    public String totalpoint;

    @Nullable
    public static BMWinningResult.StatusType getStatusType(String string) {
        for (BMWinningResult.StatusType element : BMWinningResult.StatusType.values()) {
            if (element.getString().equals(string)) {
                return element;
            }
        }
        return null;
    }

    public BMWinningResult(JSONObject json) {
        if (json == null)
            return;

        try {
            // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
            // thread-safe, is shared. The fixed US locale keeps parsing independent of the device
            // locale.
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
            // The text is read as Tokyo wall-clock time, so the resulting Date is the same instant
            // whatever the device's own zone is.
            df.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            calculateddate = df.parse(json.optString("calculateddate"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        consumeridhash = json.optString("consumeridhash");
        JSONArray itemlist_array = json.optJSONArray("itemlist");
        if (itemlist_array != null) {
            List<BMWinningItemlist> itemlist_list = new ArrayList<BMWinningItemlist>();
            int nLength = itemlist_array.length();
            for (int idx = 0; idx < nLength; idx++) {
                // Non-object elements become null and produce an item whose fields stay null.
                JSONObject itemlist_object = itemlist_array.optJSONObject(idx);
                itemlist_list.add(new BMWinningItemlist(itemlist_object));
            }
            itemlist = itemlist_list.toArray(new BMWinningItemlist[itemlist_list.size()]);
        }
        nationalrank = json.optString("nationalrank");
        prefecturerank = json.optString("prefecturerank");
        prefecturecode = json.optString("prefecturecode");
        prefecturename = json.optString("prefecturename");
        sitecode = json.optString("sitecode");
        // An unknown code leaves status null, which toJsonObject cannot write.
        status = getStatusType(json.optString("status"));
        storename = json.optString("storename");
        storerank = json.optString("storerank");
        titleimgurl = json.optString("titleimgurl");
        titlename = json.optString("titlename");
        titlesubcopy = json.optString("titlesubcopy");
        totalpoint = json.optString("totalpoint");
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            // calculateddate must be non-null here. Using the same pattern and zone as the
            // constructor writes a value parsed from zero-padded text back as that same text.
            object.put("calculateddate", df.format(calculateddate));
            object.put("consumeridhash", consumeridhash);
            // An empty or absent item list is left out of the output.
            if (itemlist != null && itemlist.length > 0) {
                JSONArray array = new JSONArray();
                for (BMWinningItemlist item : itemlist) {
                    array.put(item.toJsonObject());
                }
                object.put("itemlist", array);
            }
            object.put("nationalrank", nationalrank);
            object.put("prefecturerank", prefecturerank);
            object.put("prefecturecode", prefecturecode);
            object.put("prefecturename", prefecturename);
            object.put("sitecode", sitecode);
            // status must be non-null, because a NullPointerException from getString escapes the
            // JSONException catch.
            object.put("status", status.getString());
            object.put("storename", storename);
            object.put("storerank", storerank);
            object.put("titleimgurl", titleimgurl);
            object.put("titlename", titlename);
            object.put("titlesubcopy", titlesubcopy);
            object.put("totalpoint", totalpoint);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
