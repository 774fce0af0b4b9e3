package jp.co.ralnotra.android.model;

/** One entry of the bundled open_source_license.json: a library's licence and where to read it. */
public class OpenSourceLicense {

    private String licenseName;
    private String licenseUrl;

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }
}
