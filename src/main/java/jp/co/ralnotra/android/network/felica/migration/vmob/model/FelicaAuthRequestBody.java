/*
 * A Lombok @Data model for the auth call; Gson writes its fields as DeviceId, Idm, IcCode and
 * Container.
 */
package jp.co.ralnotra.android.network.felica.migration.vmob.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class FelicaAuthRequestBody {

    @SerializedName("DeviceId")
    private String DeviceId;
    @SerializedName("Idm")
    private String Idm;
    @SerializedName("IcCode")
    private String IcCode;
    @SerializedName("Container")
    private String Container;
}
