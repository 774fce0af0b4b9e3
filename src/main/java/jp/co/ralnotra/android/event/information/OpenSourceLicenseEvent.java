/*
 * Event object carrying one OpenSourceLicense; the field starts as a new instance, so the getter
 * returns a non-null value until a setter call replaces it.
 */
package jp.co.ralnotra.android.event.information;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.OpenSourceLicense;

public class OpenSourceLicenseEvent extends BaseEvent {

    private OpenSourceLicense openSourceLicense = new OpenSourceLicense();

    public OpenSourceLicense getOpenSourceLicense() {
        return openSourceLicense;
    }

    public void setOpenSourceLicense(OpenSourceLicense openSourceLicense) {
        this.openSourceLicense = openSourceLicense;
    }
}
