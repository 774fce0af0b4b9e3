package jp.co.ralnotra.android.model;

/** A CRM content tag: the code that offers carry in their tag lists, and its display name. */
public class ContentTag {

    protected String name;
    protected String code;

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
