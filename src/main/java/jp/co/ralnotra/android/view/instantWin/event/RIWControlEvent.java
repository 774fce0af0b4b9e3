/*
 * Pairs an EventId, which names a screen or navigation step, with an optional InstantWinEvent that
 * carries that step's data.
 */
package jp.co.ralnotra.android.view.instantWin.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.event.BaseEvent;

public class RIWControlEvent extends BaseEvent {
    /**
     * The members are int constants. noop is the default next step that InstantWinEvent assigns to
     * nextEventId.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventId {
        int noop = 999;
        int showTop = 906;

        int goRegistration = 100;
        int goLogin = 101;

        int goRun = 310;

        int goInduceCard = 210;

        int goRPoint = 225;
        int goDPoint = 226;

        int showReword = 904;
        int showInfo = 905;

        int changeTop = 903;
        int goTop = 902;
        int goMyCoupon = 901;

        int goResultNone = 414;
        int goResultFailed = 416;
        int goResultValue = 412;
        int goResultUnknown = 415;
        int goResultHighValue = 411;
        int goResultCoupon = 413;

        int goTrailer = 417;
    }

    int eventId;
    InstantWinEvent event;

    /**
     * Leaves eventId at 0, which matches no EventId constant, and leaves event null until the
     * setters run.
     */
    public RIWControlEvent() {
    }

    public InstantWinEvent getEvent() {
        return event;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEvent(InstantWinEvent event) {
        this.event = event;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    /**
     * Used for steps that need no payload; event stays null.
     */
    public RIWControlEvent(int eventId) {
        this(eventId, null);
    }

    public RIWControlEvent(int eventId, InstantWinEvent event) {
        this.eventId = eventId;
        this.event = event;
    }
}
