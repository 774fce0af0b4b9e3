/*
 * Event object carrying a list of OpenSourceLicense entries. The list starts empty rather than
 * null, and the getter hands out the stored list itself, so callers that add to it change the
 * event's contents.
 */
package jp.co.ralnotra.android.event.information;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.OpenSourceLicense;

public class OpenSourceLicenseListEvent extends BaseEvent {

    private List<OpenSourceLicense> openSourceLicenseList = new ArrayList<>();

    public List<OpenSourceLicense> getOpenSourceLicenseList() {
        return openSourceLicenseList;
    }

    /**
     * Stores the given reference as is; passing null makes later getter calls return null.
     */
    public void setOpenSourceLicenseList(List<OpenSourceLicense> openSourceLicenseList) {
        this.openSourceLicenseList = openSourceLicenseList;
    }
}
