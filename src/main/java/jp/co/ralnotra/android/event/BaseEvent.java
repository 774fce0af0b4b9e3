package jp.co.ralnotra.android.event;

/**
 * Base of the EventBus events. The tag names the screen or job that asked for the event, so that
 * a subscriber can tell its own answers from those meant for another screen.
 */
public class BaseEvent {

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
