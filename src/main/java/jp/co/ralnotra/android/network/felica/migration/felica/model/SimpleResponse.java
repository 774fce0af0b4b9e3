/*
 * Response body that Gson maps from the JSON keys "ok" and "action"; Lombok generates the
 * accessors, equals, hashCode, toString and an all-fields constructor.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.model;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SimpleResponse {

    @SerializedName("ok")
    private boolean ok;
    @SerializedName("action")
    private String action;
}
