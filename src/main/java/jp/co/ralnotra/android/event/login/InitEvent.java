/*
 * Event object for app start-up outcomes, identified by an EventId covering maintenance,
 * version-up, user update, start, initialization error and permission check. One constructor pairs
 * the id with a Bundle and the other with an Exception. Only one of those two is set at
 * construction; the other stays null until its setter fills it.
 */
package jp.co.ralnotra.android.event.login;

import android.os.Bundle;

import jp.co.ralnotra.android.event.BaseEvent;

public class InitEvent extends BaseEvent {

    public enum EventId {
        goMaintenance,
        leaveMaintenance,
        goVersionUp,
        goUpdateUser,
        goRegisterUserInfo,
        goStart,
        initializeError,
        checkPermission
    }

    private EventId eventId;
    private Bundle bundle;
    private Exception exception;

    public InitEvent(EventId eventId, Bundle bundle) {
        this.eventId = eventId;
        this.bundle = bundle;
    }

    public InitEvent(EventId eventId, Exception exception) {
        this.eventId = eventId;
        this.exception = exception;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public EventId getEventId() {
        return eventId;
    }

    public Exception getException() {
        return exception;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setEventId(EventId eventId) {
        this.eventId = eventId;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
