package jp.co.ralnotra.android.view.qrcampaign.event;

import jp.co.ralnotra.android.event.BaseEvent;

/**
 * The campaign's QR scanner found no campaign code in its time; the exception says which timer ran
 * out.
 */
public class BigMacQRTimeoutEvent extends BaseEvent {

    private final Exception exception;

    public BigMacQRTimeoutEvent(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
