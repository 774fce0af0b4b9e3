/*
 * Wraps an InstantWinEvent so it can be posted as a scan request. The no-argument constructor
 * leaves the wrapped event null.
 */
package jp.co.ralnotra.android.view.instantWin.event;

import jp.co.ralnotra.android.event.BaseEvent;

public class ScanEvent extends BaseEvent {
    InstantWinEvent event;

    public InstantWinEvent getEvent() {
        return event;
    }

    public void setEvent(InstantWinEvent event) {
        this.event = event;
    }

    public ScanEvent(InstantWinEvent event) {
        this.event = event;
    }

    public ScanEvent() {
    }
}
