/*
 * Wraps the InstantWinEvent of the current flow to request the campaign-end dialog. With the empty
 * constructor the event stays null until setEvent is called.
 */
package jp.co.ralnotra.android.view.instantWin.event;

import jp.co.ralnotra.android.event.BaseEvent;

public class ShowCampaignEndDialogEvent extends BaseEvent {
    private InstantWinEvent event;

    public InstantWinEvent getEvent() {
        return event;
    }

    public void setEvent(InstantWinEvent event) {
        this.event = event;
    }

    public ShowCampaignEndDialogEvent(InstantWinEvent event) {
        this.event = event;
    }

    public ShowCampaignEndDialogEvent() {
    }
}
