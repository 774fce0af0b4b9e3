package jp.co.ralnotra.android.model.bigmac;

/**
 * A prefecture the member enters the campaign from: its two-digit code (as the campaign's server
 * takes it, "13" for Tokyo) and its name.
 */
public class BMPref {
    private final String code;
    private final String name;

    public BMPref(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }
}
