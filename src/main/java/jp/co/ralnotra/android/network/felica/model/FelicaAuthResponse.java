/*
 * Gson fills each field of this authentication response from the JSON key in its @SerializedName,
 * and Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package jp.co.ralnotra.android.network.felica.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class FelicaAuthResponse {
    /**
     * The JSON key RequestId is stored in resCode, so the Java name differs from the wire name.
     */
    @SerializedName("RequestId")
    private String resCode;
    @SerializedName("TransactionId")
    private String trnid;
    @SerializedName("InquiryId")
    private String queryid;
    @SerializedName("ConnectUrl")
    private String ConnectUrl;
    @SerializedName("MemberId")
    private String memberId;

    @SerializedName("TrackingId")
    private String trackingId;

    @SerializedName("ActionCode")
    private String actionCode;
    /**
     * Gson reads this nested JSON object into a FelicaDetailModel.
     */
    @SerializedName("FelicaDetail")
    private FelicaDetailModel felicaDetail;
    @SerializedName("Message")
    private String message;
    @SerializedName("VMobDetail")
    private String vMobDetail;

}
