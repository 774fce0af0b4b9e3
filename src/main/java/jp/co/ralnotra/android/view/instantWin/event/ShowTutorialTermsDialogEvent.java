/*
 * Wraps an InstantWinEvent to request the tutorial terms dialog. With the empty constructor the
 * wrapped event is null until setEvent is called.
 */
package jp.co.ralnotra.android.view.instantWin.event;

import jp.co.ralnotra.android.event.BaseEvent;

public class ShowTutorialTermsDialogEvent extends BaseEvent {
    private InstantWinEvent event;

    public InstantWinEvent getEvent() {
        return event;
    }

    public void setEvent(InstantWinEvent event) {
        this.event = event;
    }

    public ShowTutorialTermsDialogEvent(InstantWinEvent event) {
        this.event = event;
    }

    public ShowTutorialTermsDialogEvent() {
    }
}
