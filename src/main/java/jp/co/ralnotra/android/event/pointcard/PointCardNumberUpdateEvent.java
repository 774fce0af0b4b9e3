/*
 * Event reporting the outcome of registering a point card number as one of five EventId values,
 * with an optional tag.
 */
package jp.co.ralnotra.android.event.pointcard;

import jp.co.ralnotra.android.event.BaseEvent;

public class PointCardNumberUpdateEvent extends BaseEvent {
    public enum EventId {
        registSkip,
        registSuccess,
        registError,
        duplicateCardNumber,
        registPending
    }

    private EventId eventId;

    public PointCardNumberUpdateEvent(final EventId eventId) {
        this(null, eventId);
    }

    /**
     * setTag runs only for a non-null tag; eventId may be null, and nothing checks it.
     */
    public PointCardNumberUpdateEvent(final String tag, final EventId eventId) {
        if (tag != null) {
            setTag(tag);
        }
        this.eventId = eventId;
    }

    public EventId getEventId() {
        return eventId;
    }

    public void setEventId(final EventId eventId) {
        this.eventId = eventId;
    }
}
