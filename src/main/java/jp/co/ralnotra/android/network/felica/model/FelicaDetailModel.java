/*
 * Gson fills this nested detail block of the authentication response from the keys in each
 * @SerializedName, and Lombok @Data generates its accessors.
 */
package jp.co.ralnotra.android.network.felica.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class FelicaDetailModel {
    @SerializedName("AuthFinCode")
    private String authfincode;
    @SerializedName("InquiryId")
    private String InquiryId;
    @SerializedName("TransactionId")
    private String TransactionId;
}
