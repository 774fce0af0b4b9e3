/*
 * Event object carrying a sender hash code and an untyped payload. The two-argument constructor
 * stores its data argument in homeLayerTime. The no-argument one leaves the hash at 0 and the
 * payload null until the setters fill them.
 */
package jp.co.ralnotra.android.event.news;

import jp.co.ralnotra.android.event.BaseEvent;

public class HomeLayerChangeEvent extends BaseEvent {
    int senderHashCode;
    Object homeLayerTime;

    public HomeLayerChangeEvent(int senderHashCode, Object data) {
        this.senderHashCode = senderHashCode;
        this.homeLayerTime = data;
    }

    public HomeLayerChangeEvent() {}

    public Object getHomeLayerTime() {
        return homeLayerTime;
    }

    public int getSenderHashCode() {
        return senderHashCode;
    }

    public void setHomeLayerTime(Object homeLayerTime) {
        this.homeLayerTime = homeLayerTime;
    }

    public void setSenderHashCode(int senderHashCode) {
        this.senderHashCode = senderHashCode;
    }
}
