package jp.co.ralnotra.android.model;

/**
 * A content tag of the offers platform: its display name and the reference code that offers carry
 * in their tag lists.
 */
public class ContentTag {
    private String name;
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
