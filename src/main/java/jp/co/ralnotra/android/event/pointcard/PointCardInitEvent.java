/*
 * Event reporting whether point card initialisation succeeded or failed, together with the int
 * card type it concerns and an optional tag.
 */
package jp.co.ralnotra.android.event.pointcard;

import jp.co.ralnotra.android.event.BaseEvent;

public class PointCardInitEvent extends BaseEvent {
    public enum EventId {
        initSuccess,
        initError
    }

    private EventId eventId;
    /**
     * Plain int with no IntDef check on it.
     */
    private int pointCardType;

    public PointCardInitEvent(final EventId eventId, final int pointCardType) {
        this(null, eventId, pointCardType);
    }

    /**
     * A null tag skips setTag, which is how the two-argument constructor, passing null, leaves the
     * tag unset.
     */
    public PointCardInitEvent(final String tag, final EventId eventId, final int pointCardType) {
        if (tag != null) {
            setTag(tag);
        }
        this.eventId = eventId;
        this.pointCardType = pointCardType;
    }

    public EventId getEventId() {
        return eventId;
    }

    public int getPointCardType() {
        return pointCardType;
    }

    public void setEventId(final EventId eventId) {
        this.eventId = eventId;
    }

    public void setPointCardType(int pointCardType) {
        this.pointCardType = pointCardType;
    }
}
