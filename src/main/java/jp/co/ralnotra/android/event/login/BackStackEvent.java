/*
 * Event object naming a back-stack action, either goBack or close, chosen by the single
 * constructor argument and replaceable through the setter.
 */
package jp.co.ralnotra.android.event.login;

import jp.co.ralnotra.android.event.BaseEvent;

public class BackStackEvent extends BaseEvent {

    public enum EventId {
        goBack,
        close
    }

    private EventId eventId;

    public BackStackEvent(EventId eventId) {
        this.eventId = eventId;
    }

    public EventId getEventId() {
        return eventId;
    }

    public void setEventId(EventId eventId) {
        this.eventId = eventId;
    }
}
