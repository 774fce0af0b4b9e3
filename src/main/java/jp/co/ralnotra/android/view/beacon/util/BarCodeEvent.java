/*
 * Event object for a barcode scan: an action type code, plus either the decoded text in event or
 * an exception when the scan failed.
 */
package jp.co.ralnotra.android.view.beacon.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.event.BaseEvent;

public class BarCodeEvent extends BaseEvent {

    int actionType;
    String event;
    Exception exception;

    /**
     * Source-only marker that holds the int codes. A new event's actionType is 0, which matches
     * neither code until it is set.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
        int Exception = -1;
        int QrCode = 10;
    }

    public int getActionType() {
        return actionType;
    }

    public String getEvent() {
        return event;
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

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
