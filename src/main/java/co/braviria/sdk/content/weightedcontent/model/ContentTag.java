package co.braviria.sdk.content.weightedcontent.model;

import com.google.gson.annotations.SerializedName;

/**
 * A content tag: its display name and the reference code that offers carry in their tags.
 */
public class ContentTag {

    @SerializedName("name")
    private String name;

    @SerializedName("referenceCode")
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
