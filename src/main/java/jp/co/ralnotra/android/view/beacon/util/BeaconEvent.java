/*
 * Event object for a beacon result, carrying an action type code plus either a string and JSON
 * payload or an exception.
 */
package jp.co.ralnotra.android.view.beacon.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.event.BaseEvent;

import org.json.JSONObject;

public class BeaconEvent extends BaseEvent {

    String event;
    JSONObject eventObject;
    Exception exception;
    int actionType;

    /**
     * Content kinds use 0 to 4, while the negative codes mark control events. -1 is a failure, and
     * -2 is a started search, which BeaconFragment handles by restarting its timeout.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
        int Url = 0;
        int Image = 1;
        int Text = 2;
        int Custom = 3;
        int Unknown = 4;
        int Exception = -1;
        int Started = -2;
    }

    /**
     * Leaves actionType at 0, which reads as Url until it is set.
     */
    public BeaconEvent() {
    }

    public BeaconEvent(@BeaconEvent.ActionType int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }

    public String getEvent() {
        return event;
    }

    public JSONObject getEventObject() {
        return eventObject;
    }

    public Exception getException() {
        return exception;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEventObject(JSONObject eventObject) {
        this.eventObject = eventObject;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
