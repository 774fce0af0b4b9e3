/*
 * Event-bus message carrying the terms-shown flag as read back from preferences after it is saved.
 */
package jp.co.ralnotra.android.view.beacon.event;

import jp.co.ralnotra.android.event.BaseEvent;

public class TermsShownUpdateEvent extends BaseEvent {

    private boolean isTermsShown;

    public boolean isTermsShown() {
        return isTermsShown;
    }

    public void setTermsShown(boolean termsShown) {
        isTermsShown = termsShown;
    }
}
