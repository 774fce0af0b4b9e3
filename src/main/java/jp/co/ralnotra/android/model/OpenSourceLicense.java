package jp.co.ralnotra.android.model;

/**
 * One entry of the bundled open_source_license.json: a library's licence name and the page that
 * shows its text.
 */
public class OpenSourceLicense {
    private String licenseName;
    private String licenseUrl;

    public String getLicenseName() {
        return licenseName;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }
}
