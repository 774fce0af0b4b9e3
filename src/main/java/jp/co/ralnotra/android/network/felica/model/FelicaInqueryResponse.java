/*
 * Gson fills this inquiry response from the JSON key in each @SerializedName, with every field
 * kept as a String and accessors generated by Lombok @Data.
 */
package jp.co.ralnotra.android.network.felica.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class FelicaInqueryResponse {
    @SerializedName("ResponseCode")
    private String ResponseCode;
    @SerializedName("QueryExitCode")
    private String QueryExitCode;
    @SerializedName("ProgressFlag")
    private String ProgressFlag;
    @SerializedName("ClientExitCode")
    private String ClientExitCode;
    @SerializedName("Note")
    private String Note;
    @SerializedName("TrackingId")
    private String trackingId;
}
