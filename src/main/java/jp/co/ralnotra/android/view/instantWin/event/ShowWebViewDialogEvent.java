package jp.co.ralnotra.android.view.instantWin.event;

import jp.co.ralnotra.android.event.BaseEvent;

/**
 * Asks the campaign's activity to open url (a tie-up page of a reward or banner).
 */
public class ShowWebViewDialogEvent extends BaseEvent {
    private final String url;

    public ShowWebViewDialogEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
