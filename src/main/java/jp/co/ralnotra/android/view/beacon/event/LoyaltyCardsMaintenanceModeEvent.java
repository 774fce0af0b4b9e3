/*
 * Event-bus message that carries an InitEvent with a tag; both the setter and the tagged
 * constructor store the InitEvent reference as given.
 */
package jp.co.ralnotra.android.view.beacon.event;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.event.login.InitEvent;

public class LoyaltyCardsMaintenanceModeEvent extends BaseEvent {

    InitEvent event;

    public LoyaltyCardsMaintenanceModeEvent() {
    }

    public InitEvent getEvent() {
        return event;
    }

    public void setEvent(InitEvent event) {
        this.event = event;
    }

    public LoyaltyCardsMaintenanceModeEvent(String tag, InitEvent event) {
        setTag(tag);
        this.event = event;
    }
}
